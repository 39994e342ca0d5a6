// Stands in for the unidentified dimension holder c8.a_2: b, the clickable icon's size (Material's 24 dp icon size; the real value is unknown).
package c8

import androidx.compose.ui.unit.dp

object a_2 {
    val b = 24.dp
}
