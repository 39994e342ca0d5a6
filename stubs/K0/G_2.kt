// Stands in for androidx.compose.ui.input.pointer's SuspendingPointerInputFilterKt (R8 name K0.G_2):
// a(modifier, key, block) is pointerInput(key, block).
package K0

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput

object G_2 {
    @JvmStatic
    fun a(modifier: Modifier, key1: Any?, block: Any?): Modifier = modifier.pointerInput(key1, block as PointerInputEventHandler)
}
