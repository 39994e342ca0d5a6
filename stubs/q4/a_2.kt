// Stands in for kotlin.comparisons (R8 name q4.a_2, ComparisonsKt): `e` is compareValues.
package q4

object a_2 {
    /** compareValues: nulls first, else a.compareTo(b). */
    @JvmStatic
    fun <T : Comparable<*>> e(a: T?, b: T?): Int = compareValues(a, b)
}
