package callbacks

import android.app.Activity

/** EditorActivity's entry in com.bumptech.glide.d_2.b: it hands on its activity (kind 26), as MediaHelper's currentActivity() reads it. */
class ActivityCallback(val activity: Activity, val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(first: Any?, second: Any?): Any? = activity
}
