package app.editor.ui

import app.model2.ColorModel
import app.model2.GradientModel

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
    /** The text slider ComposeCallback kind 1 redraws (compiled form). */
    fun renderTextSlider(value: Float, changed: Int, onValueChange: Function1<*, *>, composer: f0.r_2) =
        app.compose2.valueSlider(value, changed, onValueChange, composer)
}
