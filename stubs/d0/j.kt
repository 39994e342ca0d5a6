// Stands in for the coroutine body R8 merged as d0.j; kind 3 is Recomposer.recompositionRunner's inner
// block runner (block(parentFrameClock)), the library's own class made by reflection.
package d0

import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.Recomposer
import kotlin.coroutines.Continuation

@Suppress("UNUSED_PARAMETER")
fun j(block: Any, frameClock: MonotonicFrameClock, completion: Continuation<*>?, kind: Int): Any =
    Class.forName("${Recomposer::class.java.name}\$recompositionRunner\$2\$2").declaredConstructors.single()
        .apply { isAccessible = true }.newInstance(block, frameClock, completion)
