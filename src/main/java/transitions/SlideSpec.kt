package transitions

import com.draranor.editor.data.models.Configuration

/**
 * The stack transformer the older root's callbacks hand to its navigation (setTransition, i.e.
 * StackNavigator.navigate): home on top, as RootComponent.navigateToHome's pushToFront has it.
 * [kind] and [variant] are the merged lambda's ids; each call site has its own.
 */
class SlideSpec(val kind: Int, val variant: Int) : (List<Configuration>) -> List<Configuration> {
    override fun invoke(stack: List<Configuration>): List<Configuration> =
        stack.filterNot { it == Configuration.Home } + Configuration.Home
}
