package colors

import androidx.compose.ui.graphics.Color
import model.Palettes

/** The palette's tokens as the radio option (BackgroundPanel.showOption) reads them: the accent's colour, the palette's in force. */
object ColorTokens {
    object accent {
        val color: Color get() = Palettes.current.accent
    }
}
