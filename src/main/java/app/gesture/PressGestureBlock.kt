package app.gesture

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import app.ui4.ScreenHolder
import kotlin.coroutines.Continuation

/**
 * The crop overlay's press handler (app.input.PointerHandler kind 0, detectTapGestures' onPress).
 * No file tells what a press does to the screen: written plainly, it waits for the press to end.
 */
class PressGestureBlock(val holder: ScreenHolder, completion: Continuation<Unit>?, val kind: Int) : suspend (PressGestureScope, Offset) -> Unit {
    override suspend fun invoke(scope: PressGestureScope, offset: Offset) {
        scope.tryAwaitRelease()
    }
}
