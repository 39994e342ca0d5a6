// Shrunk name of kotlinx.coroutines' CompletableDeferred (R8 name cc.m_2): S = complete.
package cc

import kotlinx.coroutines.CompletableDeferred

typealias m_2 = CompletableDeferred<Any?>

fun CompletableDeferred<Any?>.S(value: Any?): Boolean = complete(value)
