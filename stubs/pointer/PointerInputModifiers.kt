// Stands in for Compose's PointerInputChange and Modifier.pointerInput under the names GestureState calls them by.
package pointer

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput

typealias PointerChange = androidx.compose.ui.input.pointer.PointerInputChange

object PointerInputModifiers {
    fun installHandler(modifier: Modifier, key: Any?, handler: PointerInputEventHandler): Modifier =
        modifier.pointerInput(key, handler)
}
