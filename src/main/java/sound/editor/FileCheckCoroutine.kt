/*
 * Checks whether the view model's sound file is present, with the action chosen by mode. Mode 0
 * reuses a live download cache entry if one exists, otherwise it sets the download state from
 * whether the file is on disk. Any other mode downloads the audio when the file is missing and
 * plays it when present.
 */
package sound.editor

import app.download.DownloadCache
import model.LoadState

internal class FileCheckCoroutine(val mode: Int, val viewModel: SoundEditorViewModel) {
    suspend fun run() {
        when (mode) {
            0 -> {
                val draft = viewModel.soundAudioDraftModel
                // A cached entry means a download was already started, so its state is followed
                // instead of checking the disk.
                val cached = DownloadCache.find(draft.fileFolder, draft.filePath)
                if (cached != null) {
                    viewModel.startPlayback(cached)
                    return
                }
                // Existence check - runs on IO dispatcher from checkFileDownloaded
                val exists = SoundEditorViewModel.checkFileDownloaded(viewModel)
                viewModel.downloadState.value = if (exists) LoadState.success else LoadState.failed
            }
            else -> {
                val exists = SoundEditorViewModel.checkFileDownloaded(viewModel)
                if (!exists) {
                    // downloadAudio reuses an existing cache entry for the same path rather than
                    // starting a second download.
                    viewModel.downloadAudio()
                } else {
                    viewModel.playAudio()
                }
            }
        }
    }
}
