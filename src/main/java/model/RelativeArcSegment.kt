package model

/** An error the editor shows (EditorViewModel.showError): the audio extraction from a video failed (MediaTaskCallback kind 0), with the text shown. */
enum class RelativeArcSegment(val message: String) {
    AUDIO_EXTRACTION_FAILED("Audio Extraction Failed"),
}
