package navigation

import com.arkivanov.decompose.router.stack.StackNavigator
import com.arkivanov.decompose.router.stack.bringToFront
import com.arkivanov.decompose.router.stack.pop

object PendingNavigationStore {
    /**
     * Shows [configuration] on top of the stack. A configuration already in the stack is moved to
     * the top, because Decompose requires the configurations of a stack to be unique.
     */
    fun <C : Any> navigate(navigation: StackNavigator<C>, configuration: C) {
        navigation.bringToFront(configuration)
    }

    /** navigate, as the older root's callbacks push a screen. */
    fun <C : Any> pushScreen(navigation: StackNavigator<C>, configuration: C) = navigate(navigation, configuration)

    /** Pops the top screen (the older root's callbacks). */
    fun <C : Any> popScreen(navigation: StackNavigator<C>) = navigation.pop()
}
