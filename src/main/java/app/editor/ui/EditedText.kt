package app.editor.ui

import app.draft2.TextDraftModel
import app.editor.model.ContainerUiState
import app.model2.ColorModel
import app.model2.GradientModel
import app.state.ObservableValue
import kotlinx.coroutines.flow.StateFlow

/**
 * The text the Text tool edits (the overlay presenter's draft, under [state] as app.ui.StateAction reads it) as the
 * text panels reach it: its look's setters, and [onChanged] after a change; the colour picker's fill mode and lists
 * (the colour panel's palette, ColorPickerPanel kind 2). The editor's styler, helpers, back and empty actions are set
 * by no panel here.
 */
@Suppress("UNCHECKED_CAST")
class EditedText(draft: TextDraftModel, override val onChanged: () -> Unit) : TextContainerUtils {
    private val draftState = ObservableValue(draft)
    private val look get() = draftState.value.textUiModel
    override val state = draftState as StateFlow<ContainerUiState>
    override val modelProvider: Any? = null
    override val mediaHelper: Any? = null
    override val styler: Any? = null
    override val onBack: Any? = null
    override val onEmpty: Any? = null
    override val containerState: Any? = null
    override val editor: Any? = null
    override val mode: Any? = null
    override val fillMode = ObservableValue<Any?>(types.FillMode.Solid)
    private val palette = app.editor2.ColorPickerPanel(ColorModel(), GradientModel(), {}, {}, {}, {}).helper as callbacks.ColorPickerState
    override val colors = palette.colors
    override val gradients = palette.gradients
    override fun onOptionClick(option: app.filter.FilterAction) = Unit
    override fun setBorderEffect(color: ColorModel) { look.borderUIModel.color.value = color }
    override fun setBorderOffset(gradient: GradientModel) { look.borderUIModel.gradientColor.value = gradient }
    override fun setBorderSize(size: Float) { look.borderUIModel.width.value = size }
    override fun setBorderAlpha(alpha: Float) { look.borderUIModel.alpha.value = alpha }
    override fun setTextColor(color: ColorModel) { look.textColorUIModel.color.value = color }
    override fun resetTextColor() { look.textColorUIModel.gradientColor.value = GradientModel() }
    override fun setTextColorOffset(gradient: GradientModel) { look.textColorUIModel.gradientColor.value = gradient }
    override fun setLabelEffect(color: ColorModel) { look.labelUIModel.color.value = color }
    override fun setLabelOffset(gradient: GradientModel) { look.labelUIModel.gradientColor.value = gradient }
    override fun setShadowEffect(color: ColorModel) { look.shadowUIModel.shadowColor.value = color }
    override fun setShadowOffset(gradient: GradientModel) { look.shadowUIModel.shadowGradient.value = gradient }
    override fun setShadowSize(size: Float) { look.shadowUIModel.shadowAlpha.value = size }

    /** The bold, italic or underline flag a text menu's format entry (AnnotationLoader's text variant) toggles. */
    fun format(panel: model.PanelKind): ObservableValue<Boolean> = look.textAdjustmentModel.let {
        when (panel) { model.PanelKind.TEXT_FORMAT_BOLD -> it.isBold; model.PanelKind.TEXT_FORMAT_ITALIC -> it.isItalic; else -> it.isUnderline }
    }

    /** The edited text's draft. */
    val draft: TextDraftModel get() = draftState.value
}
