/*
 * Holds one text overlay on the editing timeline as a serializable Track: its file reference, its
 * full text styling in textUIModel, and observable holders for size, offset, rotation, scale and
 * flip. deepCopy returns a copy in which each of those holders, plus textUIModel and scopeModel,
 * is a new object built from the current values. isSameAs compares two drafts field by field and
 * returns false at the first difference. TextDraftModelSerializer handles serialization, taking
 * element serializers from the companion's lazily filled array by descriptor index.
 */
package app.draft2

import app.fenberen.ProcessScopeModel
import app.editor.shadow.TextUIModel
import app.model.Timing
import app.model.Track
import app.state.ObservableValue
import com.bumptech.glide.d_2
import model.FeatureTimelineType
import model.ScopeType
import model.StickerType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The defaults describe an unplaced draft: uuid "-1", scope NONE with id "-1", a 1x1 size at
 * offset 0,0, no rotation, scale 1 and zero start and end times.
 */
@Serializable(with = TextDraftModelSerializer::class)
data class TextDraftModel(
    var fileURL: String = "",
    var textUIModel: TextUIModel = TextUIModel(),
    override var type: StickerType = StickerType.TEXT,
    override var size: ObservableValue<Pair<Int, Int>> = d_2.b(Pair(1, 1)),
    override var offset: ObservableValue<Pair<Int, Int>> = d_2.b((0 to 0)),
    override var rotation: ObservableValue<Float> = d_2.b(0f),
    override var scale: ObservableValue<Float> = d_2.b(1f),
    var isFlipped: ObservableValue<Boolean> = d_2.b(false),
    override var uuid: String = "-1",
    override var featureTimelineType: FeatureTimelineType = FeatureTimelineType.TEXT,
    override var startTime: Long = 0,
    override var endTime: Long = 0,
    override var rowIndex: Int = 0,
    override var data: String = "",
    override var scopeModel: ProcessScopeModel = ProcessScopeModel(ScopeType.NONE, "-1"),
) : Track(), Timing {

    /** textUIModel, under the name OverlayPresenter reads it by. */
    val textUiModel: TextUIModel get() = textUIModel

    /** textUIModel, as the keyboard's hide (KeyboardVisibilityListener) reads the typed text from it. */
    val input: TextUIModel get() = textUIModel

    // Copies the model with fresh observable holders for every editable value
    override fun deepCopy(): Track = copy(
        textUIModel = textUIModel.copy(),
        size = d_2.b(size.value),
        offset = d_2.b(offset.value),
        rotation = d_2.b(rotation.value),
        scale = d_2.b(scale.value),
        isFlipped = d_2.b(isFlipped.value),
        scopeModel = scopeModel.copy()
    )

    /**
     * Checks timeline type, timing, row, uuid and transform first, then the text style group by
     * group (fill color, label, border, adjustments, shadow), then the nested lists. Colors and
     * textures match by id, and gradients match only by their number of colors. The first mismatch
     * returns false.
     */
    override fun isSameAs(other: Track): Boolean {
        if (featureTimelineType != other.featureTimelineType) return false
        // Once the timeline types match, other is taken to be a TextDraftModel, and the cast
        // throws ClassCastException for any other Track class.
        other as TextDraftModel
        if (startTime != other.startTime) return false
        if (rowIndex != other.rowIndex) return false
        if (endTime != other.endTime) return false
        if (uuid != other.uuid) return false
        // Comparing .value rather than the holders lets a deepCopy, whose holders are all new
        // objects, still count as the same as its source.
        if (size.value != other.size.value) return false
        if (scale.value != other.scale.value) return false
        if (offset.value != other.offset.value) return false
        if (rotation.value != other.rotation.value) return false
        if (isFlipped.value != other.isFlipped.value) return false

        // TextUIModel
        if (textUIModel.text.value != other.textUIModel.text.value) return false
        if (textUIModel.textFontSize.value != other.textUIModel.textFontSize.value) return false
        // Of the whole font selection, only the font's isSaved flag takes part in the comparison.
        if (textUIModel.textFontModel.value.isSaved.value != other.textUIModel.textFontModel.value.isSaved.value) return false
        //TextColor
        val textColorUIModel = textUIModel.textColorUIModel
        val otherTextColorUIModel = other.textUIModel.textColorUIModel
        // Fill color: only the selected color's id and the gradient's color count are compared.
        // Two two-color gradients with different colors therefore pass this check.
        if (textColorUIModel.color.value.id != otherTextColorUIModel.color.value.id) return false
        if (textColorUIModel.gradientColor.value.colors.size != otherTextColorUIModel.gradientColor.value.colors.size) return false
        if (textColorUIModel.alpha.value != otherTextColorUIModel.alpha.value) return false
        // The sizes are matched here so that the loop over textColorModels below can index other's
        // list by this list's indices without going out of range.
        if (textUIModel.textColorModels.size != other.textUIModel.textColorModels.size) return false
        //LabelUIModel
        val labelUIModel = textUIModel.labelUIModel
        val otherLabelUIModel = other.textUIModel.labelUIModel
        if (labelUIModel.color.value.id != otherLabelUIModel.color.value.id) return false
        if (labelUIModel.gradientColor.value.colors.size != otherLabelUIModel.gradientColor.value.colors.size) return false
        if (labelUIModel.opacity.value != otherLabelUIModel.opacity.value) return false
        if (labelUIModel.cornerRadius.value != otherLabelUIModel.cornerRadius.value) return false
        if (labelUIModel.width.value != otherLabelUIModel.width.value ) return false
        if (labelUIModel.height.value != otherLabelUIModel.height.value ) return false
        if (labelUIModel.texture.id != otherLabelUIModel.texture.id) return false
        // The label border is compared with its own isSameStyle rather than field by field.
        if (textUIModel.labelBorderModel.isSameStyle(other.textUIModel.labelBorderModel).not()) return false
        //BorderUIModel
        val borderUIModel = textUIModel.borderUIModel
        val otherBorderUIModel = other.textUIModel.borderUIModel
        if (borderUIModel.borderColorSelectionType.value != otherBorderUIModel.borderColorSelectionType.value) return false
        if (borderUIModel.color.value.id != otherBorderUIModel.color.value.id) return false
        if (borderUIModel.alpha.value != otherBorderUIModel.alpha.value) return false
        if (borderUIModel.gradientColor.value.colors.size != otherBorderUIModel.gradientColor.value.colors.size) return false
        if (borderUIModel.width.value != otherBorderUIModel.width.value) return false
        // Same size guard as for the text colors, this time for the borderModels loop further
        // down.
        if (textUIModel.borderModels.size != other.textUIModel.borderModels.size) return false
        //Text Adjustment
        val textAdjustmentModel = textUIModel.textAdjustmentModel
        val otherTextAdjustmentModel = other.textUIModel.textAdjustmentModel
        if (textAdjustmentModel.isBold.value != otherTextAdjustmentModel.isBold.value) return false
        if (textAdjustmentModel.isBoldEnabled.value != otherTextAdjustmentModel.isBoldEnabled.value) return false
        if (textAdjustmentModel.isItalic.value != otherTextAdjustmentModel.isItalic.value) return false
        if (textAdjustmentModel.isItalicEnabled.value != otherTextAdjustmentModel.isItalicEnabled.value) return false
        if (textAdjustmentModel.isUnderline.value != otherTextAdjustmentModel.isUnderline.value) return false
        if (textAdjustmentModel.isUnderlineEnabled.value != otherTextAdjustmentModel.isUnderlineEnabled.value) return false
        // Alignment, case mode, curve and both spacings are compared by value equality.
        if (textAdjustmentModel.textAlignment.value != otherTextAdjustmentModel.textAlignment.value) return false
        if (textAdjustmentModel.textWithCase.value != otherTextAdjustmentModel.textWithCase.value) return false
        if (textAdjustmentModel.curve.value != otherTextAdjustmentModel.curve.value) return false
        if (textAdjustmentModel.characterSpacer.value != otherTextAdjustmentModel.characterSpacer.value) return false
        if (textAdjustmentModel.lineSpacer.value != otherTextAdjustmentModel.lineSpacer.value) return false
        //Shadow
        val shadowUIModel = textUIModel.shadowUIModel
        val otherShadowUIModel = other.textUIModel.shadowUIModel
        // Shadow color and gradient follow the same rule as the fill: id for the color and color
        // count for the gradient.
        if (shadowUIModel.shadowColor.value.id != otherShadowUIModel.shadowColor.value.id) return false
        if (shadowUIModel.shadowGradient.value.colors.size != otherShadowUIModel.shadowGradient.value.colors.size) return false
        if (shadowUIModel.shadowAlpha.value != otherShadowUIModel.shadowAlpha.value) return false
        if (shadowUIModel.shadowRadius.value != otherShadowUIModel.shadowRadius.value) return false
        if (shadowUIModel.shadowOffsetX.value != otherShadowUIModel.shadowOffsetX.value) return false
        if (shadowUIModel.shadowOffsetY.value != otherShadowUIModel.shadowOffsetY.value) return false

        // styleTextID is compared directly, so two texts with identical styling but different
        // style ids differ.
        if (textUIModel.styleTextID != other.textUIModel.styleTextID) return false

        // These three size checks make the indexed loops over shadows, offsetPathList and
        // labelShadowList below stay in range on other.
        if (textUIModel.shadows.size != other.textUIModel.shadows.size) return false
        if (textUIModel.offsetPathList.size != other.textUIModel.offsetPathList.size) return false
        if (textUIModel.labelShadowList.size != other.textUIModel.labelShadowList.size) return false


        // The borders are compared in order by their isSameStyle, so the same borders in a
        // different order count as a difference.
        textUIModel.borderModels.forEachIndexed { index, textBorderModel ->
            if (!textBorderModel.isSameStyle(other.textUIModel.borderModels[index])) return false
        }

        // Each text color layer compares color id, cycle-color count, gradient color count,
        // texture id, then the numeric alpha, radius, offsets, scales and blend mode.
        textUIModel.textColorModels.forEachIndexed { index, textColorModel ->
            val otherColor = other.textUIModel.textColorModels[index]
            if (textColorModel.color.id != otherColor.color.id) return false
            if (textColorModel.cycleColor.size != otherColor.cycleColor.size) return false
            if (textColorModel.gradientColor.colors.size != otherColor.gradientColor.colors.size) return false
            if (textColorModel.texture.id != otherColor.texture.id) return false
            if (textColorModel.alpha != otherColor.alpha) return false
            if (textColorModel.radius != otherColor.radius) return false
            if (textColorModel.offsetX != otherColor.offsetX) return false
            if (textColorModel.offsetY != otherColor.offsetY) return false
            if (textColorModel.horizontalScale != otherColor.horizontalScale) return false
            if (textColorModel.verticalScale != otherColor.verticalScale) return false
            if (textColorModel.blendMode != otherColor.blendMode) return false
        }

        textUIModel.shadows.forEachIndexed { index, shadowModel ->
            if (!shadowModel.isSameAs(other.textUIModel.shadows[index])) return false
        }

        // For each offset path, the gradient is matched by id here, unlike the top-level
        // gradients, which are matched by count.
        textUIModel.offsetPathList.forEachIndexed { index, path ->
            val otherPath = other.textUIModel.offsetPathList[index]
            if (path.width != otherPath.width) return false
            if (path.color.id != otherPath.color.id) return false
            if (path.gradientColor.id != otherPath.gradientColor.id) return false
            if (path.blendMode != otherPath.blendMode) return false
            if (path.opacity != otherPath.opacity) return false
            if (path.offsetX != otherPath.offsetX) return false
            if (path.offsetY != otherPath.offsetY) return false
            if (path.horizontalScale != otherPath.horizontalScale) return false
            if (path.verticalScale != otherPath.verticalScale) return false
            // The shadow count is checked before the inner loop indexes otherPath.shadowList.
            if (path.shadowList.size != otherPath.shadowList.size) return false
            path.shadowList.forEachIndexed { i, shadowModel ->
                if (!shadowModel.isSameAs(otherPath.shadowList[i])) return false
            }
        }
        textUIModel.labelShadowList.forEachIndexed { index, shadowModel ->
            if (!shadowModel.isSameAs(other.textUIModel.labelShadowList[index])) return false
        }

        // Reached only when every check above found no difference, including for empty lists,
        // where the loops do nothing.
        return true

    }

    override fun updateTime(startTime: Long, endTime: Long, fromUser: Boolean) {
        this.startTime = startTime
        this.endTime = endTime
    }

    /**
     * The timeline id is the uuid, so it reads "-1" until a uuid is assigned.
     */
    override val id: String
        get() = uuid

    /** The text's look, as the typeface loader (EditorContext.loadCustomTypeface) reads it. */
    val style: TextUIModel
        get() = textUIModel

    /**
     * The array has 15 slots, one for each constructor property in declaration order. With
     * PUBLICATION, concurrent first reads may each build a serializer, but only one value is kept.
     */
    companion object {
        // Element serializers built lazily, by element index of TextDraftModelSerializer's
        // descriptor (only type, 2, and featureTimelineType, 9, need one)
        @JvmField
        val serializers = arrayOfNulls<Lazy<KSerializer<*>>>(15).also {
            it[2] = lazy(LazyThreadSafetyMode.PUBLICATION) { StickerType.serializer() }
            it[9] = lazy(LazyThreadSafetyMode.PUBLICATION) { FeatureTimelineType.serializer() }
        }
    }
}
