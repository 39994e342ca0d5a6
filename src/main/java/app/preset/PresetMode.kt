package app.preset

/** The four preset modes whose values WatermarkPanel's updateVisibility copies, by ordinal. */
enum class PresetMode { FIRST, SECOND, THIRD, FOURTH }
