package recorder

/** The recording item whose back button WatermarkPanel's recorder draws (no member of it is read there). */
interface RecorderItem
