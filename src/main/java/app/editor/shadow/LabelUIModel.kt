package app.editor.shadow

import app.model2.ColorModel
import app.model2.GradientModel
import app.state.ObservableValue
import app.styletext.TextureModel
import com.bumptech.glide.d_2
import kotlinx.serialization.Serializable
import model.ColorSelectionType

/**
 * The defaults here are copied as literals into LabelUIModelSerializer's fallbacks and its
 * omit-if-default checks. Opacity defaults to 100, while the other numbers default to 0. The
 * properties are var because the serializer assigns them after construction.
 */
@Serializable(with = LabelUIModelSerializer::class)
data class LabelUIModel(
    var labelColorSelectionType: ObservableValue<ColorSelectionType> = d_2.b(ColorSelectionType.None),
    var color: ObservableValue<ColorModel> = d_2.b(ColorModel()),
    var gradientColor: ObservableValue<GradientModel> = d_2.b(GradientModel()),
    var opacity: ObservableValue<Float> = d_2.b(100f),
    var cornerRadius: ObservableValue<Float> = d_2.b(0f),
    var width: ObservableValue<Float> = d_2.b(0f),
    var height: ObservableValue<Float> = d_2.b(0f),
    var texture: TextureModel = TextureModel(),
) {
    /** width and height, as a text overlay's padding (TextUIModel.padding) reads them. */
    val horizontal: ObservableValue<Float>
        get() = width
    val vertical: ObservableValue<Float>
        get() = height

    /** The fields under the names the text style toolbar's label callback (TextEffectCallback) uses: its size, spacing and line height sliders are the corner radius, width and height, in the model's order. */
    val selectionType: ObservableValue<ColorSelectionType> get() = labelColorSelectionType
    val fontSize: ObservableValue<Float> get() = cornerRadius
    val spacing: ObservableValue<Float> get() = width
    val lineHeight: ObservableValue<Float> get() = height
}
