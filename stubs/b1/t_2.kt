// Stands in for androidx.compose.ui.text.ParagraphIntrinsics (R8 name b1.t_2) under R8's member names:
// a = hasStaleResolvedFonts, b = minIntrinsicWidth, c = maxIntrinsicWidth (BackgroundPanel's
// MultiParagraphIntrinsics kind implements them).
package b1

import androidx.compose.ui.text.ParagraphIntrinsics

interface t_2 : ParagraphIntrinsics {
    fun a(): Boolean

    fun b(): Float

    fun c(): Float

    override val hasStaleResolvedFonts: Boolean get() = a()

    override val minIntrinsicWidth: Float get() = b()

    override val maxIntrinsicWidth: Float get() = c()
}
