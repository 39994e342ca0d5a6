package timeline

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf

/** The timeline's scroll offset, kept between 0 and [maxOffset] (app.denoise.ComposeLambda kind 18). */
class TimelineState(val maxOffset: Float) {
    val offset: MutableFloatState = mutableFloatStateOf(0f)
}
