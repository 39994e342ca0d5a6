// Stands in for Play in-app review's manager, request and exception (com.google.android.play:review is not served here); with no Play Store on this machine the manager has no service.
package review

import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.TaskCompletionSource
import logging.PlayLogger
import reviewservice.ServiceClient

/** The review manager of [packageName]; [service] is the Play Store's review service, null without one. */
class ReviewManagerImpl(val packageName: String, val service: ServiceClient? = null) {
    companion object {
        val logger = PlayLogger("ReviewService")
    }
}

class ReviewException(status: Status) : ApiException(status)

/** A review-flow request to the Play Store's service; with none to answer, it fails its task. */
class ReviewRequest(val manager: ReviewManagerImpl, val source: TaskCompletionSource<Any?>, val result: TaskCompletionSource<Any?>) : Runnable {
    override fun run() {
        result.trySetException(ReviewException(Status(-1, "Review service unavailable")))
    }
}
