// Stands in for kotlinx.coroutines.Job under its shrunk name cc.e0_2; R8 renamed
// Job.cancel(CancellationException?) to `i`, which hands on to the real cancel.
package cc

import kotlinx.coroutines.Job
import kotlin.coroutines.cancellation.CancellationException

typealias e0_2 = Job

fun e0_2.i(cause: CancellationException?) = cancel(cause)
