// Stands in for androidx.compose.ui.Alignment.Companion under the name ui.Alignments.
package ui

import androidx.compose.ui.Alignment

/**
 * Unlike Alignment.Companion, this stub has no bottom alignments (BottomStart, BottomCenter,
 * BottomEnd, Bottom) and no horizontal End.
 */
object Alignments {
    @JvmField val topStart: Alignment = Alignment.TopStart
    @JvmField val topCenter: Alignment = Alignment.TopCenter
    @JvmField val topEnd: Alignment = Alignment.TopEnd
    @JvmField val center: Alignment = Alignment.Center
    @JvmField val centerEnd: Alignment = Alignment.CenterEnd
    @JvmField val centerStart: Alignment = Alignment.CenterStart
    @JvmField val top: Alignment.Vertical = Alignment.Top
    @JvmField val centerVertically: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val start: Alignment.Horizontal = Alignment.Start
    @JvmField val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
    /** The permission dialog's button row and icon-title row (centred vertically), and its column (centred) */
    @JvmField val ROW_BUTTONS: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val ROW_ICON_TEXT: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val COLUMN_CONTENT: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val BOX_CONTENT: Alignment = Alignment.Center
}
