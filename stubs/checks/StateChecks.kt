// Stands in for Compose runtime's precondition helper (throwIllegalStateException).
package checks

object StateChecks {
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}

/** The same helper under the name app.callbacks.DispatchLambda calls it by. */
typealias Preconditions = StateChecks
