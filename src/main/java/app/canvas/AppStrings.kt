package app.canvas

/**
 * The labels of WatermarkPanel's text presets and the watermark row, which no language's bundle
 * holds: English in every language, as their names say.
 */
object AppStrings {
    val heading: String = "Heading"
    val regularSmall: String = "Regular small"
    val watermarkLabel: String = "Watermark"
}
