// Stands in for kotlin.collections.CollectionsKt (R8 name q0.l_2): b is listOf(vararg), n is
// listOf(element) and o(array) is array.asList().
package q0

object l_2 {
    /** listOf(vararg elements) */
    @JvmStatic
    fun <T> b(vararg elements: T): List<T> = listOf(*elements)

    /** listOf(element) */
    @JvmStatic
    fun <T> n(element: T): List<T> = listOf(element)

    /** array.asList() */
    @JvmStatic
    fun <T> o(elements: Array<out T>): List<T> = elements.asList()
}
