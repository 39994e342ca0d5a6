package app.media

import kotlinx.coroutines.flow.StateFlow

/** A row of WatermarkPanel's media item list: its media, and its loading state and progress. */
interface MediaItemState {
    val media: Media
    val loading: StateFlow<Boolean?>
    val progress: StateFlow<Number>

    /** The media a row shows: its id (the selection matches by it) and thumbnail. */
    interface Media {
        val id: Long
        val thumbnail: Any?
    }
}
