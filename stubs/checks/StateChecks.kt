// Stands in for Compose runtime's precondition helper (throwIllegalStateException).
package checks

object StateChecks {
    fun fail(message: String): Nothing = throw IllegalStateException(message)
}
