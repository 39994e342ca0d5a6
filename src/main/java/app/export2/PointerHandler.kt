package app.export2

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/** The export dialog's scrim taps (FaqVisibilityLambda): kind 0, the scrim, takes taps so nothing underneath gets them; kind 1, the free area below the settings, closes the dialog. */
class PointerHandler(val dialog: ExportDialog, val kind: Int) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() = detectTapGestures { if (kind != 0) dialog.dismissDialog() }
}
