package recording

import kotlinx.coroutines.CoroutineScope
import voiceover.RecordAudioViewModel
import java.io.File
import kotlin.coroutines.Continuation

/** ExportContinuation kind 12's step on the IO dispatcher: the recorder is prepared to write [file]. */
class StartRecorderBlock(
    private val viewModel: RecordAudioViewModel,
    private val file: File,
    private val completion: Continuation<Any?>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        viewModel.recordState.value = voiceover.Preparing
        viewModel.recorder.prepare(file)
        return Unit
    }
}
