// Stands in for R8's y0.s_2, Compose's Color class under its shrunk name. Compiled code reads its
// companion constants as the packed long it passes for Color. d is Color.White (the text colour of
// the "Pro" badge and the beat editor's labels, the stripe over the dark export track), k is
// Color.Unspecified (no colour: the outline of a filled button, no tint).
package y0

import androidx.compose.ui.graphics.Color

class s_2 private constructor() {
    companion object {
        /** Color.White, packed */
        @JvmField
        val d: Long = Color.White.value.toLong()

        /** Color.Unspecified, packed */
        @JvmField
        val k: Long = Color.Unspecified.value.toLong()
    }
}
