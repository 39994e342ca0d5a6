package listener

import media.MediaModel

/** What the media picker's lists tell of an item: picked, previewed, or dismissed from the selection (MediaSelectionController). */
interface SelectionListener {
    fun onMediaSelected(mediaModel: MediaModel)

    fun onMediaPreview(mediaModel: MediaModel)

    fun onMediaDismissed(mediaModel: MediaModel)
}
