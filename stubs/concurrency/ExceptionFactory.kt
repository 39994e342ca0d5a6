// Stands in for kotlinx.coroutines' CancellationException(message, cause) under the R8 name concurrency.ExceptionFactory (app/render/TaskDispatcher kind 10).
package concurrency

object ExceptionFactory {
    fun create(message: String?, cause: Throwable?): Throwable = kotlinx.coroutines.CancellationException(message, cause)
}
