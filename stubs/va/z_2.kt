// Stands in for the standard library's ReversedList (R8 name va.z_2, internal to it) as the merged
// navigator walks it: its iterator (p0.w_2) walks the list's own ListIterator `s` backwards.
package va

class z_2(private val list: MutableList<Any?>) : Iterable<Any?> {
    override fun iterator(): Iterator<Any?> = p0.w_2(list.listIterator(list.size))
}
