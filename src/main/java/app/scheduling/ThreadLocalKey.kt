/*
 * Coroutine context key that, as a data class, equals any key wrapping the same ThreadLocal.
 */
package app.scheduling

import kotlin.coroutines.CoroutineContext

data class ThreadLocalKey(val threadLocal: ThreadLocal<*>) : CoroutineContext.Key<CoroutineContext.Element>
