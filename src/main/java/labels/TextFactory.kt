package labels

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.model2.TextAttributeModel

/** Builds the text models BackgroundPanel's axis rows draw: a text in a style and colour. */
class TextFactory {
    companion object {
        fun styled(text: String, style: TextStyle, color: Color): TextAttributeModel = TextAttributeModel(text, style, color)
    }
}
