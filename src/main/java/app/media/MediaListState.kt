package app.media

import app.editor.overlay.MediaItem
import kotlinx.coroutines.flow.MutableStateFlow

/** The outputs list rows' shared state (BackgroundPanel.SelectableItem): its edit mode and the rows' thumbnails, found by name. */
class MediaListState {
    val editMode = MutableStateFlow(false)
    val items = ArrayList<MediaItem>()
}
