// Stands in for kotlinx.coroutines' Dispatchers.Main under the name the billing manager uses.
package scheduling

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

object MainDispatcher {
    val instance: MainCoroutineDispatcher get() = Dispatchers.Main
}
