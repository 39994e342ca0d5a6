package selection

import app.editor2.ColorPickerPanel
import listener.SelectionListener
import media.MediaModel

/** What the picker panel's grid of picked items tells it: a tapped or dismissed item leaves the selection. */
class SelectionHandler(private val panel: ColorPickerPanel) : SelectionListener {
    override fun onMediaSelected(mediaModel: MediaModel) = panel.removeMedia(mediaModel)

    override fun onMediaPreview(mediaModel: MediaModel) = Unit

    override fun onMediaDismissed(mediaModel: MediaModel) = panel.removeMedia(mediaModel)
}
