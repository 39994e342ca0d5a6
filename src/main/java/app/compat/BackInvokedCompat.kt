/*
 * Static wrappers around Android platform calls: the activity's back dispatcher, a typed Bundle
 * read, two AccessibilityNodeInfo properties, and adding or removing an OnBackInvokedCallback. The
 * view-based pair looks up the dispatcher from a View and registers at overlay priority. The
 * untyped dispatcher pair registers at default priority after casting its arguments.
 */
package app.compat

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher
import androidx.activity.result.ActivityResult

object BackInvokedCompat {

    @JvmStatic
    fun getDispatcher(activity: Activity): OnBackInvokedDispatcher {
        return activity.onBackInvokedDispatcher
    }

    @JvmStatic
    fun getParcelable(bundle: Bundle, key: String): Any? {
        // Reads the entry as an ActivityResult whatever the key, so a missing entry or one of
        // another type comes back null.
        return bundle.getParcelable(key, ActivityResult::class.java)
    }

    @JvmStatic
    fun getNodeUniqueId(info: AccessibilityNodeInfo): String? {
        return info.uniqueId
    }

    @JvmStatic
    fun isNodeTextSelectable(info: AccessibilityNodeInfo): Boolean {
        return info.isTextSelectable
    }

    @JvmStatic
    fun registerBackCallback(view: View, callback: OnBackInvokedCallback?) {
        // A null callback does nothing, and nothing is registered when the view yields no
        // dispatcher.
        if (callback != null) {
            view.findOnBackInvokedDispatcher()?.registerOnBackInvokedCallback(
                OnBackInvokedDispatcher.PRIORITY_OVERLAY,
                callback
            )
        }
    }

    @JvmStatic
    fun unregisterBackCallback(view: View, callback: OnBackInvokedCallback?) {
        if (callback != null) {
            view.findOnBackInvokedDispatcher()?.unregisterOnBackInvokedCallback(callback)
        }
    }

    @JvmStatic
    fun registerDispatcherCallback(dispatcher: Any, callback: Any) {
        (dispatcher as OnBackInvokedDispatcher).registerOnBackInvokedCallback(
            OnBackInvokedDispatcher.PRIORITY_DEFAULT,
            callback as OnBackInvokedCallback
        )
    }

    @JvmStatic
    fun unregisterDispatcherCallback(dispatcher: Any, callback: Any) {
        (dispatcher as OnBackInvokedDispatcher).unregisterOnBackInvokedCallback(
            callback as OnBackInvokedCallback
        )
    }
}
