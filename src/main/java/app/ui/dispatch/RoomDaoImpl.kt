package app.ui.dispatch

import androidx.room.EntityInsertAdapter

/** A Room DAO's generated implementation: the insert adapter its list insert runs on a connection (DispatchLambda kind 0). */
interface RoomDaoImpl {
    val insertAdapter: EntityInsertAdapter<Any?>
}
