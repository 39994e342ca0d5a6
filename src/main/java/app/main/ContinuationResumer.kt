package app.main

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import permission.PermissionCallback

/** Resumes the waiting permission request (TaggedWrapper.requestAudioPermission) with the answer. */
class ContinuationResumer(private val continuation: Continuation<Boolean>, private val kind: Int) : PermissionCallback {
    override fun onResult(granted: Boolean) {
        continuation.resume(granted)
    }
}
