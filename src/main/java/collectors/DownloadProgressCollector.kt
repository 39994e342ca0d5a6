package collectors

import kotlinx.coroutines.flow.FlowCollector
import sound.editor.SoundEditorViewModel

/**
 * A download's progress into the sound editor's view model (ExportContinuation kind 14, kind 3
 * here): each value the download reports becomes the view model's progress.
 */
class DownloadProgressCollector(
    private val viewModel: SoundEditorViewModel,
    private val kind: Int
) : FlowCollector<Float> {

    override suspend fun emit(value: Float) {
        viewModel.progress.value = value
    }
}
