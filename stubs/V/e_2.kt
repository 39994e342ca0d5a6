@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

// Stands in for R8's class V.e_2: CoreTextField's setSelection semantics action as app/editor/ui/ComposeLambda kind 10
// holds it: L its offsetMapping, K enabled, I the value, M the selection manager, J the LegacyTextFieldState.
package V

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue

class e_2(
    @JvmField val L: OffsetMapping,
    @JvmField val K: Boolean,
    @JvmField val I: TextFieldValue,
    @JvmField val M: TextFieldSelectionManager,
    @JvmField val J: LegacyTextFieldState,
)
