// Stands in for Room's RoomDatabase and InvalidationTracker under the names the app's billing
// manager uses (its inlined InvalidationTracker.createLiveData): Database is RoomDatabase,
// getTableTracker() its invalidation tracker, registry.validateTables the tracker's table-name
// check, liveDataContainer the tracker's LiveData container (first: the database).
package storage

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomInternals

typealias Database = RoomDatabase

fun RoomDatabase.getTableTracker(): TableTracker = TableTracker(this, invalidationTracker)

class TableTracker(database: RoomDatabase, tracker: InvalidationTracker) {
    val registry = Registry(tracker)
    val liveDataContainer = TaggedPair(0, false).also {
        it.first = database
        it.second = RoomInternals.newContainer(database)
    }

    class Registry(private val tracker: InvalidationTracker) {
        fun validateTables(tables: Array<String>) = RoomInternals.validateTables(tracker, tables)
    }
}
