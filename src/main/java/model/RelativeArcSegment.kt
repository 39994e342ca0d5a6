package model

/** The errors the editor reports by kind (EditorViewModel.showError): a picked video's audio could not be extracted. */
enum class RelativeArcSegment { AUDIO_EXTRACTION_FAILED }
