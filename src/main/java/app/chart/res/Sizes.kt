package app.chart.res

import androidx.compose.ui.unit.Dp
import theme.scaleDp

/** A size from the 360 dp reference, scaled to this screen. */
fun scaledDp(value: Float): Dp = scaleDp(value)
