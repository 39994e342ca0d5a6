package progress

/** The state WatermarkPanel's progress dialog hands on to its content (no member of it is read there). */
interface ProgressState
