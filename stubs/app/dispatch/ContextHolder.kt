// Stands in for the unidentified holder of the coroutine context that ValueWriter's mode 8 makes its scope with (the main dispatcher).
package app.dispatch

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

object ContextHolder {
    val context: CoroutineContext get() = Dispatchers.Main
}
