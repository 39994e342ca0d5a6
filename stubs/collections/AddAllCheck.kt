// Stands in for the Kotlin standard library's CollectionsKt under the name collections.AddAllCheck: addAll.
package collections

object AddAllCheck {
    @JvmStatic
    fun <T> addAll(collection: MutableCollection<in T>, elements: Iterable<T>): Boolean = collection.addAll(elements)
}
