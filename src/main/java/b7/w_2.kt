package b7

import app.importer.listener.ImportListener
import gallery.MediaItem
import kotlinx.coroutines.CoroutineScope

/**
 * The suspend blocks that hand the importer's result to its listener on the main thread
 * (ProcessingCoroutine.importUris is kind 12, importUri kind 13).
 */
class w_2(val listener: ImportListener, val value: Any?, val continuation: Any?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            12 -> listener.onMediaListImported(value as ArrayList<MediaItem>?)
            13 -> listener.onMediaImported(value as MediaItem?)
            else -> throw IllegalArgumentException("w_2: kind $kind")
        }
    }
}
