// Stands in for kotlinx.coroutines' MainDispatcherLoader under the name dispatch.MainDispatcherHolder:
// its dispatcher is Dispatchers.Main.
package dispatch

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object MainDispatcherHolder {
    @JvmField
    val dispatcher: MainCoroutineDispatcher = Dispatchers.Main
}
