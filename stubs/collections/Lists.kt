// Stands in for the Kotlin standard library's CollectionsKt under the name collections.Lists: sortWith.
package collections

object Lists {
    @JvmStatic
    fun <T> sortWith(list: MutableList<T>, comparator: Comparator<in T>) = list.sortWith(comparator)
}
