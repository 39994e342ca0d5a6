package app.editor.ui

import app.model2.ColorModel
import app.model2.GradientModel
import f0.compose

/**
 * The text being edited, as the text style panel's resets (DispatchCallable kinds 6 to 9) reach
 * it: the provider of its style model, and the border, text colour, label and shadow setters
 * (colour, gradient, size, alpha).
 */
interface TextContainerUtils {
    val modelProvider: Any?
    /** The text toolbar's icon buttons and the click of its option tiles (LazyItemRenderer kind 8). */
    val mediaHelper: Any?
    /** What runs after the edited text's draft (`state`, an ObservableValue there) is replaced (ActionCollector kind 0). */
    val onChanged: Any?
    /** The text editor's styler, back and empty-text actions (app.ui.StateAction kinds 0-4, 8 and 5). */
    val styler: Any?
    val onBack: Any?
    val onEmpty: Any?
    fun onOptionClick(option: app.filter.FilterAction)
    /** The text containers' state (WatermarkPanel's text field grid reads its containers) and the container row's holder of it (its selection). */
    val state: kotlinx.coroutines.flow.StateFlow<app.editor.model.ContainerUiState>
    val containerState: Any?
    /** The text editor's own container (its `state` the TextUIModel, its `mode` the ColorSelectionType holder), as KeyboardVisibilityListener and StateAction read it. */
    val editor: Any?
    val mode: Any?
    fun setBorderEffect(color: ColorModel)
    fun setBorderOffset(gradient: GradientModel)
    fun setBorderSize(size: Float)
    fun setBorderAlpha(alpha: Float)
    fun setTextColor(color: ColorModel)
    fun resetTextColor()
    fun setTextColorOffset(gradient: GradientModel)
    fun setLabelEffect(color: ColorModel)
    fun setLabelOffset(gradient: GradientModel)
    fun setShadowEffect(color: ColorModel)
    fun setShadowOffset(gradient: GradientModel)
    fun setShadowSize(size: Float)
    /** What the colour picker (ui.colorpicker.ColorPicker) reads: the fill mode (an ObservableValue of types.FillMode), the colour and gradient lists (ArrayList of ColorModel, GradientModel). */
    val fillMode: Any?
    val colors: Any?
    val gradients: Any?
    /** The text editor container's `state` under its own type (the TextUIModel, as StateAction reads it): the text style toolbar's callbacks read it. */
    @Suppress("UNCHECKED_CAST")
    val textModel: app.state.ObservableValue<app.editor.shadow.TextUIModel>
        get() = state as app.state.ObservableValue<app.editor.shadow.TextUIModel>
    /** The setters above under the names the text style toolbar's callbacks call (app.panel Text*Callback), as DispatchCallable's resets pair them. */
    fun setLabelColor(color: ColorModel) = setLabelEffect(color)
    fun setLabelGradient(gradient: GradientModel) = setLabelOffset(gradient)
    fun setFillColor(color: ColorModel) = setTextColor(color)
    fun clearFillGradient() = resetTextColor()
    fun setFillGradient(gradient: GradientModel) = setTextColorOffset(gradient)
    fun setBorderColor(color: ColorModel) = setBorderEffect(color)
    fun setBorderGradient(gradient: GradientModel) = setBorderOffset(gradient)
    fun setBorderWidth(width: Float) = setBorderSize(width)
    fun setBorderOpacity(alpha: Float) = setBorderAlpha(alpha)
    fun setGradient(gradient: GradientModel) = setShadowOffset(gradient)
    fun setOpacity(alpha: Float) = setShadowSize(alpha)
    /** The text slider ComposeCallback kind 1 redraws (compiled form). */
    fun renderTextSlider(value: Float, changed: Int, onValueChange: Function1<*, *>, composer: f0.r_2) =
        app.compose2.valueSlider(value, changed, onValueChange, composer)
    /** The text container's six compiled-form sections (app.input.ActionHandler's restarts: content, layout, controls, header, items, overlay); no file tells what they draw: empty restart groups. */
    fun drawContent(changed: Int, composer: f0.Composer) = (composer as f0.r_2).compose(changed) {}
    fun drawLayout(changed: Int, composer: f0.Composer) = (composer as f0.r_2).compose(changed) {}
    fun drawControls(changed: Int, composer: f0.Composer) = (composer as f0.r_2).compose(changed) {}
    fun drawHeader(changed: Int, composer: f0.Composer) = (composer as f0.r_2).compose(changed) {}
    fun drawItems(changed: Int, composer: f0.Composer) = (composer as f0.r_2).compose(changed) {}
    fun drawOverlay(changed: Int, composer: f0.Composer) = (composer as f0.r_2).compose(changed) {}
}
