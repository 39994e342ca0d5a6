package app.chart.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

// BackgroundPanel's source-form parts (the export screen's top bar, the outputs list's toolbar) size
// with the Float dp counts of data.AppDefaults.scaledDp, as app.core2's SourceSizes hand on for EditorContext.
fun Modifier.padding(horizontal: Float): Modifier = padding(horizontal = horizontal.dp)

fun Modifier.size(width: Float, height: Float): Modifier = size(width.dp, height.dp)
