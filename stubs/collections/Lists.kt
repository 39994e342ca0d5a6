// Stands in for the Kotlin standard library's CollectionsKt under the name collections.Lists: sortWith, listOf.
package collections

object Lists {
    @JvmStatic
    fun <T> sortWith(list: MutableList<T>, comparator: Comparator<in T>) = list.sortWith(comparator)

    @JvmStatic
    fun <T> listOf(elements: Array<out T>): List<T> = kotlin.collections.listOf(*elements)
}
