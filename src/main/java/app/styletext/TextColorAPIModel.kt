/*
 * Holds color settings for text as decoded from an API payload, mapping snake_case keys to
 * camelCase properties through SerialName. Every property has a default, so missing keys decode to
 * empty lists and strings, zeros, or 100 for opacity and both scales.
 */
package app.styletext

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Nothing here checks that cycleColors and cycleColorsOpacity have matching lengths or that
 * numeric values fall in any range, so decoded values reach callers exactly as sent.
 */
@Serializable
public data class TextColorAPIModel (
    val colors : List<String> = emptyList(),
    @SerialName("gradient_angle")
    val gradientAngle: Int = 0,
    val opacity: Int = 100,
    val radius: Int = 0,
    @SerialName("offset_x")
    val offsetX: Int = 0,
    @SerialName("offset_y")
    val offsetY: Int = 0,
    @SerialName("horizontal_scale")
    val horizontalScale: Int = 100,
    @SerialName("vertical_scale")
    val verticalScale: Int = 100,
    @SerialName("cycle_colors")
    val cycleColors: List<Int> = emptyList(),
    @SerialName("cycle_colors_opacity")
    val cycleColorsOpacity: List<Int> = emptyList(),
    val texture: String = "",
    @SerialName("color_type")
    val colorType: Int = 0,
    @SerialName("blend_mode")
    val blendMode: Int =0
)
