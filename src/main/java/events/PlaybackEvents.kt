package events

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Playback values published for the editor's collectors: an int (intFlow) and a position in
 * milliseconds (longFlow).
 */
object PlaybackEvents {
    val intFlow = MutableSharedFlow<Int>()
    val longFlow = MutableSharedFlow<Long>()
}
