package app.importer.listener

import gallery.MediaItem

/**
 * Told on the main thread what the system picker's picked uris became (ProcessingCoroutine.importUris
 * and importUri); MediaHelper.mediaPicker's callers pass it as their PickerListener.
 */
interface ImportListener {
    /** The items of a multiple pick, or null when nothing was picked. */
    fun onMediaListImported(items: ArrayList<MediaItem>?)

    /** The item of a single pick, or null when the uri gave none. */
    fun onMediaImported(item: MediaItem?)
}
