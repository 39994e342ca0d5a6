package app.editor.callbacks

import com.arkivanov.decompose.router.stack.StackNavigator
import com.draranor.editor.data.models.Configuration

/** The completion the older root's callbacks hand to navigate with a SlideSpec: nothing to report. */
class TransitionSpec(val kind: Int, val variant: Int) : (List<Configuration>, List<Configuration>) -> Unit {
    override fun invoke(newStack: List<Configuration>, oldStack: List<Configuration>) = Unit
}

/** StackNavigator.navigate under the name the older root's callbacks call it by. */
fun StackNavigator<Configuration>.setTransition(
    transformer: (List<Configuration>) -> List<Configuration>,
    onComplete: (List<Configuration>, List<Configuration>) -> Unit,
) = navigate(transformer, onComplete)
