// Stands in for kotlinx.coroutines' Dispatchers.IO under the name dispatchers.IoScheduler.instance
// (app.editor.MultiCaseLambda).
package dispatchers

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object IoScheduler {
    @JvmStatic
    val instance: CoroutineDispatcher get() = Dispatchers.IO
}
