// Stands in for androidx.compose.foundation.layout.LayoutWeightElement (internal to
// foundation-layout), which compiled-form code builds directly where the source says weight(w, fill):
// the type is the Modifier it is, LayoutWeightElement(weight, fill) builds the real element.
package F

import androidx.compose.ui.Modifier

typealias LayoutWeightElement = Modifier

fun LayoutWeightElement(weight: Float, fill: Boolean): Modifier = Weights.element(weight, fill)
