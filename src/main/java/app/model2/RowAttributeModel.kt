/*
 * Holds the spacing, modifier, horizontal arrangement and vertical alignment that a row is laid
 * out with.
 */
package app.model2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The Dp constructor drops the fraction, so 8.5.dp becomes space 8, and verticalAlignment keeps
 * its default.
 */
data class RowAttributeModel(
    val space: Int = 0,
    val modifier: Modifier,
    val horizontalArrangement : Arrangement.Horizontal = F.k.e,
    val verticalAlignment: Alignment.Vertical = r0.c_2.B
) {
    /** The spacing as a Dp, as ContentPanel's menu rows pass it. */
    constructor(space: androidx.compose.ui.unit.Dp, modifier: Modifier, horizontalArrangement: Arrangement.Horizontal) :
        this(space.value.toInt(), modifier, horizontalArrangement)
}
