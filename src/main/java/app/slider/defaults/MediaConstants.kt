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
    /** gutterPadding under the name the background view's draw sets the timeline's zoom range by (BackgroundPanel.renderContent), as the other panels do on opening. */
    val defaultBackground: Pair<Float, Float> get() = gutterPadding
    /** gutterPadding under the name the filter and adjust view sets the full timeline's zoom range by (AdjustFilterController, as TimelineZoom). */
    val fullRange: Pair<Float, Float> get() = gutterPadding
    val gutterPaddingSmall: Pair<Float, Float> =
        Pair(DisplayUtils.getScreenSize().height * 0.3f, DisplayUtils.getScreenSize().height * 0.3f)
    val videoPreset: RatioIconModel =
        RatioIconModel(101, AppDefaults.localeConfig.videoPresetTitle, AppStrings.REVERSE, 0.0f, 0.0f)
    /** The crop's free option (id 101) under the name the crop sheet compares with (EditorTaskLambda 9, 10). */
    val CROP_ORIGINAL_OPTION: RatioIconModel get() = videoPreset
    val audioPreset: RatioIconModel =
        RatioIconModel(102, AppDefaults.localeConfig.audioPresetTitle, AppStrings.CARETAKER, 0.0f, 0.0f)
    val stickerConfig: ColorModel = ColorModel(101, 0xFFFFFFFF)
    private val stickerConfigDark: ColorModel = ColorModel(102, 0xFF000000)
    val gradientBrush: SliderModel =
        SliderModel(Pair(0.0f, 1.0f), 0.0F, 0.5F, 100)

    fun formatTwoDigits(value: Long): String {
        // One zero is prepended below 10, so 7 gives "07" and 123 gives "123".
        return if (value < 10) "0$value" else value.toString()

    }

    /** A clip length (µs, as the clips keep it) in formatDurationHms' form: the speed panel's (RefreshProgress, DispatchLambda 3). */
    fun fromMillis(s: Long): String = formatDurationHms(s / 1_000_000)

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
}
