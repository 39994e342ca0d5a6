/*
 * Keeps the editable text colour settings (mode, colour, gradient and alpha) each in an
 * ObservableValue, so UI code can read and set them one at a time. Each wrapper has its own
 * wrapper serializer, and the class is encoded under a fixed serial name. Alias getters return the
 * same wrapper objects under other names. reset puts the default values back into the existing
 * wrappers, and equals, hashCode and toString are written by hand over the four wrappers.
 */
package app.editor.shadow

import app.model2.ColorModel
import app.model2.GradientModel
import serializers.BorderColorSelectionSerializer
import serializers.ColorWrapperSerializer
import serializers.FloatWrapperSerializer
import serializers.GradientWrapperSerializer
import app.state.ObservableValue
import com.bumptech.glide.d_2
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import model.ColorSelectionType

/**
 * The fixed serial name keeps the encoded type name independent of this class's own package and
 * name.
 */
@Serializable
@SerialName("com.draranor.editor.data.models.text.TextColorUIModel")
class TextColorUIModel(
    @Serializable(with = BorderColorSelectionSerializer::class)
    var textColorSelectionType: ObservableValue<ColorSelectionType> = d_2.b(ColorSelectionType.ColorAsset),
    @Serializable(with = ColorWrapperSerializer::class)
    var color: ObservableValue<ColorModel> = d_2.b(ColorModel(101, 4294967295L)),
    @Serializable(with = GradientWrapperSerializer::class)
    var gradientColor: ObservableValue<GradientModel> = d_2.b(GradientModel()),
    @Serializable(with = FloatWrapperSerializer::class)
    var alpha: ObservableValue<Float> = d_2.b(100f)
) {
    /** The fields under the names the text style toolbar's fill callback (TextFillCallback) uses. */
    val selectionType: ObservableValue<ColorSelectionType> get() = textColorSelectionType
    /**
     * opacity returns the alpha wrapper itself, so a set through it changes alpha.
     */
    val opacity: ObservableValue<Float> get() = alpha
    /** The fields under the names StateAction reads when it applies the text colour. */
    val colorType: ObservableValue<ColorSelectionType> get() = textColorSelectionType
    /**
     * gradient is the gradientColor wrapper itself, not a copy of its value.
     */
    val gradient: ObservableValue<GradientModel> get() = gradientColor

    /**
     * Writes into the existing wrappers instead of assigning new ones, so any holder of a wrapper
     * reference keeps the same object. The values match the constructor defaults.
     */
    fun reset() {
        textColorSelectionType.set(ColorSelectionType.ColorAsset)
        color.set(ColorModel(101, 4294967295L))
        gradientColor.set(GradientModel())
        alpha.set(100f)
    }

    /**
     * Compares the four wrappers with the wrapper type's own equals; the aliases add nothing
     * because they return the same wrappers.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextColorUIModel) return false

        if (textColorSelectionType != other.textColorSelectionType) return false
        if (color != other.color) return false
        if (gradientColor != other.gradientColor) return false
        if (alpha != other.alpha) return false

        return true
    }

    /**
     * Hashes the same four wrappers in the same order as equals, with the usual multiplier of 31,
     * so models that are equal hash alike.
     */
    override fun hashCode(): Int {
        var result = textColorSelectionType.hashCode()
        result = 31 * result + color.hashCode()
        result = 31 * result + gradientColor.hashCode()
        result = 31 * result + alpha.hashCode()
        return result
    }

    /**
     * Prints each wrapper through its own toString and leaves out the alias properties.
     */
    override fun toString(): String {
        return "TextColorUIModel(textColorSelectionType=$textColorSelectionType, color=$color, gradientColor=$gradientColor, alpha=$alpha)"
    }
}
