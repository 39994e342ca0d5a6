// Stands in for Room's DBUtil facade, which Kotlin can't name as a class.
package roomutil

import android.os.CancellationSignal
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

object DBUtil {
    fun query(db: RoomDatabase, query: SupportSQLiteQuery, maybeCopy: Boolean, signal: CancellationSignal?) =
        androidx.room.util.query(db, query, maybeCopy, signal)
}
