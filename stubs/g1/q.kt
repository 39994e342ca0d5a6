// Stands in for androidx.compose.ui.text.input.OffsetMapping under its shrunk name g1.q (b = originalToTransformed).
package g1

import androidx.compose.ui.text.input.OffsetMapping

typealias q = OffsetMapping
