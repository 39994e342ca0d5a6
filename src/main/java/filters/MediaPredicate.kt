package filters

import media.MediaModel

/** The test the media picker panel keeps a list's items by before adding them (ColorPickerPanel.addMedia, kind 18): a media item. */
class MediaPredicate(@JvmField val kind: Int) : (Any?) -> Boolean {
    override fun invoke(item: Any?): Boolean = item is MediaModel
}
