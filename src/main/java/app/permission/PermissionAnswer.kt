package app.permission

import android.app.Activity
import permission.PermissionCallback

/** The answer of a permission request (EditorActionHandler kind 5's `CallbackMapper(2, activity, callback)`): granted or not, to [callback]. */
class PermissionAnswer(val kind: Int, val activity: Activity, val callback: (Any?) -> Any?) : PermissionCallback {
    override fun onResult(granted: Boolean) {
        callback(granted)
    }
}

/** Hands the answer on to the caller's callback (kind 5's `DispatchLambda(15, callback)`). */
class AnswerLambda(val kind: Int, val callback: (Any?) -> Any?) : (Any?) -> Any? {
    override fun invoke(granted: Any?): Any? = callback(granted)
}
