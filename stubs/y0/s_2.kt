// Stands in for R8's y0.s_2, Compose's Color class under its shrunk name. Compiled code reads its
// companion constants as the packed long it passes for Color: d is Color.White (the text colour of
// the "Pro" badge and the beat editor's labels, the stripe over the dark export track), k
// Color.Transparent (the search field's container and indicator lines, the clear stops of a
// media tile's shade, no background or border), l Color.Unspecified (what the compiled colour
// defaults test against, 16); b(color, alpha) is color.copy(alpha). An instance is a
// boxed Color (its packed value), as compiled code puts colours in lists.
package y0

import androidx.compose.ui.graphics.Color

class s_2(@JvmField val value: Long) {
    /** value, under R8's name for the box's getter (ContentLambdaDispatcher 12's colour row unboxes it so) */
    val a: Long get() = value

    companion object {
        /** Color.Black, packed (material-icons' path fill, app/editor/ui/ComposeLambda kind 19) */
        @JvmField
        val b: Long = Color.Black.value.toLong()

        /** Color.White, packed */
        @JvmField
        val d: Long = Color.White.value.toLong()

        /** Color.Red, Green, Blue, Yellow, Cyan and Magenta, packed (the HSL panel's hue row, cross_promo MultiCaseLambda kind 8) */
        @JvmField val e = Color.Red.value.toLong(); @JvmField val f = Color.Green.value.toLong()
        @JvmField val g = Color.Blue.value.toLong(); @JvmField val h = Color.Yellow.value.toLong()
        @JvmField val i = Color.Cyan.value.toLong(); @JvmField val j_2 = Color.Magenta.value.toLong()

        /** Color.Transparent, packed */
        @JvmField
        val k: Long = Color.Transparent.value.toLong()

        /** Color.Unspecified, packed */
        @JvmField
        val l: Long = Color.Unspecified.value.toLong()

        /** Color's equals on the packed value (a Color against a packed colour, as MediaHelper's rows test their tints) */
        @JvmStatic
        fun c(color: Color, other: Long): Boolean = color.value.toLong() == other

        /** color.copy(alpha = alpha), packed */
        @JvmStatic
        fun b(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

        /** the same, for a Color (source-form palettes) */
        @JvmStatic
        fun b(color: Color, alpha: Float): Long = b(color.value.toLong(), alpha)
    }
}
