// Stands in for a kotlinx.coroutines Job (R8 name cc.e0_2; Job.cancel(cause) is renamed i(cause)),
// as the suspend glue that signals one when it is done takes it. It wraps the real Job and hands
// the call on to it.
package cc

import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

class e0_2(@JvmField val job: Job) {

    /** Job.cancel(cause) */
    fun i(cause: CancellationException?) = job.cancel(cause)
}
