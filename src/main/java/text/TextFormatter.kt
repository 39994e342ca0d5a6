package text

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

/** Builds a label followed by a value in a highlight colour (app.denoise.ComposeLambda kind 9). */
class TextFormatter {
    fun highlighted(label: String, value: String, color: Color): AnnotatedString = buildAnnotatedString {
        append(label)
        withStyle(SpanStyle(color = color)) { append(value) }
    }
}
