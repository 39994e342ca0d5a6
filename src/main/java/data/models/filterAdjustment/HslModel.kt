/*
 * Holds eight HslColor bands and a selected-band index, with a reset, a check for any nonzero band
 * value and a positional copy; HslModelSerializer takes its band-list serializer from
 * serializers[0].
 */
package data.models.filterAdjustment

import kotlinx.serialization.Serializable
import pc.m_2
import ua.i_2

@Serializable(with = HslModelSerializer::class)
data class HslModel(
    var hsl : List<HslColor> = listOf(
        HslColor(),
        HslColor(),
        HslColor(),
        HslColor(),
        HslColor(),
        HslColor(),
        HslColor(),
        HslColor()
    ),

    var hslColorIndex: Int = 0
) {
    /** The bands under the name the HSL panel reads them by. */
    val channels: List<HslColor>
        get() = hsl


    fun reset() {
        for (hslColor in hsl) {
            hslColor.hue.c(0.0f)
            hslColor.saturation.c(0.0f)
            hslColor.luminance.c(0.0f)
        }
        hslColorIndex = 0
    }

    /**
     * True as soon as any band returns a nonzero value from a for hue, saturation or luminance; an
     * empty list gives false.
     */
    fun hasAdjustment(): Boolean {
        return hsl.any {
            it.hue.a() != 0f ||
                    it.saturation.a() != 0f ||
                    it.luminance.a() != 0f
        }
    }

    /**
     * Copies through a and c into the eight fresh bands for positions 0 to 7, so the source needs
     * at least eight bands, and any bands beyond eight are not copied.
     */
    fun copy(): HslModel {
        val hslModel = this
        val hslModelCopy = HslModel()

        hslModelCopy.hslColorIndex = hslModel.hslColorIndex
        for (i in 0..7) {
            hslModelCopy.hsl[i].hue.c(hslModel.hsl[i].hue.a())
            hslModelCopy.hsl[i].saturation.c(hslModel.hsl[i].saturation.a())
            hslModelCopy.hsl[i].luminance.c(hslModel.hsl[i].luminance.a())
        }

        return hslModelCopy
    }

    companion object {
        val serializers = arrayOf(
            m_2.I(i_2.PUBLICATION) { HslColorSerializer },
            null
        )

    }
}
