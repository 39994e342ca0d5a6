// Stands in for the compiled composables' unmatched-`when` throw (R8-merged): closes the group the branch opens
// under its key, then gives kotlin.NoWhenBranchMatchedException to throw.
package support

import f0.r_2

object WhenErrors {
    fun noMatchingBranch(key: Int, composer: r_2, changed: Boolean): Throwable {
        composer.W(key)
        composer.p(changed)
        return NoWhenBranchMatchedException()
    }
}
