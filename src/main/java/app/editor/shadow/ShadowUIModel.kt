/*
 * Holds one text shadow's editable settings (selection type, color, gradient, alpha, radius and
 * offsets) as observable values that are serialized field by field through wrapper serializers.
 * The getters add no state of their own: each returns one of the seven constructor properties, so
 * every name reads and writes the same object. reset returns the settings to their defaults in
 * place, keeping every observable instance.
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

// d_2.b wraps each default value in a new ObservableValue
@Serializable
@SerialName("com.draranor.editor.data.models.text.ShadowUIModel")
data class ShadowUIModel(
    @Serializable(with = BorderColorSelectionSerializer::class)
    val shadowColorSelectionType: ObservableValue<ColorSelectionType> = d_2.b(
        ColorSelectionType.None
    ),
    @Serializable(with = ColorWrapperSerializer::class)
    val shadowColor: ObservableValue<ColorModel> = d_2.b(ColorModel()),
    @Serializable(with = GradientWrapperSerializer::class)
    val shadowGradient: ObservableValue<GradientModel> = d_2.b(GradientModel()),
    @Serializable(with = FloatWrapperSerializer::class)
    val shadowAlpha: ObservableValue<Float> = d_2.b(0f),
    @Serializable(with = FloatWrapperSerializer::class)
    val shadowRadius: ObservableValue<Float> = d_2.b(50f),
    @Serializable(with = FloatWrapperSerializer::class)
    val shadowOffsetX: ObservableValue<Float> = d_2.b(20f),
    @Serializable(with = FloatWrapperSerializer::class)
    val shadowOffsetY: ObservableValue<Float> = d_2.b(20f)
) {
    /** The fields under the names the text style toolbar's shadow callback (TextUpdateCallback) and sliders use. */
    val colorSelectionType: ObservableValue<ColorSelectionType> get() = shadowColorSelectionType
    /**
     * blurRadius and radius both return shadowRadius, and opacity and alpha both return
     * shadowAlpha, so each pair is one observable under two names, and a change made through
     * either name shows in both.
     */
    val blurRadius: ObservableValue<Float> get() = shadowRadius
    val offsetX: ObservableValue<Float> get() = shadowOffsetX
    val offsetY: ObservableValue<Float> get() = shadowOffsetY
    val opacity: ObservableValue<Float> get() = shadowAlpha
    /** The fields under the names StateAction reads when it applies the shadow. */
    val colorType: ObservableValue<ColorSelectionType> get() = shadowColorSelectionType
    val color: ObservableValue<ColorModel> get() = shadowColor
    val gradient: ObservableValue<GradientModel> get() = shadowGradient
    val alpha: ObservableValue<Float> get() = shadowAlpha
    val radius: ObservableValue<Float> get() = shadowRadius

    /**
     * Sets each constructor default on the existing observables instead of making new ones, so any
     * reference taken earlier through a getter still points at the live value; these values must
     * stay the same as the constructor's defaults.
     */
    fun reset() {
        shadowColorSelectionType.set(ColorSelectionType.None)
        shadowColor.set(ColorModel())
        shadowGradient.set(GradientModel())
        shadowAlpha.set(0f)
        shadowRadius.set(50f)
        shadowOffsetX.set(20f)
        shadowOffsetY.set(20f)
    }
}
