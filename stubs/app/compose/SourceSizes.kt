// Not a library class: the processing section (ComposeSectionLambda) sizes its card with the Float dp count
// that data.AppDefaults.scaleDp returns (the compiled form's unboxed Dp); this hands it on to Compose's Dp form.
package app.compose

import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun Modifier.height(value: Float): Modifier = height(value.dp)
