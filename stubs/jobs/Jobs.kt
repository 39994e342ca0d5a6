// kotlinx.coroutines' job types under the names ktor's engine-job handlers (app.callbacks.DispatchLambda kinds 21-23)
// use: the request job (a CompletableJob, whose cancelJob is complete), the completion handle, and Job.cancel(message, cause).
package jobs

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel

typealias JobBase = kotlinx.coroutines.CompletableJob
typealias EngineJob = kotlinx.coroutines.CompletableJob
typealias Disposable = kotlinx.coroutines.DisposableHandle

object JobCancellation {
    fun cancel(job: Job, message: String, cause: Throwable?) = job.cancel(message, cause)
}
