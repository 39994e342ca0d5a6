// Stands in for Kotlin standard-library collection functions under the names colls.Copies
// (toCollection, toList), colls.Removals (removeAll/retainAll by predicate: filterInPlace) and
// colls.EmptyList (emptyList()).
package colls

object Copies {
    @JvmStatic
    fun <T, C : MutableCollection<in T>> into(source: Iterable<T>, destination: C): C = source.toCollection(destination)

    @JvmStatic
    fun <T> toList(source: Iterable<T>): List<T> = source.toList()
}

object Removals {
    /** Removes the elements for which predicate answers predicateResultToRemove. */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun filterInPlace(list: MutableList<*>, predicate: Function1<*, *>, predicateResultToRemove: Boolean): Boolean {
        val test = predicate as (Any?) -> Boolean
        return if (predicateResultToRemove) (list as MutableList<Any?>).removeAll(test) else (list as MutableList<Any?>).retainAll(test)
    }
}

object EmptyList {
    @JvmField
    val INSTANCE: List<Nothing> = emptyList()
}
