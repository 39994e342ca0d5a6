package colors

import androidx.compose.ui.graphics.Color

/** The colour of the slider thumb's centre and of the crop handles (DispatchLambda kinds 1 and 28). */
object SegmentConstants {
    val DEFAULT = Color.White
}
