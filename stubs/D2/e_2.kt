// Stands in for Room's RoomSQLiteQuery (R8 name D2.e_2) as TaggedWrapper's query kind reads it:
// u = bindingTypes (private in Room, read by reflection), v/w/x/y = the long, double, string and
// blob bindings, s = the SQL.
package D2

import androidx.room.RoomSQLiteQuery

class e_2(private val query: RoomSQLiteQuery) {
    val u: IntArray
        get() = RoomSQLiteQuery::class.java.getDeclaredField("bindingTypes").apply { isAccessible = true }
            .get(query) as IntArray

    val v: LongArray get() = query.longBindings

    val w: DoubleArray get() = query.doubleBindings

    val x: Array<String?> get() = query.stringBindings

    val y: Array<ByteArray?> get() = query.blobBindings

    val s: String get() = query.sql
}
