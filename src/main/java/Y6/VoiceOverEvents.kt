package Y6

import recording.RecordingState
import voiceover.RecordAudioViewModel

/** The voice-over recorder (WatermarkPanel kind 8's viewModel) as DisposeAction kind 9 reads it. */
typealias i_2 = RecordAudioViewModel

/** The voice-over's events; [r] is sent as its panel leaves (DisposeAction kind 9). */
enum class f_2 { r }

/** Handles [event]: r stops a recording under way, so the microphone is let go with the panel. */
fun RecordAudioViewModel.m(event: f_2) {
    if (event == f_2.r && state.value == RecordingState.Recording) stopRecording()
}
