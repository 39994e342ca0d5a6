package recording

/** The voice-over button's state, as WatermarkPanel's RecordButton tells them apart. */
sealed class RecordingState {
    object Idle : RecordingState()

    /** Counting down to the start; [secondsLeft] is drawn on the button. */
    class Countdown(val secondsLeft: Int) : RecordingState()

    object Recording : RecordingState()
}
