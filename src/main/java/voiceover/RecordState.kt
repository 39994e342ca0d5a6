package voiceover

/**
 * The voice-over recorder's state as WatermarkPanel's recording toolbar (kind 8) tells them apart:
 * idle, about to record, recording. (The record button's own state, recording.RecordingState,
 * counts down instead and has no preparing step.)
 */
sealed class RecordState

object Idle : RecordState()

object Preparing : RecordState()

object Recording : RecordState()
