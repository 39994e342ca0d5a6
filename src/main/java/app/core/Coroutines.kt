package app.core

import android.util.Log
import kotlinx.coroutines.CoroutineExceptionHandler

/** The exception handler of billing.MediaPickerView's IO and main scopes: a failed job is logged. */
object Coroutines {
    val errorHandler = CoroutineExceptionHandler { _, e -> Log.e("Coroutines", "job failed", e) }
}
