package app.ui.dimens

import androidx.compose.ui.graphics.Color

/** The running theme's palette read at each use (theme.defaultLocale), as Dimens.palette hands it to the chart detail's labels (BackgroundPanel.renderDetail). */
object ThemePalette {
    val textColor: Color get() = theme.defaultLocale.textColor
}
