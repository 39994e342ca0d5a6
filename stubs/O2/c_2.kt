// Stands in for R8's merged exception class O2.c_2: O2.c_2(0), thrown where a `when` over an enum
// matches no branch, is kotlin.NoWhenBranchMatchedException.
package O2

@Suppress("UNUSED_PARAMETER")
fun c_2(kind: Int): Throwable = NoWhenBranchMatchedException()
