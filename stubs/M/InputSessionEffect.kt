@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

// Stands in for CoreTextField's input session effect parts under their shrunk names: M.t_2 (kind 0)
// its collector that starts or ends the input session as the field turns writeable, M.L_2.k its
// endInputSession (both the library's own, private there, reached by reflection).
package M

import f0.compose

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
    /** TextFieldCursorHandle(manager), in compiled form (MultiLambda kind 9 is its restart) */
    fun g(manager: TextFieldSelectionManager, composer: f0.r_2, changed: Int) =
        composer.compose(changed) { androidx.compose.foundation.text.TextFieldCursorHandle(manager) }

    fun k(state: LegacyTextFieldState) {
        Class.forName("androidx.compose.foundation.text.CoreTextFieldKt")
            .getDeclaredMethod("endInputSession", LegacyTextFieldState::class.java).apply { isAccessible = true }.invoke(null, state)
    }
}
