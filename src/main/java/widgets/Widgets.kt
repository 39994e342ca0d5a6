package widgets

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.canvas.TextStyles
import app.chart.ComposeComponents
import app.model2.IconAttributeModel
import app.model2.TextAttributeModel

/**
 * The purchase screen's widget factory: the app's ComposeComponents (the R8-merged UI class that
 * other screens name UiComponents), with the drawing calls under the names the screen uses.
 */
typealias Widgets = ComposeComponents

/** A text model's text, clickable when [onClick] is given. */
@Composable
fun ComposeComponents.drawText(spec: TextAttributeModel, onClick: (() -> Unit)? = null) =
    showTextAttribute(spec, clickAction = onClick)

/** An icon model's icon, clickable when [onClick] is given. */
@Composable
fun ComposeComponents.drawIcon(spec: IconAttributeModel, onClick: (() -> Unit)? = null) =
    showIconAttribute(spec, clickAction = onClick)

/** A caption line in [color]. */
@Composable
fun ComposeComponents.drawCaption(text: String, color: Color) = showText(text, color, TextStyles.caption)
