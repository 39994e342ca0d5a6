package resources

import androidx.compose.ui.text.TextStyle
import app.canvas.TextStyles
import app.chart.ComposeComponents

/** The widgets, text and style the slider label and input field (app.denoise.ComposeLambda kinds 2, 27) draw with. */
class UiResources(val widgets: ComposeComponents = ComposeComponents(), val textStyle: TextStyle = TextStyles.body) {
    fun displayText(text: String): String = text
}
