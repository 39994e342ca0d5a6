@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

// Stands in for CoreTextField's input session effect parts under their shrunk names: M.t_2 (kind 0)
// its collector that starts or ends the input session as the field turns writeable, M.L_2.k its
// endInputSession (both the library's own, private there, reached by reflection).
package M

import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.TextInputService
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun t_2(state: LegacyTextFieldState, textInputService: TextInputService?, manager: TextFieldSelectionManager, imeOptions: ImeOptions, kind: Int): FlowCollector<Any?> =
    Class.forName("androidx.compose.foundation.text.CoreTextFieldKt\$CoreTextField\$5\$1\$2").declaredConstructors.single()
        .apply { isAccessible = true }.newInstance(state, textInputService, manager, imeOptions) as FlowCollector<Any?>

object L_2 {
    fun k(state: LegacyTextFieldState) {
        Class.forName("androidx.compose.foundation.text.CoreTextFieldKt")
            .getDeclaredMethod("endInputSession", LegacyTextFieldState::class.java).apply { isAccessible = true }.invoke(null, state)
    }
}
