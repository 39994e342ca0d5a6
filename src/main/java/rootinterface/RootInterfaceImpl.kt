package rootinterface

import app.editor.callbacks.RootComponent
import com.arkivanov.decompose.router.stack.popTo
import com.draranor.video_editor.activity.MainActivity

/**
 * The root component's handle on the screen stack of [activity].
 */
class RootInterfaceImpl(val activity: MainActivity, val kind: Int) {
    /** Pops every screen above the first one. */
    fun popToRoot() {
        val root: RootComponent = activity.getMainComponent().rootComponent
        root.navigation.popTo(0)
    }
}
