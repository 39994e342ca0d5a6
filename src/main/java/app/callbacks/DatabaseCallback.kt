package app.callbacks

import sqlite.SqlDatabase

class DatabaseCallback(
    val dispatcher: DispatchLambda
) : RelativeVerticalSegment() {
    /**
     * Passes the database straight to the dispatcher.
     */
    override fun onDatabase(db: SqlDatabase) {
        dispatcher.invoke(db)
    }
}
