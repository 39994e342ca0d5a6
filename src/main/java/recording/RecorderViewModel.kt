package recording

import kotlinx.coroutines.flow.MutableStateFlow

/** The voice-over button's state holder (WatermarkPanel's RecordButton): a tap during the countdown cancels it. */
class RecorderViewModel {
    val state = MutableStateFlow<RecordingState>(RecordingState.Idle)

    suspend fun cancelCountdown() {
        if (state.value is RecordingState.Countdown) state.value = RecordingState.Idle
    }
}
