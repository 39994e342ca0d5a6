/*
 * Pairs a font's display title with its text appearance.
 */
package app.model2

import text.TextAppearance

data class TextFontModel(
   val fontTitle : String,
   val fontStyle : TextAppearance
)
