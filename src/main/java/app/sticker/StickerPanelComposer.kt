package app.sticker

import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight
import f0.compose

/**
 * A compiled-form sticker panel, as its click lambda (app.media.ActionThunk) and restart blocks
 * (app.media StepCallback, ValueCallback, IndexedCallback) reach it: its view model (a
 * StickerViewModel), apply and cancel callbacks, and its sections. WatermarkPanel's variant 5, the
 * sticker panel in the build, has none of these sections; no file tells what they draw beyond their
 * arguments: written plainly (empty restart groups; a sticker list's name, bold when selected).
 */
class StickerPanelComposer {
    @JvmField var viewModel: Any? = null
    @JvmField var onApply: Any? = null
    @JvmField var onCancel: Any? = null

    fun drawSelection(item: SelectionItem, selected: Boolean, composer: f0.r_2, changed: Int) = composer.compose(changed) {
        Text(item.name, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal)
    }
    fun drawItemList(assets: app.media.AssetRepository, index: Int, composer: f0.r_2, changed: Int) = composer.compose(changed) {}
    fun drawContent(assets: app.media.AssetRepository, index: Int, composer: f0.r_2, changed: Int) = composer.compose(changed) {}
    fun setValue(changed: Int, composer: f0.r_2) = composer.compose(changed) {}
    fun createWithPool(changed: Int, composer: f0.r_2) = composer.compose(changed) {}
    fun showList(changed: Int, composer: f0.r_2) = composer.compose(changed) {}
    fun logMessage(changed: Int, composer: f0.r_2) = composer.compose(changed) {}
    fun getItem(changed: Int, composer: f0.r_2) = composer.compose(changed) {}
    fun drawControls(changed: Int, composer: f0.r_2) = composer.compose(changed) {}
    fun getList(changed: Int, composer: f0.r_2) = composer.compose(changed) {}
    fun drawPanel(changed: Int, composer: f0.r_2) = composer.compose(changed) {}
}
