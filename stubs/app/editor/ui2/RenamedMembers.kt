// Stands in for Modifier.background as IconComposeLambda calls it with a packed colour (y0.s_2's Long, Color's value).
package app.editor.ui2

import androidx.compose.foundation.background
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

fun Modifier.background(color: Long, shape: Shape): Modifier = background(Color(color.toULong()), shape)
