package font

import androidx.compose.ui.text.font.FontFamily

/** The app's text font (app.canvas.TextStyles); its font files are not in the tree, so the platform default. */
object Fonts {
    @JvmField
    val defaultFont: FontFamily = FontFamily.Default
}
