package font

import androidx.compose.ui.text.font.FontFamily

/** The app's text font (app.canvas.TextStyles); its font files are not in the tree, so the platform default. */
object Fonts {
    @JvmField
    val defaultFont: FontFamily = FontFamily.Default

    /** A medium-weight text in that font (the media picker's retry dialog buttons, fonts.Fonts). */
    @JvmField
    val medium = androidx.compose.ui.text.TextStyle(fontFamily = defaultFont, fontWeight = androidx.compose.ui.text.font.FontWeight.Medium)
}
