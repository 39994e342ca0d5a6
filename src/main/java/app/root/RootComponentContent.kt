package app.root

import androidx.compose.runtime.currentComposer
import app.editor.callbacks.RootComponent
import com.arkivanov.decompose.extensions.compose.stack.Children
import com.arkivanov.decompose.extensions.compose.subscribeAsState
import f0.compose
import f0.r_2

/** The root's content in compiled form (ComposeContentLambda 12 hands kind 1 to the themed host): its screen stack, as renderThemedRoot shows it. */
class RootComponentContent(private val root: RootComponent, private val kind: Int) : Function2<Any?, Any?, Any?> {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        (composer as r_2).compose(changed as Int) {
            Children(stack = root.childStack.subscribeAsState().value) { child -> child.instance.Content() }
        }
        return Unit
    }
}
