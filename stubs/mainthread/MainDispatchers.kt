// Stands in for kotlinx.coroutines.Dispatchers.Main under the name mainthread.MainDispatchers (BackgroundPanel).
package mainthread

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object MainDispatchers {
    val main: MainCoroutineDispatcher
        get() = Dispatchers.Main
}
