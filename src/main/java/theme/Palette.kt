package theme

import androidx.compose.ui.graphics.Color

/** The palettes app.denoise.ComposeLambda kind 9 reads: the default one's highlight is the theme's. */
enum class Palette {
    DEFAULT;

    val highlightColor: Color
        get() = AppTheme.colors.highlight
}
