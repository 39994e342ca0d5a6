package specs

import app.model2.ColorName
import theme.AppTheme

/** The palette in force, under the name the welcome card reads. */
object Palette {
    val colors: ColorName
        get() = AppTheme.colors
}
