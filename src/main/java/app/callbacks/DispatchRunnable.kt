/*
 * Holds an integer kind and two objects, and when run casts them to the types the chosen branch
 * expects and makes one call with them. The calls include a font callback, a job completion, a
 * split failure, token listeners, a crop path, a cache clear and a reward toast. Kinds 0 and 10
 * are the steps SerialExecutor queues: they run a task and then ask that executor for its next
 * one. The secondary constructor builds the kind 10 form, with the task in first and the executor
 * in second.
 */
package app.callbacks

import android.app.job.JobParameters
import android.app.job.JobService
import android.graphics.Typeface
import android.util.LongSparseArray
import android.widget.Toast
import backnav.BackActivity
import backnav.BackDispatcher
import platform.AndroidInterface
import analytics.Analytics as EventLogger
import cache.CacheCleaner
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import com.google.firebase.appcheck.AppCheckTokenResult
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.google.firebase.database.android.AndroidAppCheckTokenProvider
import com.google.firebase.database.android.AndroidAuthTokenProvider
import com.google.firebase.database.core.TokenProvider
import com.google.firebase.internal.InternalTokenResult
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.`RemoteConfigKt$configUpdates$1$registration$1`
import crop.CropFrameView
import effects.RewardRequest
import flow.FlowProducer
import app.fonts.FontCallback
import org.draranor.cross_promo.R
import bridge.AndroidInterfaceHolder
import shapes.CropPath
import split.SplitListener
import strings.ContextStrings
import theme.ThemeKey

// Runs one of several small tasks, chosen by kind, on the two stored objects.
class DispatchRunnable : Runnable {

    /**
     * Selects the branch in run; any value outside 0 to 11 takes the reward branch.
     */
    @JvmField val kind: Int
    @JvmField val first: Any?
    @JvmField val second: Any?

    constructor(kind: Int, first: Any?, second: Any?) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Used by SerialExecutor's TaskExecutor mode; it fills the fields in the same layout as kind
     * 0, with the task first and the executor second.
     */
    constructor(executor: SerialExecutor, task: Runnable) {
        kind = 10
        second = executor
        first = task
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                val task = first as Runnable
                val executor = second as SerialExecutor
                // scheduleNext sits in finally so the executor's queue moves on even when the task
                // throws; without it, a failing task would leave the executor marked active and
                // stall every later task.
                try {
                    task.run()
                } finally {
                    executor.scheduleNext()
                }
            }

            1 -> {
                (first as FontCallback).onFontLoaded(second as Typeface?)
            }

            // Tells the job scheduler the job is done, passing false so the job is not
            // rescheduled.
            2 -> {
                val service: JobService = first as JobInfoSchedulerService
                val parameters = second as JobParameters?
                service.jobFinished(parameters, false)
            }

            // A null message is reported to the listener as "Split error".
            3 -> {
                val listener = first as SplitListener
                val message = second as String?
                listener.onFailure(message ?: "Split error")
            }

            4 -> {
                BackActivity.`_access$addObserverForBackInvoker`(first as BackActivity, second as BackDispatcher?)
            }

            5 -> {
                UserMetadata.b(first as UserMetadata?, second as List<Nothing>?)
            }

            6 -> {
                AndroidAppCheckTokenProvider.f(
                    first as TokenProvider.TokenChangeListener?,
                    second as AppCheckTokenResult?
                )
            }

            7 -> {
                AndroidAuthTokenProvider.c(
                    first as TokenProvider.TokenChangeListener?,
                    second as InternalTokenResult?
                )
            }

            8 -> {
                `RemoteConfigKt$configUpdates$1$registration$1`.a(first as FlowProducer?, second as ConfigUpdate?)
            }

            9 -> {
                (first as CropFrameView).applyPath(second as CropPath?)
            }

            // The same run-then-advance step as kind 0, used by executors built with a
            // TaskExecutor.
            10 -> {
                val executor = second as SerialExecutor
                val task = first as Runnable
                try {
                    task.run()
                } finally {
                    executor.scheduleNext()
                }
            }

            11 -> {
                CacheCleaner.clear(first as ThemeKey?, second as LongSparseArray<*>?)
            }

            else -> {
                // The request is only type-checked here; the callback held in second is what gets
                // run.
                first as RewardRequest
                // An app.editor.callbacks.ActionHandler (not in the build), read as the function it is.
                val callback = second as () -> Any?
                val androidInterface: AndroidInterface = AndroidInterfaceHolder.instance
                    ?: throw Exception("AndroidInterface not initialized")
                // Each of the two interface lookups throws if the holder has no instance, and the
                // toast uses the application context taken from the first lookup.
                val applicationContext = androidInterface.context.applicationContext
                val current: AndroidInterface = AndroidInterfaceHolder.instance
                    ?: throw Exception("AndroidInterface not initialized")
                Toast.makeText(
                    applicationContext,
                    ContextStrings.getString(current.context, R.string.rewarded),
                    Toast.LENGTH_SHORT
                ).show()
                // The toast is shown and the event logged before the callback runs, so both have
                // already happened if the callback throws.
                EventLogger.logEvent("rewarded_ad_activity_event", "rewarded", false)
                callback.invoke()
            }
        }
    }
}
