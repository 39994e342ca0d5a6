/*
 * Handles a picked list of Labeled items and picks a path by kind. With kind 0 and a BACKGROUND or
 * OVERLAY_END picker, both item lists are rebuilt by resolveName and then submitted. Other picker
 * types pass the pick straight to onFilesSelected. Any other kind reads each video's metadata
 * first and keeps only items with a non-zero resolveName in secondaryItems. When none are kept,
 * the pick is forwarded and each file's duration bucket and dimensions are logged.
 */
package app.editor.media

import androidx.lifecycle.viewModelScope
import app.debug.DebugFlags
import app.editor.MediaPickerType
import app.video.EffectSelectionViewModel as EditorViewModel2
import app.media.ImageSizeInfo
import app.model.Labeled
import filemodels.VideoFileModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class FileListCallback(
    private val owner: EditorViewModel2,
    private val kind: Int,
) : (List<Labeled>) -> Unit {
    override fun invoke(p0: List<Labeled>) {
        when (kind) {
            0 -> {
                // sort files into the primary and secondary lists
                val state = owner.state
                if (state.pickerType == MediaPickerType.BACKGROUND
                    || state.pickerType == MediaPickerType.OVERLAY_END
                ) {
                    // Both lists are cleared before refilling, so a repeated pick never keeps
                    // entries from an earlier call. The sort runs on IO, and the submit choice
                    // waits for it to finish.
                    owner.viewModelScope.launch {
                        val secondary = owner.secondaryItems
                        owner.primaryItems.clear()
                        secondary.clear()
                        withContext(Dispatchers.IO) {
                            for (item in p0) {
                                val name = owner.resolveName(item)
                                // A resolveName of 0 means primary, and every other value goes to
                                // secondary.
                                val bucket = if (name == 0) owner.primaryItems else secondary
                                bucket.add(item)
                            }
                        }
                        if (secondary.isNotEmpty()) owner.submitItems(loading = true)
                        else owner.clearAndSubmit()
                    }
                } else {
                    if (!owner.state.isScreen) owner.onDismiss()
                    owner.onFilesSelected(p0)
                }
            }
            else -> {
                // probe and sort, then callback
                if (!owner.state.isScreen) owner.onDismiss()
                owner.viewModelScope.launch {
                    owner.secondaryItems.clear()
                    withContext(Dispatchers.IO) {
                        for (media in p0) {
                            // The cast throws if an item is not a VideoFileModel, and items
                            // without a compressedUri are skipped before any probing.
                            val typed = media as VideoFileModel
                            if (typed.compressedUri == null) continue
                            // extractMetadata runs on Default inside the IO block and finishes
                            // before resolveName is called for the same item.
                            withContext(Dispatchers.Default) { typed.extractMetadata() }
                            val name = owner.resolveName(media)
                            if (name != 0) owner.secondaryItems.add(media)
                        }
                    }
                    // secondaryItems was cleared above, so only entries from this pick count here.
                    if (owner.secondaryItems.isNotEmpty()) {
                        owner.submitItems(loading = true)
                    } else {
                        owner.onFilesSelected(p0)
                        val videos = p0.map { it as VideoFileModel }
                        for (file in videos) {
                            val now = file.metaData.duration
                            val prefix = "<=_"
                            // duration bucket in 5-minute steps
                            var bucket = prefix
                            // Duration is compared against step times 300,000,000, which is five
                            // minutes in microseconds. For example, 420,000,000 fails step 1 and
                            // passes step 2, giving <=_10_MINUTES. Above 995 minutes the bucket
                            // stays the bare prefix.
                            for (step in 1..199) {
                                val max = step * 5L * 60L * 1_000_000L
                                if (now <= max) {
                                    bucket = "$prefix${step * 5L}_MINUTES"
                                    break
                                }
                            }
                            DebugFlags.logEvent("file_duration_event", bucket, true)
                            val dims = file.metaData.dimension
                            // Both dimension parts are cast to Number before conversion, so a
                            // non-numeric pair throws here.
                            ImageSizeInfo.logDimensions((dims.first as Number).toInt(), (dims.second as Number).toInt())
                        }
                    }
                }
            }
        }
    }
}
