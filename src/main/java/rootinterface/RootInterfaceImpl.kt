package rootinterface

import app.editor.callbacks.RootComponent
import app.root.RootInterface
import com.arkivanov.decompose.router.stack.popTo
import com.draranor.video_editor.activity.MainActivity

/**
 * The root component's handle on the screen stack of [activity].
 */
class RootInterfaceImpl(val activity: MainActivity, val kind: Int) : RootInterface {
    /** Pops every screen above the first one. */
    override fun popToRoot() {
        val root: RootComponent = activity.getMainComponent().rootComponent
        root.navigation.popTo(0)
    }
}
