// Stands in for Play Core's service-connection client and its posted task (com.google.android.play:review is not served here).
package reviewservice

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.TaskCompletionSource

/** A connection to a Play service: its handler and the task sources waiting on it, under [lock]. */
class ServiceClient {
    val lock = Any()
    val pendingSources = HashSet<TaskCompletionSource<*>>()
    private val handler = Handler(Looper.getMainLooper())

    fun handler(): Handler = handler
}

/** Runs [request] on the client's handler. */
class ServiceTask(val client: ServiceClient, val source: TaskCompletionSource<*>, val result: TaskCompletionSource<*>, val request: Runnable) : Runnable {
    override fun run() = request.run()
}
