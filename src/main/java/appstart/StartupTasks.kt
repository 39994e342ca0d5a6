package appstart

import bridge.AndroidInterfaceHolder
import java.io.File

/** Work done once per start, after the SDKs: the app's folders exist. */
object StartupTasks {
    fun execute() {
        val activity = AndroidInterfaceHolder.androidInterface?.activity ?: return
        File(activity.filesDir, "InternalVideoDirectory").mkdirs()
    }
}
