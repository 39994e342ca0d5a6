package app.media

import kotlinx.coroutines.flow.MutableStateFlow

/** Signals the picker list (billing.MediaPickerView.mediaGrid) to rebuild: each new count redraws it. */
object MediaEvents {
    val refreshCount = MutableStateFlow(0)
}
