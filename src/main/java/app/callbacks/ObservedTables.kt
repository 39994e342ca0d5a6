/*
 * Pairs a Room invalidation observer with parallel arrays of table ids and names, which the init
 * check requires to be equally long.
 */
package app.callbacks

import androidx.room.InvalidationTracker.Observer as EditorViewModel2

class ObservedTables(
    @JvmField val observer: EditorViewModel2,
    @JvmField val tableIds: IntArray,
    @JvmField val tableNames: Array<String>
) {
    @JvmField
    val resolvedTables: Set<String> = if (tableNames.isNotEmpty()) {
        q4.b_2.g(tableNames[0])
    } else {
        emptySet()
    }

    init {
        check(tableIds.size == tableNames.size)
    }
}
