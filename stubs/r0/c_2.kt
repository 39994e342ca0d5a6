// Stands in for androidx.compose.ui.Alignment.Companion (R8 name r0.c_2): the alignments the
// compiled-form layouts read under R8's field names.
package r0

import androidx.compose.ui.Alignment

object c_2 {
    /** Alignment.TopStart */
    @JvmField
    val r: Alignment = Alignment.TopStart

    /** Alignment.CenterStart */
    @JvmField
    val u: Alignment = Alignment.CenterStart

    /** Alignment.Center */
    @JvmField
    val v: Alignment = Alignment.Center

    /** Alignment.CenterEnd */
    @JvmField
    val w: Alignment = Alignment.CenterEnd

    /** Alignment.BottomCenter */
    @JvmField
    val y: Alignment = Alignment.BottomCenter

    /** Alignment.Top */
    @JvmField
    val A: Alignment.Vertical = Alignment.Top

    /** Alignment.CenterVertically */
    @JvmField
    val B: Alignment.Vertical = Alignment.CenterVertically

    /** Alignment.Start */
    @JvmField
    val D: Alignment.Horizontal = Alignment.Start

    /** Alignment.CenterHorizontally */
    @JvmField
    val E: Alignment.Horizontal = Alignment.CenterHorizontally

    /** Alignment.End (the next field in the companion's order; the export dialog's FAQ header row) */
    @JvmField
    val F: Alignment.Horizontal = Alignment.End
}
