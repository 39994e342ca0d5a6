/*
 * Reads metadata on Default for each video that has a compressedUri, then appends it to
 * secondaryItems when resolveName is non-zero. The list is not cleared first, and a non-video item
 * makes the cast throw.
 */
package app.editor.media

import app.model.Labeled
import app.video.EffectSelectionViewModel
import filemodels.VideoFileModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EffectSelectionViewModel.probeAndSort(items: List<Labeled>) {
    val secondary = secondaryItems
    for (item in items) {
        val m = item as VideoFileModel
        val compressed = m.compressedUri
        if (compressed == null) continue
        withContext(Dispatchers.Default) { m.extractMetadata() }
        val kind = resolveName(item)
        if (kind != 0) secondary.add(item)
    }
}
