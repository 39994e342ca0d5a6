// Stands in for the standard library's kotlin.comparisons.minOf(a, b) under the name
// app.lifecycle.StateChangeListener calls it by.
package ordering

object ComparableUtils {
    @Suppress("UNCHECKED_CAST")
    fun combine(a: Comparable<*>, b: Comparable<*>): Comparable<*> = minOf(a as Comparable<Any>, b as Comparable<Any>)
}
