package app.slider.defaults

import app.canvas.AppStrings
import data.AppDefaults
import app.model2.ColorModel
import app.model2.RatioIconModel
import app.model2.SliderModel

object MediaConstants {
    /**
     * Read once when the object is first used, so later changes to screen height are not
     * reflected.
     */
    val gutterPadding: Pair<Float, Float> =
        Pair(DisplayUtils.getScreenSize().height * 0.3f, DisplayUtils.getScreenSize().height * 0.7f)
    val gutterPaddingSmall: Pair<Float, Float> =
        Pair(DisplayUtils.getScreenSize().height * 0.3f, DisplayUtils.getScreenSize().height * 0.3f)
    val videoPreset: RatioIconModel =
        RatioIconModel(101, AppDefaults.localeConfig.videoPresetTitle, AppStrings.REVERSE, 0.0f, 0.0f)
    val audioPreset: RatioIconModel =
        RatioIconModel(102, AppDefaults.localeConfig.audioPresetTitle, AppStrings.CARETAKER, 0.0f, 0.0f)
    val stickerConfig: ColorModel = ColorModel(101, 0xFFFFFFFF)
    private val stickerConfigDark: ColorModel = ColorModel(102, 0xFF000000)
    val gradientBrush: SliderModel =
        SliderModel(Pair(0.0f, 1.0f), 0.0F, 0.5F, 100, null)

    fun formatTwoDigits(value: Long): String {
        // One zero is prepended below 10, so 7 gives "07" and 123 gives "123".
        return if (value < 10) "0$value" else value.toString()

    }

    /**
     * Width is capped first, then height, and each odd side is rounded up to even. For example,
     * 3000x2000 with a max of 1000 gives 1000x666. 1000x3000 gives 333 for the width, which
     * becomes 334, so the result is 334x1000. An odd maximum can be exceeded by 1.
     */
    fun fitEvenDimensions(width: Int, height: Int, maxDimension: Int): Pair<Int, Int> {
        val newWidth: Int
        val newHeight: Int
        if (width > maxDimension) {
            newWidth = maxDimension
            newHeight = (height * maxDimension) / width
        } else {
            newWidth = width
            newHeight = height
        }
        val scaledWidth: Int
        val scaledHeight: Int
        if (newHeight > maxDimension) {
            scaledWidth = newWidth * maxDimension / newHeight
            scaledHeight = maxDimension
        } else {
            scaledWidth = newWidth
            scaledHeight = newHeight
        }
        val finalHeight = if (scaledHeight % 2 == 1) scaledHeight + 1 else scaledHeight
        val finalWidth = if (scaledWidth % 2 == 1) scaledWidth + 1 else scaledWidth
        return Pair(finalWidth, finalHeight)
    }

    /**
     * Hours appear only when nonzero. 65 gives "01:05", 3725 gives "01:02:05", and hours are not
     * wrapped.
     */
    fun formatDurationHms(s: Long): String {
        val hours = s / 3600
        val minutes = (s - (hours * 3600)) / 60
        val seconds = s - ((hours * 3600) + (minutes * 60))
        val formattedHours = formatTwoDigits(hours).toString()
        val formattedMinutes = formatTwoDigits(minutes).toString()
        val formattedSeconds = formatTwoDigits(seconds).toString()
        val timeString = if (hours != 0L) {
            "$formattedHours:$formattedMinutes:$formattedSeconds"
        } else "$formattedMinutes:$formattedSeconds"
        return timeString
    }

    /**
     * Hours are always shown and sub-second parts are truncated. For example, 3_725_500_000 gives
     * "01:02:05".
     */
    fun formatMicrosDuration(microseconds: Long): String {
        val totalSeconds = microseconds / 1_000_000
        val minutes = (totalSeconds / 60) % 60
        val seconds = totalSeconds % 60
        val hours = (totalSeconds / 60) / 60
        val minutesPrefix = if (minutes < 10) "0" else ""
        val secondsPrefix = if (seconds < 10) "0" else ""
        val hoursPrefix = if (hours < 10) "0" else ""
        return "$hoursPrefix$hours:$minutesPrefix$minutes:$secondsPrefix$seconds"
    }
}
