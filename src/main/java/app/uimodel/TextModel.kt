package app.uimodel

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/** The text model under the name the editor's time labels build it by (EditorTimelineView). */
typealias TextModel = models.TextModel

fun TextModel(text: String, style: TextStyle, color: Color, padding: PaddingValues) =
    models.TextModel(text, style, color, padding = padding)
