// Not a library class: EditorContext's source-form parts size their layouts with the Float dp counts
// that data.AppDefaults.scaleDp returns (the compiled form's unboxed Dp); these hand them on to
// Compose's Dp forms.
package app.core2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

fun Modifier.width(value: Float): Modifier = width(value.dp)

fun Modifier.height(value: Float): Modifier = height(value.dp)

fun Modifier.padding(vertical: Float): Modifier = padding(vertical = vertical.dp)

fun Arrangement.spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
