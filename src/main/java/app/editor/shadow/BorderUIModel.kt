package app.editor.shadow

import app.model2.ColorModel
import app.model2.GradientModel
import app.state.ObservableValue
import com.bumptech.glide.d_2
import kotlinx.serialization.Serializable
import model.ColorSelectionType

/**
 * The defaults here are repeated in reset(), so a changed default has to be changed in both
 * places.
 */
@Serializable(with = BorderUIModelSerializer::class)
data class BorderUIModel(
    var borderColorSelectionType: ObservableValue<ColorSelectionType> = d_2.b(ColorSelectionType.None),
    var color: ObservableValue<ColorModel> = d_2.b(ColorModel()),
    var alpha: ObservableValue<Float> = d_2.b(0f),
    var gradientColor: ObservableValue<GradientModel> = d_2.b(GradientModel()),
    var width: ObservableValue<Float> = d_2.b(0f)
) {
    /** borderColorSelectionType, under the name the text style toolbar's border callback (TextStyleCallback) reads. */
    val selectionType: ObservableValue<ColorSelectionType> get() = borderColorSelectionType
    /** gradientColor and width, under the names StateAction reads when it applies the border. */
    val gradient: ObservableValue<GradientModel> get() = gradientColor
    val size: ObservableValue<Float> get() = width

    /**
     * Reset the values of the object to default
     * as defined
     */
    fun reset() {
        // Each holder gets a new value in place rather than being replaced, so code that kept a
        // reference to a holder still holds the one this model uses.
        borderColorSelectionType.set(ColorSelectionType.None)
        color.set(ColorModel())
        alpha.set(0f)
        gradientColor.set(GradientModel())
        width.set(0f)
    }
}
