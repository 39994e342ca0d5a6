// Stands in for kotlinx.coroutines.Job.Key (R8 name cc.u_2, its instance s).
package cc

import kotlinx.coroutines.Job

object u_2 {
    @JvmField
    val s: Job.Key = Job.Key
}
