// Stands in for kotlinx.coroutines' CancellableContinuation (a waiting request) and
// CompletableDeferred's constructor under the names WrapperHandler uses.
package coroutines

typealias CancellableWaiter = kotlinx.coroutines.CancellableContinuation<Unit>

object Completables {
    fun create() = CoroutineScopes.newDeferred()
}
