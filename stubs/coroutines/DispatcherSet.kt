// Stands in for kotlinx.coroutines.Dispatchers.Default under the name coroutines.DispatcherSet (BackgroundPanel).
package coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherSet {
    @JvmField
    val defaultPool: CoroutineDispatcher = Dispatchers.Default
}
