// Stands in for androidx.compose.ui.text.input.OffsetMapping under its shrunk name g1.q (b = originalToTransformed), TextInputService (x_2) and ImeOptions (k).
package g1

import androidx.compose.ui.text.input.OffsetMapping

typealias q = OffsetMapping

/** g1.x_2 TextInputService and g1.k ImeOptions, as ProcessingCoroutine's copy of CoreTextField's input session effect takes them. */
typealias x_2 = androidx.compose.ui.text.input.TextInputService
typealias k = androidx.compose.ui.text.input.ImeOptions
