package app.editor.slider

import androidx.compose.runtime.Composable

/** The slots beside the kit's slider in the panels' slider rows (WatermarkPanel.renderSlider, whose own boxes hold the label and value): empty. */
object SliderSlots {
    val start: (@Composable () -> Unit)? = null
    val end: (@Composable () -> Unit)? = null
}
