package app.input

import androidx.compose.ui.geometry.Offset
import app.ui4.ScreenHolder

/** The crop overlay's drag start (app.input.PointerHandler kind 1, kind 2 here); no file tells what it does: nothing. */
class CropOverlayRenderer(val holder: ScreenHolder, val kind: Int) : (Offset) -> Unit {
    override fun invoke(start: Offset) {}
}
