package app.theme

import androidx.compose.ui.unit.Dp
import theme.AppTheme

/** A size from the 360 dp reference scaled to this screen (theme.AppTheme.scaledDp), as ExportDialog and WatermarkPanel import it. */
fun scaledDp(value: Float): Dp = AppTheme.scaledDp(value)
