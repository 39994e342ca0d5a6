/*
 * Holds the style values of a border: a color-selection type, a solid color and alpha, a gradient,
 * a width, cycle colors, a texture, radius, offsets, scales and a blend mode. Every property is a
 * var with a default, so BorderModelSerializer can build an empty instance and then assign only
 * what it decoded. deepCopy produces a separate instance for editing, and isSameStyle compares two
 * instances on a chosen subset of fields.
 */
package app.editor.shadow

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.serializer
import model.BlendMode2
import model.ColorSelectionType
import app.model2.ColorModel
import app.model2.ColorModelSerializer
import app.model2.GradientModel
import app.styletext.TextureModel

@Serializable(with = BorderModelSerializer::class)
data class BorderModel(

    var borderColorSelectionType: ColorSelectionType = ColorSelectionType.None,
    var color: ColorModel = ColorModel(),
    var alpha: Float = 0F,

    var gradientColor: GradientModel = GradientModel(),
    var width: Float = 0F,
    var cycleColor: List<ColorModel> = emptyList(),
    var texture: TextureModel = TextureModel(),
    var radius: Float = 0F,
    var offsetX: Float = 0F,
    var offsetY: Float = 0F,
    var horizontalScale: Float = 100F,
    var verticalScale: Float = 100F,
    var blendMode: BlendMode2 = BlendMode2.NORMAL
) {

    /**
     * Builds a new instance positionally. color, texture and each cycle color go through copy().
     * The gradient is copied with a fresh ArrayList of its colors, so adding or removing entries
     * on the copy leaves the original's list alone. Because map { it } keeps the same references,
     * the entries themselves are shared.
     */
    fun deepCopy(): BorderModel {
        return BorderModel(
            this.borderColorSelectionType,
            this.color.copy(),
            this.alpha,
            this.gradientColor.copy(colors = ArrayList(this.gradientColor.colors.map { it })),
            this.width,
            this.cycleColor.map { it.copy() },
            this.texture.copy(),
            this.radius,
            this.offsetX,
            this.offsetY,
            this.horizontalScale,
            this.verticalScale,
            this.blendMode
        )
    }

    /**
     * Returns false at the first mismatch. color matches by id only, the gradient and cycle lists
     * by size only, and texture by textureType. borderColorSelectionType is not checked, so two
     * models with two cycle colors of different values count as the same style.
     */
    fun isSameStyle(other: BorderModel): Boolean {
        if (this.color.id != other.color.id) return false
        if (this.alpha != other.alpha) return false
        if (this.gradientColor.colors.size != other.gradientColor.colors.size) return false
        if (this.width != other.width) return false
        if (this.cycleColor.size != other.cycleColor.size) return false
        if (this.texture.textureType != other.texture.textureType) return false
        if (this.radius != other.radius) return false
        if (this.offsetX != other.offsetX) return false
        if (this.offsetY != other.offsetY) return false
        if (this.horizontalScale != other.horizontalScale) return false
        if (this.verticalScale != other.verticalScale) return false
        if (this.blendMode != other.blendMode) return false
        return true
    }

    /**
     * Of the thirteen slots, only 0, 5 and 12 are filled, and the serializer reads exactly those
     * with !!. PUBLICATION lets racing first reads each build a serializer, while every reader
     * keeps the first one published.
     */
    companion object {
        // Lazily created serializers of the enum and list properties, by element index
        val serializers: Array<Lazy<KSerializer<*>>?> = arrayOf(
            lazy(LazyThreadSafetyMode.PUBLICATION) { serializer<ColorSelectionType>() },
            null,
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { ListSerializer(ColorModelSerializer) },
            null,
            null,
            null,
            null,
            null,
            null,
            lazy(LazyThreadSafetyMode.PUBLICATION) { serializer<BlendMode2>() }
        )
    }

}
