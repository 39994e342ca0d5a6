// Shrunk name of the standard library's SetsKt: k is Set.plus(element).
package va

object A_2 {
    @JvmStatic
    fun k(set: Set<*>, element: Any?): Set<Any?> = set + element
}
