// Stands in for the iterator of the standard library's ReversedList (R8 name p0.w_2): s is the
// list's ListIterator that it walks backwards.
package p0

class w_2(@JvmField val s: ListIterator<Any?>) : Iterator<Any?> {
    override fun hasNext(): Boolean = s.hasPrevious()

    override fun next(): Any? = s.previous()
}
