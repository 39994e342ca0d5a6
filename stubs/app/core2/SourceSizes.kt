// Not a library class: EditorContext's source-form parts size their layouts with the Float dp counts
// that data.AppDefaults.scaleDp returns (the compiled form's unboxed Dp); these hand them on to
// Compose's Dp forms. Its timeline drag measures pixels as AppTheme.scaled(x) * density, a Dp whose
// value is the pixel count, against Float positions: the operators below take that value.
package app.core2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

fun Modifier.width(value: Float): Modifier = width(value.dp)

fun Modifier.height(value: Float): Modifier = height(value.dp)

fun Modifier.padding(vertical: Float): Modifier = padding(vertical = vertical.dp)

fun Arrangement.spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

operator fun Float.minus(other: Dp): Float = this - other.value

operator fun Float.compareTo(other: Dp): Int = compareTo(other.value)

operator fun Dp.plus(other: Float): Float = value + other
