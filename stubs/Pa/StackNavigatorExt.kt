// Stands in for Decompose's StackNavigatorExtKt under R8's names (Pa.M, Pa.O): M() is pop(), O(configuration) push(configuration).
package Pa

import com.arkivanov.decompose.router.stack.StackNavigator
import com.arkivanov.decompose.router.stack.pop
import com.arkivanov.decompose.router.stack.push

fun <C : Any> StackNavigator<C>.M() = pop()

fun <C : Any> StackNavigator<C>.O(configuration: C) = push(configuration)
