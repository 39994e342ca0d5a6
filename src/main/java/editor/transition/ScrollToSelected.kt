package editor.transition

import android.content.res.Resources
import H.f
import theme.AppTheme
import model.SpacerLevel
import kotlin.math.ceil

class ScrollToSelected(val scrollState: H.x_2, val itemsState: androidx.compose.runtime.State<*>, val selectedState: androidx.compose.runtime.State<*>, @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?, val kind: Int) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The effect's body, as WatermarkPanel's font and gallery lists launch it (LaunchedEffect). */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    // Scrolls so that up to two items stay visible before the selected one.
    suspend fun run() {
        val data = itemsState.value as List<*>
        // indexOf gives -1 when the selection is missing. That ends at index 0 with no offset,
        // like indices 0 and 1.
        val globalIdx = data.indexOf(selectedState.value)
        val partialOffset = if (globalIdx > 1) {
            val spacer = AppTheme.spacing(SpacerLevel.SPACER_LEV_12).value
            val deviceDensity = Resources.getSystem().displayMetrics.density
            // This is half the spacing in pixels, rounded up. A spacing of 12 at density 2.75
            // gives ceil(16.5) = 17.
            ceil(spacer * deviceDensity / 2).toInt()
        } else {
            0
        }
        val i = globalIdx - 2
        val newGlobalIdx = if (i >= 0) i else 0
        scrollState.f(newGlobalIdx, partialOffset)
        return
    }
}
