// Stands in for kotlinx.coroutines.CancellableContinuation under its shrunk name cc.g_2.
package cc

typealias g_2<T> = kotlinx.coroutines.CancellableContinuation<T>
