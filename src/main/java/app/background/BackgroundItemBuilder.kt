/*
 * Draws one row of a lazy list of background options as a composable item lambda that takes the
 * item scope, the index, the composer and the changed bitmask. When kind is 0 it draws the blur
 * row, where the blur option is enabled only while the view model's blurEnabled is true. Any other
 * kind draws a feature option that is always enabled. Both branches build a UI model for
 * options[index], remember a BackgroundOptionClick with the matching kind, and render the row
 * through the panel's ItemRenderer.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.background

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.chart.ui.BackgroundPanel
import factory.UiModelFactory
import options.OptionModel
import res.AppResources
import widgets.ItemRenderer

class BackgroundItemBuilder(
    options: ArrayList<*>,
    val owner: BackgroundPanel,
    val kind: Int,
) : (Any?, Any?, Any?, Any?) -> Any? {
    /**
     * This list is read by index. BackgroundResultHandler sets the lazy list's item count to this
     * same list's size.
     */
    val options: List<*> = options

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val itemScope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty: Int
                // Bits 1–2 of changed carry the scope's state. When they are 0, the composer is
                // asked, and 4 is added if the scope changed or 2 if it did not.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                // Bits 4–5 do the same for index, adding 32 if it changed or 16 if it did not.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }

                // The mask 0x93 keeps bit 0, both 'unchanged' bits and bit 7, and the body is
                // skipped only when the result is 146. With changed 0 and nothing changed, dirty
                // is 18, and 18 and 0x93 gives 18, so the body runs.
                if (composer.shouldExecute(flags = dirty and 1, parametersChanged = (dirty and 0x93) != 146)) {
                    val option = options[index] as OptionModel
                    composer.startReplaceGroup(169448654)
                    val isBlur = option.label == AppResources.labels.blur
                    // Only the blur option depends on blurEnabled. Reading that state here makes
                    // this item redraw when it flips.
                    val isBlurEnabled = if (isBlur) (owner.listener as BackgroundViewModel).blurEnabled.value else true
                    val item = (owner.binding as UiModelFactory).createOption(option, isBlurEnabled)
                    val renderer = owner.axisHelper as ItemRenderer
                    val keysChanged = composer.changedInstance(option) or composer.changedInstance(owner)
                    // The click lambda is cached in the composer's slot. It is rebuilt only when
                    // option or owner is a new instance or the slot is still empty, so a
                    // recomposition reuses the same callback.
                    var onClick = composer.rememberedValue()
                    if (keysChanged || onClick === Composer.Empty) {
                        onClick = BackgroundOptionClick(option, owner, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    renderer.OptionItem(item, false, false, null, onClick as () -> Any?, composer, 8, 14)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                val itemScope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.changed(itemScope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if ((changed and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(index)) 32 else 16
                }

                if (composer.shouldExecute(flags = dirty and 1, parametersChanged = (dirty and 0x93) != 146)) {
                    val option = options[index] as OptionModel
                    composer.startReplaceGroup(-1347765634)
                    val renderer = owner.axisHelper as ItemRenderer
                    val item = (owner.binding as UiModelFactory).createOption(option, true)
                    val keysChanged = composer.changedInstance(option) or composer.changedInstance(owner)
                    var onClick = composer.rememberedValue()
                    if (keysChanged || onClick === Composer.Empty) {
                        // Here kind 1 makes the click log which feature view the option leads to.
                        onClick = BackgroundOptionClick(option, owner, 1)
                        composer.updateRememberedValue(onClick)
                    }
                    renderer.OptionItem(item, false, false, null, onClick as () -> Any?, composer, 8, 14)
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
