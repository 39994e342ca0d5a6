package listener

import media.MediaModel

/** What the media picker's lists tell of an item: picked, previewed, or dismissed from the selection (MediaSelectionController). */
interface SelectionListener {
    fun onMediaSelected(mediaModel: MediaModel)

    fun onMediaPreview(mediaModel: MediaModel)

    fun onMediaDismissed(mediaModel: MediaModel)

    /** A click on an item of the picker list (billing.MediaPickerView.onItemClick): the item is picked. */
    fun onItemSelected(item: MediaModel) = onMediaSelected(item)

    /** A click on one of the list's additional features; a listener without features ignores it. */
    fun onAction(action: app.picker.model.PickerAction?) = Unit

    /** onMediaSelected and onMediaDismissed under the names the list's click (app.editor.state.ToggleAction) calls. */
    fun onSelected(item: MediaModel) = onMediaSelected(item)

    fun onDeselected(item: MediaModel) = onMediaDismissed(item)
}
