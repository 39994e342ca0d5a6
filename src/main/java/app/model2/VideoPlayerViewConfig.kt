/*
 * Immutable player view flags; only fullScreen defaults to true, the rest false.
 */
package app.model2

data class VideoPlayerViewConfig(
    val fullScreen: Boolean = true,
    val orientationEnabled: Boolean = false,
    val minimizeEnabled: Boolean = false,
    val backButtonEnabled: Boolean = false,
    val proEnabled: Boolean = false,
    val isExportScreen: Boolean = false,
)
