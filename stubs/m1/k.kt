// Stands in for androidx.compose.ui.text.style.TextAlign's box (R8 name m1.k): k(value) is the
// TextAlign of that packed value (1 Left ... 6 End), as text.TextStyleFactory maps them.
package m1

import androidx.compose.ui.text.style.TextAlign

fun k(value: Int): TextAlign = text.TextStyleFactory.textAlignOf(value)
