package navigation

import com.arkivanov.decompose.router.stack.StackNavigator
import com.arkivanov.decompose.router.stack.bringToFront

object PendingNavigationStore {
    /**
     * Shows [configuration] on top of the stack. A configuration already in the stack is moved to
     * the top, because Decompose requires the configurations of a stack to be unique.
     */
    fun <C : Any> navigate(navigation: StackNavigator<C>, configuration: C) {
        navigation.bringToFront(configuration)
    }
}
