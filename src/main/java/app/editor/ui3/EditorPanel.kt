package app.editor.ui3

import app.editor.callbacks.NavigationIntent
import app.editor.callbacks.RootComponent
import bridge.AndroidInterfaceHolder
import platform.AndroidInterface

/**
 * Kind 6 is the app's main component, built by MainActivity.onCreate: it holds the root
 * component, the navigation state shared by the screens and the activity's AndroidInterface.
 * Other kinds are panels of the editor (see its callers in dispatch/, app/editor/state/).
 */
class EditorPanel(val kind: Int) {

    lateinit var rootComponent: RootComponent

    val navigationIntent = NavigationIntent()

    /** The running activity's interface, registered by MainActivity before this is built. */
    val androidInterface: AndroidInterface
        get() = AndroidInterfaceHolder.androidInterface
            ?: throw Exception("AndroidInterface not initialized")

    /** Waits for the answer of the system dialog that MainActivity gets as request 120. */
    var settingsResultCallback: ((Boolean) -> Unit)? = null

    /** Hands the dialog's answer to the waiting caller, once. */
    fun onSettingsResult(granted: Boolean) {
        val callback = settingsResultCallback
        settingsResultCallback = null
        callback?.invoke(granted)
    }
}
