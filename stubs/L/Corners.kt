// Stands in for androidx.compose.foundation.shape's CornerSize(size) (R8 name L.c_2, the Dp as a plain
// float) and RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart) over four corners (L.e_2).
package L

import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

fun c_2(size: Float): CornerSize = CornerSize(size.dp)

fun e_2(topStart: CornerSize, topEnd: CornerSize, bottomEnd: CornerSize, bottomStart: CornerSize): RoundedCornerShape =
    RoundedCornerShape(topStart, topEnd, bottomEnd, bottomStart)
