// Stands in for kotlinx.coroutines' Job() and CoroutineScope(context) under the name coroutines.Scopes.
package coroutines

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

object Scopes {
    @JvmStatic
    fun newJob(): CompletableJob = Job()

    @JvmStatic
    fun scopeOf(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    @JvmStatic
    fun create(context: CoroutineContext): CoroutineScope = CoroutineScope(context)
}
