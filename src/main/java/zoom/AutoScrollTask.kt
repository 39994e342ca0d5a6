/*
 * Scrolls two lazy lists in step as a coroutine loop for as long as a shared speed state is
 * nonzero.
 */
package zoom

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import app.editor2.ColorPickerPanel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.foundation.gestures.scrollBy

/** The timeline's edge scroll (ColorPickerPanel.autoScrollEffect): both lists scroll by the speed every frame while it is not 0. */
class AutoScrollTask(
    private val panel: ColorPickerPanel, private val thumbs: LazyListState, private val times: LazyListState, private val speed: State<*>,
    @Suppress("UNUSED_PARAMETER") unused: Any?, @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The speed is read again on each pass, so setting it to 0 ends the loop; the scope
        // argument is never used.
        while ((speed.value as Number).toFloat() != 0f) {
            // Read once per pass so both lists move by the same step.
            val step = (speed.value as Number).toFloat()
            thumbs.scrollBy(step)
            times.scrollBy(step)
            // A 16 ms pause is about one frame at 60 Hz, and the delay lets cancellation stop the
            // loop.
            delay(16)
        }
    }
}
