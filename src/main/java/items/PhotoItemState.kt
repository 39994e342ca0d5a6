package items

import androidx.compose.runtime.State

/** A cell of WatermarkPanel's photo list: the count its progress content shows. */
interface PhotoItemState {
    val count: State<Any?>
}
