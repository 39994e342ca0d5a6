package app.preset

/** The primary and secondary values of each preset mode (WatermarkPanel's updateVisibility). */
interface PresetValues {
    val firstPrimary: Any?
    val firstSecondary: Any?
    val secondPrimary: Any?
    val secondSecondary: Any?
    val thirdPrimary: Any?
    val thirdSecondary: Any?
    val fourthPrimary: Any?
    val fourthSecondary: Any?
}
