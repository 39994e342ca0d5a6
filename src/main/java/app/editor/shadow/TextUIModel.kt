/*
 * Holds the editable state of one text overlay: its text, font size and font, formatting, text
 * fills, borders, shadows, offset paths, a label box and a style, much of it wrapped in
 * ObservableValue. The no-argument constructor supplies the defaults. copy() builds a new instance
 * from the current values. The read-only properties return these same objects under other names.
 * The companion keeps list serializers in an array indexed by descriptor position, each built only
 * when first asked for.
 */
package app.editor.shadow

import app.model2.ColorModel
import app.model2.GradientModel
import app.state.ObservableValue
import app.styletext.StyleTextModel
import app.styletext.TextureModel
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * Read and written through TextUIModelSerializer; every element is optional there and falls back
 * to the no-argument constructor's values.
 */
@Serializable(with = TextUIModelSerializer::class)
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
        // Besides what the note above says, shadowUIModel and labelUIModel are rebuilt here with
        // fresh ObservableValues. textColorUIModel, borderUIModel and the styleTextModel
        // ObservableValue itself are passed as the same objects, so setting styleTextModel.value
        // on the copy also changes the source. Each gradient's colors list is rebuilt as a new
        // ArrayList, so adding or removing colors on one side leaves the other alone. For offset
        // paths only color is copied; gradientColor, texture, cycleColor and shadowList stay the
        // same references.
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
                // Each border goes through BorderModel.deepCopy, the same call used for
                // labelBorderModel further down, and the results are collected into a new
                // ArrayList.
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
     * Defaults are empty text at 24f, one default entry in each of textColorModels, borderModels,
     * shadows and labelShadowList, an empty offsetPathList, styleTextID -1 and fontModelUpdate
     * true. The offset path list, label model, label border, style ID, style model and flag are
     * passed by position, so they depend on the primary constructor's parameter order. Moving a
     * parameter there would shift these values onto the wrong slots or stop this call from
     * compiling.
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

    /** The font and its bold/italic format, under the names the typeface loader reads. */
    val font: ObservableValue<FontModel>
        get() = textFontModel

    /**
     * Returns the same TextAdjustmentModel instance as textAdjustmentModel and reads it anew on
     * each access. A reassigned textAdjustmentModel therefore shows here too, and edits made
     * through either name reach one object.
     */
    val format: TextAdjustmentModel
        get() = textAdjustmentModel

    /** fontModelUpdate, under the name OverlayPresenter reads it by (its typeface is built again). */
    val typefaceChanged: Boolean
        get() = fontModelUpdate

    /** The label box's extra width and height around the text, as OverlayPresenter sizes a text overlay by them. */
    val padding: LabelUIModel
        get() = labelUIModel

    /** The style models and lists under the names the text editor's apply actions (app.ui.StateAction) read. */
    val shadowStyle: ShadowUIModel get() = shadowUIModel
    /**
     * Like the getters above, these return the objects currently held by the vars, not copies.
     */
    val borderStyle: BorderUIModel get() = borderUIModel
    /**
     * borders is the live borderModels list, so adding or removing entries through it changes the
     * model's own list.
     */
    val borders: ArrayList<BorderModel> get() = borderModels
    /**
     * colorStyle is textColorUIModel, one of the objects that copy() shares with the source
     * instead of rebuilding.
     */
    val colorStyle: TextColorUIModel get() = textColorUIModel
    /**
     * colors is the live textColorModels list, whose entries copy() rebuilds one by one.
     */
    val colors: ArrayList<TextColorModel> get() = textColorModels

    /**
     * The array has fourteen slots, indices 0 to 13, and each Lazy builds its serializer on first
     * access to its value. PUBLICATION mode lets several threads run the initializer at once, but
     * all of them then see the first value stored. The unchecked cast lets one array hold list
     * serializers of different element types.
     */
    companion object {
        // Serializers of the list elements by descriptor index (4, 7, 9, 10, 13), created on first use.
        val lazySerializers: Array<Lazy<KSerializer<Any?>>> = Array(14) { index ->
            @Suppress("UNCHECKED_CAST")
            lazy(LazyThreadSafetyMode.PUBLICATION) {
                // The indices follow the primary constructor's order: 4 is textColorModels, 7
                // borderModels, 9 shadows, 10 offsetPathList and 13 labelShadowList. Reordering
                // those parameters must therefore be matched here.
                when (index) {
                    4 -> ListSerializer(TextColorModelSerializer)
                    7 -> ListSerializer(BorderModelSerializer)
                    // Index 10 gets OffsetPathModel elements. Every index not named above,
                    // including 9 and 13, falls to the ShadowModel list serializer in the else
                    // branch.
                    10 -> ListSerializer(OffsetPathModelSerializer)
                    else -> ListSerializer(ShadowModelSerializer)
                } as KSerializer<Any?>
            }
        }
    }
}
