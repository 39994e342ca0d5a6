package app.media

import app.editor.overlay.MediaItem
import kotlinx.coroutines.flow.StateFlow

/** The outputs list rows' shared state (BackgroundPanel.SelectableItem): its edit mode (the list's flag that is true outside the selection mode) and the rows' thumbnails, found by name. */
class MediaListState(val editMode: StateFlow<Boolean>) {
    val items = ArrayList<MediaItem>()
}
