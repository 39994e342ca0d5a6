package app.ui.model

import androidx.compose.ui.text.TextStyle
import app.model2.TextAttributeModel

/** A labelled button's model as WatermarkPanel's rows build and draw it (a clickable text of the kit). */
typealias ButtonModel = TextAttributeModel

/** The compiled default-argument form (label, icon, colour; the rest defaulted): the label in the colour. */
@Suppress("UNUSED_PARAMETER")
fun ButtonModel(label: String, lines: Int, icon: String?, color: Any, style: Any?, a: Int, b: Int, c: Any?, d: Int, mask: Int): ButtonModel =
    models.TextModel(label, TextStyle.Default, color)
