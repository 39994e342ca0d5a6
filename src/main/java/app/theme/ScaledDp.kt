package app.theme

import androidx.compose.ui.unit.Dp
import app.model2.ColorName
import theme.AppTheme

/** A size from the 360 dp reference scaled to this screen (theme.AppTheme.scaledDp), as ExportDialog and WatermarkPanel import it. */
fun scaledDp(value: Float): Dp = AppTheme.scaledDp(value)

/** The same as a property of the size (ExportDialog's `52f.scaledDp`). */
val Float.scaledDp: Dp
    get() = AppTheme.scaledDp(this)

/** The palette in force, as ExportDialog reads it. */
val appColors: ColorName
    get() = AppTheme.colors
