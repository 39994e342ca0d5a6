// Stands in for Compose ui-text's PlatformTypefaces (its pre-28 form, variant 16, and its API 28 form) and the font
// caches' lock object, which R8 merged into one class, under the name DispatchLambda's font kinds (18, 19) use.
package typefaces

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontWeight
import fontstyle.TypefaceStyles

class TypefaceFactory(@JvmField val variant: Int) {
    companion object {
        /** PlatformTypefacesApi's createAndroidTypefaceUsingTypefaceStyle: the family by name with the nearest Typeface style. */
        fun createTypeface(familyName: String?, weight: FontWeight, style: Int): Typeface {
            if (style == 0 && weight == FontWeight.Normal && familyName.isNullOrEmpty()) return Typeface.DEFAULT
            val targetStyle = TypefaceStyles.styleOf(weight, style)
            return if (familyName.isNullOrEmpty()) Typeface.defaultFromStyle(targetStyle) else Typeface.create(familyName, targetStyle)
        }

        /** PlatformTypefacesApi28's createAndroidTypefaceApi28: the family by name at the exact weight, italic for style 1. */
        fun createStyledTypeface(familyName: String?, weight: FontWeight, style: Int): Typeface {
            if (style == 0 && weight == FontWeight.Normal && familyName.isNullOrEmpty()) return Typeface.DEFAULT
            val family = if (familyName == null) Typeface.DEFAULT else Typeface.create(familyName, Typeface.NORMAL)
            return Typeface.create(family, weight.weight, style == 1)
        }
    }
}
