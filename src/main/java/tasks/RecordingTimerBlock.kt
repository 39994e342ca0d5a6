package tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import voiceover.RecordAudioViewModel
import kotlin.coroutines.Continuation

/** The recording's timer (ExportContinuation kind 12 launches it, kind 16): the elapsed time in steps of 10 ms until cancelled, and the recording's duration. */
class RecordingTimerBlock(
    private val viewModel: RecordAudioViewModel,
    private val completion: Continuation<Any?>?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val start = System.currentTimeMillis()
        while (scope.isActive) {
            delay(10L)
            viewModel.elapsedTime.value = System.currentTimeMillis() - start
            // The listed recording grows with it (µs), so the voice-over's track does while recording.
            viewModel.recordings[viewModel.recordings.size - 1] = viewModel.recordings.last().copy(duration = viewModel.elapsedTime.value * 1000)
        }
    }
}
