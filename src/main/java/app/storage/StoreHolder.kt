package app.storage

import android.content.Context
import app.execution.TaskContext
import app.failures.FailureHandler

/** A store as FileCompressionLambda's other mode builds it: the four parts it is given, held. */
class StoreHolder(
    val taskContext: TaskContext?,
    val context: Context?,
    val source: StoreSource?,
    val failureHandler: FailureHandler?
)
