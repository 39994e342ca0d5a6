// Stands in for Compose foundation-layout's LayoutWeightElement and VerticalAlignElement (internal to
// Kotlin) as the compiled-form app.editor.ui.AnnotationLoader builds them: through LayoutElements. The
// vertical alignment the compiled code passes is lost from its call; a row's default, centered, is used.
package elements

import androidx.compose.foundation.layout.LayoutElements
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

fun LayoutWeightElement(weight: Float, fill: Boolean): Modifier = LayoutElements.weight(weight, fill)

fun VerticalAlignElement(): Modifier = LayoutElements.verticalAlign(Alignment.CenterVertically)
