/*
 * Room database callback that, on each database open, passes the opened database to the dispatcher
 * lambda.
 */
package app.callbacks

import androidx.room.RoomDatabase.Callback as RelativeVerticalSegment
import sqlite.SqlDatabase

class DatabaseCallback(
    val dispatcher: DispatchLambda
) : RelativeVerticalSegment() {
    override fun onOpen(db: SqlDatabase) {
        dispatcher.invoke(db)
    }
}
