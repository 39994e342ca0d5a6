package xa

/**
 * Compares Comparable values in natural order (r == 0) or in reverse order.
 */
class a_2(val r: Int) : Comparator<Comparable<Any>> {

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return when (r) {
            0 -> a.compareTo(b)
            else -> b.compareTo(a)
        }
    }

    /**
     * This returns the shared opposite instance instead of wrapping this comparator.
     */
    override fun reversed(): Comparator<Comparable<Any>> {
        return when (r) {
            0 -> t
            else -> s
        }
    }

    /**
     * s compares in natural order and t in reverse order.
     */
    companion object {
        @JvmField
        val s = a_2(0)

        @JvmField
        val t = a_2(1)
    }

}
