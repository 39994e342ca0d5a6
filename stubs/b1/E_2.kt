// Stands in for compose ui-text's TextRange packing under its shrunk name b1.E_2: b(start, end) is the
// packed form start << 32 | end.
package b1

object E_2 {
    @JvmStatic fun b(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
}
