package app.editor.shadow

import app.model2.ColorModel
import app.model2.GradientModel
import app.state.ObservableValue
import app.styletext.StyleTextModel
import app.styletext.TextureModel
import kotlinx.serialization.Serializable

/**
 * Every property type here needs a serializer. Only labelUIModel's own default makes a field
 * optional, so the other properties must all be present when decoding.
 */
@Serializable
data class TextUIModel(
    var text: ObservableValue<String>,
    var textFontSize: ObservableValue<Float>,
    var textFontModel: ObservableValue<FontModel>,
    var textAdjustmentModel: TextAdjustmentModel,
    var textColorModels: ArrayList<TextColorModel>,
    var textColorUIModel: TextColorUIModel,
    var borderUIModel: BorderUIModel,
    var borderModels: ArrayList<BorderModel>,
    var shadowUIModel: ShadowUIModel,
    var shadows: ArrayList<ShadowModel>,
    var offsetPathList: ArrayList<OffsetPathModel>,
    var labelUIModel: LabelUIModel,
    var labelBorderModel: BorderModel,
    var labelShadowList: ArrayList<ShadowModel>,
    var styleTextID: Int,
    var styleTextModel: ObservableValue<StyleTextModel>,
    var fontModelUpdate: Boolean
) {
    // Deep copy: observable values and nested models are recreated, the UI models and style are shared.
    fun copy() : TextUIModel {
        // Changing the style through the copy's styleTextModel also changes it for the original
        // and notifies the original's observers, because both hold the same ObservableValue.
        // styleTextID and fontModelUpdate are copied as values.
        return TextUIModel(
            text = ObservableValue(text.value),
            textFontSize = ObservableValue(textFontSize.value),
            textFontModel = ObservableValue(
                textFontModel.value.copy(
                    fontModel = textFontModel.value.fontModel.copy()
                )
            ),
            textAdjustmentModel = TextAdjustmentModel(
                isBoldEnabled = ObservableValue(textAdjustmentModel.isBoldEnabled.value),
                isBold = ObservableValue(textAdjustmentModel.isBold.value),
                isItalicEnabled = ObservableValue(textAdjustmentModel.isItalicEnabled.value),
                isItalic = ObservableValue(textAdjustmentModel.isItalic.value),
                isUnderlineEnabled = ObservableValue(textAdjustmentModel.isUnderlineEnabled.value),
                isUnderline = ObservableValue(textAdjustmentModel.isUnderline.value),
                curve = ObservableValue(textAdjustmentModel.curve.value),
                characterSpacer = ObservableValue(textAdjustmentModel.characterSpacer.value),
                lineSpacer = ObservableValue(textAdjustmentModel.lineSpacer.value),
                textAlignment = ObservableValue(textAdjustmentModel.textAlignment.value),
                textWithCase = ObservableValue(textAdjustmentModel.textWithCase.value)
            ),
            textColorModels = ArrayList(textColorModels.map { textColorModel: TextColorModel ->
                TextColorModel(
                    textColorSelectionType = textColorModel.textColorSelectionType,
                    color = textColorModel.color.copy(),
                    cycleColor = textColorModel.cycleColor.map { gradientColor ->
                        gradientColor.copy()
                    },
                    gradientColor = textColorModel.gradientColor.copy(
                        colors = ArrayList(textColorModel.gradientColor.colors.map { it.toLong() })),
                    texture = textColorModel.texture.copy(),
                    alpha = textColorModel.alpha,
                    radius = textColorModel.radius,
                    offsetX = textColorModel.offsetX,
                    offsetY = textColorModel.offsetY,
                    horizontalScale = textColorModel.horizontalScale,
                    verticalScale = textColorModel.verticalScale,
                    blendMode = textColorModel.blendMode
                )
            }),
            textColorUIModel = textColorUIModel,
            borderUIModel = borderUIModel,
            borderModels = ArrayList(borderModels.map {
                // Each border model and the label border go through deepCopy(). textColorUIModel
                // and borderUIModel are passed by reference, while shadowUIModel and labelUIModel
                // are rebuilt field by field. Each offset path entry gets a new color but keeps
                // the source's gradientColor, texture, cycleColor and shadowList. Each gradient's
                // colors list is rebuilt as a new ArrayList of Long values, so adding or removing
                // colors on the copy leaves the source list alone.
                it.deepCopy()
            }),
            shadowUIModel = ShadowUIModel(
                shadowColorSelectionType = ObservableValue(shadowUIModel.shadowColorSelectionType.value),
                shadowColor = ObservableValue(shadowUIModel.shadowColor.value.copy()),
                shadowGradient = ObservableValue(
                    shadowUIModel.shadowGradient.value.copy(
                        colors = ArrayList(
                            shadowUIModel.shadowGradient.value.colors.map { it.toLong() }
                        )
                    )
                ),
                shadowAlpha = ObservableValue(shadowUIModel.shadowAlpha.value),
                shadowRadius = ObservableValue(shadowUIModel.shadowRadius.value),
                shadowOffsetX = ObservableValue(shadowUIModel.shadowOffsetX.value),
                shadowOffsetY = ObservableValue(shadowUIModel.shadowOffsetY.value)
            ),
            shadows = ArrayList(shadows.map { shadowModel ->
                shadowModel.copy(
                    color = shadowModel.color.copy(),
                    gradientColor = shadowModel.gradientColor.copy(
                        colors = ArrayList(shadowModel.gradientColor.colors.map { it.toLong() })
                    )
                )
            }),
            offsetPathList = ArrayList(
                offsetPathList.map { offsetPathModel ->
                    OffsetPathModel(
                        width = offsetPathModel.width,
                        color = offsetPathModel.color.copy(),
                        gradientColor = offsetPathModel.gradientColor,
                        texture = offsetPathModel.texture,
                        cycleColor = offsetPathModel.cycleColor,
                        blendMode = offsetPathModel.blendMode,
                        opacity = offsetPathModel.opacity,
                        radius = offsetPathModel.radius,
                        offsetX = offsetPathModel.offsetX,
                        offsetY = offsetPathModel.offsetY,
                        horizontalScale = offsetPathModel.horizontalScale,
                        verticalScale = offsetPathModel.verticalScale,
                        shadowList = offsetPathModel.shadowList
                    )
                }
            ),
            labelUIModel = LabelUIModel(
                labelColorSelectionType = ObservableValue(labelUIModel.labelColorSelectionType.value),
                color = ObservableValue(labelUIModel.color.value.copy()),
                gradientColor = ObservableValue(
                    labelUIModel.gradientColor.value.copy(
                        colors = ArrayList(
                            labelUIModel.gradientColor.value.colors.map { int ->
                                int.toLong()
                            }
                        )
                    )
                ),
                opacity = ObservableValue(labelUIModel.opacity.value),
                cornerRadius = ObservableValue(labelUIModel.cornerRadius.value),
                width = ObservableValue(labelUIModel.width.value),
                height = ObservableValue(labelUIModel.height.value),
                texture = labelUIModel.texture.copy()
            ),
            labelBorderModel = labelBorderModel.deepCopy(),
            labelShadowList = ArrayList(labelShadowList.map { shadowModel ->
                shadowModel.copy(
                    color = shadowModel.color.copy(),
                    gradientColor = shadowModel.gradientColor.copy(
                        colors = ArrayList(shadowModel.gradientColor.colors.map { it.toLong() })
                    )
                )
            }),
            styleTextID = styleTextID,
            styleTextModel = styleTextModel,
            fontModelUpdate = fontModelUpdate
        )
    }
    /**
     * Starts with empty text at size 24. textColorModels, borderModels, shadows and
     * labelShadowList each start with one default entry, and offsetPathList starts empty.
     * styleTextID starts at -1 and fontModelUpdate starts true. The unnamed arguments match by
     * position, so reordering the primary constructor's properties would shift them onto the wrong
     * fields.
     */
    constructor() : this(
        text = ObservableValue(""),
        textFontSize = ObservableValue(24.0f),
        textFontModel = ObservableValue(FontModel()),
        textAdjustmentModel = TextAdjustmentModel(),
        textColorModels = arrayListOf(TextColorModel()),
        textColorUIModel = TextColorUIModel(),
        borderUIModel = BorderUIModel(),
        borderModels = arrayListOf(BorderModel()),
        shadowUIModel = ShadowUIModel(),
        shadows = arrayListOf(ShadowModel()),
        ArrayList(),
        LabelUIModel(),
        BorderModel(),
        labelShadowList = arrayListOf(ShadowModel()),
        -1,
        ObservableValue(StyleTextModel()),
        true
    )

}

/**
 * The properties are vals, so edits go through each ObservableValue's contents. That is why
 * TextUIModel.copy() wraps every value in a new ObservableValue instead of sharing this instance.
 */
@Serializable
data class TextAdjustmentModel (
    val isBoldEnabled: ObservableValue<Boolean>,
    val isBold: ObservableValue<Boolean>,
    val isItalicEnabled: ObservableValue<Boolean>,
    val isItalic: ObservableValue<Boolean>,
    val isUnderlineEnabled: ObservableValue<Boolean>,
    val isUnderline: ObservableValue<Boolean>,
    val curve: ObservableValue<Float>,
    val characterSpacer: ObservableValue<Float>,
    val lineSpacer: ObservableValue<Float>,
    val textAlignment: ObservableValue<TextAlignment>,
    val textWithCase: ObservableValue<TextWithCase>
) {
    /**
     * Bold, italic and underline all start disabled and off. Curve and both spacings start at 0,
     * alignment is START and case is ALL_UPPER_CASE.
     */
    constructor() : this(
        isBoldEnabled = ObservableValue(false),
        isBold = ObservableValue(false),
        isItalicEnabled = ObservableValue(false),
        isItalic = ObservableValue(false),
        isUnderlineEnabled = ObservableValue(false),
        isUnderline = ObservableValue(false),
        curve = ObservableValue(0f),
        characterSpacer = ObservableValue(0f),
        lineSpacer = ObservableValue(0f),
        textAlignment = ObservableValue(TextAlignment.START),
        textWithCase = ObservableValue(TextWithCase.ALL_UPPER_CASE)
    )
}

/**
 * labelColorSelectionType is the only property with a default (GRADIENT). Serialized input may
 * leave it out, and the no-argument constructor relies on that default.
 */
@Serializable
data class LabelUIModel(
    val labelColorSelectionType : ObservableValue<ColorSelectionType> = ObservableValue(ColorSelectionType.GRADIENT),
    val color: ObservableValue<ColorModel>,
    val gradientColor: ObservableValue<GradientModel>,
    val opacity: ObservableValue<Float>,
    val cornerRadius: ObservableValue<CornerRadius>,
    val width: ObservableValue<Float>,
    val height: ObservableValue<Float>,
    val texture: TextureModel,
) {
    /**
     * Named arguments, so their order here doesn't need to follow the declaration. The label
     * defaults to 600 by 400 with opacity 1, and its colors, gradient, corners and texture are new
     * default instances.
     */
    constructor() : this(
        color = ObservableValue(ColorModel()),
        gradientColor = ObservableValue(GradientModel()),
        cornerRadius = ObservableValue(CornerRadius()),
        opacity = ObservableValue(1f),
        width = ObservableValue(600f),
        height = ObservableValue(400f),
        texture = TextureModel()
    )
}
