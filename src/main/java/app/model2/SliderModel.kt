package app.model2

import kotlin.Pair
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import theme.defaultLocale

/**
 * range is the pair (start, end). Nothing here checks that value or defaultValue lies inside it.
 * The colours are read from defaultLocale each time one of these is built.
 */
data class SliderModel @JvmOverloads constructor(
    val range: Pair<Float, Float> = 0f to 100f,
    val value: Float =0f,
    val defaultValue: Float = 0f,
    val steps: Int = 0,
    val modifier: Modifier = Modifier,
    val thumbColor : Color = defaultLocale.contentStaticBrand,
    val activeTrackColor :Color = defaultLocale.contentStaticBrand,
    val inactiveTrackColor :Color= defaultLocale.separatorPrimary
) {
    /** The compiled-form call (ColorPickerPanel's blur sliders): a set bit of defaults takes that argument's default. */
    constructor(range: Pair<Float, Float>?, value: Float, defaultValue: Float, steps: Int, modifier: Modifier?, defaults: Int) : this(
        if (defaults and 1 != 0 || range == null) 0f to 100f else range,
        if (defaults and 2 != 0) 0f else value,
        if (defaults and 4 != 0) 0f else defaultValue,
        if (defaults and 8 != 0) 0 else steps,
        if (defaults and 16 != 0 || modifier == null) Modifier else modifier,
    )

    companion object {
        /**
         * TextStyle.copy in the compiled form the text panel's footer (AnnotationLoader.renderFooter)
         * calls under this class's name: the style at [fontSize] sp in [color]; the packed 0 and the
         * second colour it passes (flagged in [defaults]) leave the style's own.
         */
        @JvmStatic
        fun copyWith(style: TextStyle, fontSize: Float, color: Color, unspecified: Long, secondColor: Color, defaults: Int): TextStyle =
            style.copy(color = color, fontSize = fontSize.sp)

        /** The compiled-form copy (ColorPickerPanel.sliderControl): the value and the track's active and inactive colours; the thumb keeps its own. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun copyOf(model: SliderModel, value: Float, thumb: Long, active: Color, inactive: Color, defaults: Int): SliderModel =
            model.copy(value = value, activeTrackColor = active, inactiveTrackColor = inactive)
    }
    /** A copy at [value] with its track colours under the names the panels' slider rows (WatermarkPanel.renderSlider) pass. */
    fun copy(value: Float, activeColor: Color, inactiveColor: Color): SliderModel =
        copy(value = value, activeTrackColor = activeColor, inactiveTrackColor = inactiveColor)

    /** The default value's marker and the track colours under the names the slider drawer (SliderCanvasDrawer, as theme.SliderStyle) reads. */
    val markerValue: Float get() = defaultValue
    val trackColor: Color get() = inactiveTrackColor
    val activeColor: Color get() = activeTrackColor
}
