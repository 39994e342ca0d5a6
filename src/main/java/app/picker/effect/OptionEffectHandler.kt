/*
 * Runs one of two actions chosen by kind. Kind 0 ignores its argument, launches five collector
 * coroutines in the panel's model scope and returns their jobs wrapped in a ListenerCloser. Any
 * other kind passes a clicked FilterAction to the panel's StickerViewModel and returns Unit.
 */
package app.picker.effect

import app.editor.overlay.ListenerCloser
import app.editor.overlay.WatermarkPanel
import app.media.StickerViewModel
import app.filter.FilterAction
import scope.ViewModelScope
import kotlinx.coroutines.launch

class OptionEffectHandler(private val state: WatermarkPanel, private val kind: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // DisposableEffect body: starts the picker collectors and hands back the dispose result
        0 -> {
            val viewModel = state.model as ViewModelScope
            // Each job runs PickerEffectCoroutine kinds 0 through 4, one per watched flow, and
            // starts as soon as invoke runs.
            ListenerCloser(listOf(
                viewModel.launch { PickerEffectCoroutine(0, state).run() },
                viewModel.launch { PickerEffectCoroutine(1, state).run() },
                viewModel.launch { PickerEffectCoroutine(2, state).run() },
                viewModel.launch { PickerEffectCoroutine(3, state).run() },
                viewModel.launch { PickerEffectCoroutine(4, state).run() },
            ), 6)
        }
        else -> {
            // Any other argument type makes this cast throw ClassCastException.
            val optionItem = p1 as FilterAction
            (state.colorPanel as StickerViewModel).onButtonClick(optionItem)
            Unit
        }
    }
}
