/*
 * Draws the panel's rows that are not option items, depending on kind. Kind 0 delegates to the
 * panel's renderContent. Kind 1 draws a header icon whose tap runs BackgroundActions id 7, which
 * returns the editor to the default panel. Any other kind draws a divider.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.background

import androidx.compose.runtime.Composer
import catalog.AppIcons
import app.chart.ui.BackgroundPanel
import factory.UiModelFactory
import res.AppResources
import types.IconSize
import widgets.ItemRenderer

class BackgroundRowContent(
    val owner: BackgroundPanel,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                owner.renderContent(0, p2 as Composer)
                return Unit
            }
            1 -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                // The mask 0x11 keeps bit 0 and bit 4, and the body is skipped only when the
                // result is 16. BackgroundResultHandler passes changed 0, which gives 0, so the
                // body runs for those calls.
                if (composer.shouldExecute(flags = changed and 1, parametersChanged = (changed and 0x11) != 16)) {
                    val panel = owner
                    val renderer = panel.axisHelper as ItemRenderer
                    val binding = panel.binding as UiModelFactory
                    val icon = binding.createIcon(AppIcons.header, AppResources.colors.iconTint, IconSize.lg)
                    val panelChanged = composer.changedInstance(panel)
                    // The click callback is remembered in the composer's slot. It is rebuilt only
                    // when the panel instance changes or the slot is still empty.
                    var onClick = composer.rememberedValue()
                    if (panelChanged || onClick === Composer.Empty) {
                        onClick = BackgroundActions(panel, 7)
                        composer.updateRememberedValue(onClick)
                    }
                    renderer.IconItem(icon, false, onClick as () -> Any?, composer, 8, 2)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.shouldExecute(flags = changed and 1, parametersChanged = (changed and 0x11) != 16)) {
                    (owner.axisHelper as ItemRenderer).Divider(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
