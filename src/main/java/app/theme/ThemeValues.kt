package app.theme

import androidx.compose.ui.unit.Dp
import app.model2.ColorName
import theme.AppTheme

// The theme under the names the export dialog reads it by: theme.AppTheme's palette and its sizes
// scaled to the screen.

val appColors: ColorName
    get() = AppTheme.colors

val Float.scaledDp: Dp
    get() = AppTheme.scaledDp(this)
