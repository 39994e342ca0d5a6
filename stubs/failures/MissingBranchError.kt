// Stands in for kotlin.NoWhenBranchMatchedException, which a `when` that matches no branch throws.
package failures

fun MissingBranchError(kind: Int): Throwable = NoWhenBranchMatchedException()
