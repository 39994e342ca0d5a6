// Stands in for Kotlin standard-library functions R8 outlined into one holder, under the name
// collections.CollectionUtils: listOf/mutableListOf of an array, first() of a list, and
// CoroutineContext.plus.
package collections

import kotlin.coroutines.CoroutineContext

object CollectionUtils {
    @JvmStatic
    fun <T> listOf(elements: Array<out T>): List<T> = elements.asList()

    @JvmStatic
    fun <T> mutableListOf(elements: Array<out T>): MutableList<T> = elements.toMutableList()

    @JvmStatic
    fun <T> first(list: List<T>): T = list.first()

    @JvmStatic
    fun plus(context: CoroutineContext, other: CoroutineContext): CoroutineContext = context + other
}
