// Stands in for kotlinx.coroutines' CoroutineScope(context) and Job() under the names GestureState calls them by.
package async

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

typealias WorkScope = CoroutineScope

object CoroutineScopes {
    fun scopeOf(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    fun createHandle(): CompletableJob = Job()
}
