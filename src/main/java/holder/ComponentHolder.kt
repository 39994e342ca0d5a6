package holder

import android.app.Activity
import android.view.WindowManager

/**
 * Holds what keeps the device awake during an export (the wake lock manager in [value]).
 */
class ComponentHolder {
    var value: Any? = null

    /**
     * Drops the held component and lets the screen turn off again (on the activity's thread: the
     * export service calls this from its own).
     */
    fun clear(activity: Activity) {
        value = null
        activity.runOnUiThread { activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) }
    }

    /** Called when an export ends (finished or cancelled): as [clear]. */
    fun refresh(activity: Activity) {
        clear(activity)
    }
}
