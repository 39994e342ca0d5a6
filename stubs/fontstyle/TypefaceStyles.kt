@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

// Stands in for Compose ui-text's getAndroidTypefaceStyle (internal to Compose) under the name fontstyle.TypefaceStyles.
package fontstyle

import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.getAndroidTypefaceStyle

object TypefaceStyles {
    /** The android.graphics.Typeface style of a weight and a style (given as its value). */
    fun styleOf(weight: FontWeight, style: Int): Int = getAndroidTypefaceStyle(weight, FontStyle(style))
}
