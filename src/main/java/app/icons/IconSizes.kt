package app.icons

import androidx.compose.ui.unit.Dp
import theme.AppTheme

/** The icon sizes the picker host's buttons take: the steps of an icon model's size (16, 20 and 24, scaled). */
object IconSizes {
    val small: Dp
        get() = AppTheme.scaled(16f)

    val medium: Dp
        get() = AppTheme.scaled(20f)

    val large: Dp
        get() = AppTheme.scaled(24f)
}
