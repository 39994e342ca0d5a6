// Stands in for Compose runtime's slot-table reader and source-trace builder (internal there) under the names PaywallScreen uses.
package slots

/** A source of a composition's slot values, outermost last. */
interface SlotListSource {
    fun slotsFor(index: Int?): List<Any?>
}

/** A slot-table reader: its group array, the current parent group and each group's data. */
class SlotReader(@JvmField val groups: IntArray, @JvmField val parent: Int, private val data: Array<Any?>) {
    fun dataAt(groups: IntArray, index: Int): Any? = data[index]
}

object SlotTrace {
    /** The trace entries of [parent]'s group: its data. */
    fun describe(reader: SlotReader, index: Int?, parent: Int, data: Any?): List<Any?> = listOf(data)
}
