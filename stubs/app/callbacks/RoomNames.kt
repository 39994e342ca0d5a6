// Stands in for Room's names as DispatchCallable (kinds 0, 4, 18) and SharedStatement use them:
// SqlDatabase is RoomDatabase, its open helper and the helper's writable database read as calls,
// AssetRepository the SQLite driver (open = openDatabase), DatabaseRef FrameworkSQLiteOpenHelper's
// DBRefHolder (the wrapped database, set once the helper opens it); LifecycleOwner.getLifecycle()
// its lifecycle, Lifecycle.a(observer) addObserver and Modifier.Node.attached isAttached (R8's
// names, as extensions in this package).
package app.callbacks

import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

typealias SqlDatabase = RoomDatabase
typealias AssetRepository = SQLiteDriver

fun RoomDatabase.openHelper(): SupportSQLiteOpenHelper = openHelper

fun SupportSQLiteOpenHelper.writableDatabase(): SupportSQLiteDatabase = writableDatabase

fun SQLiteDriver.openDatabase(fileName: String): SQLiteConnection = open(fileName)

class DatabaseRef(val kind: Int, val flag: Byte) {
    var database: SupportSQLiteDatabase? = null
}

fun androidx.lifecycle.LifecycleOwner.getLifecycle(): Lifecycle = lifecycle

fun Lifecycle.a(observer: LifecycleObserver) = addObserver(observer)

val Modifier.Node.attached: Boolean get() = isAttached

/** Room's RoomConnectionManager (internal) as DispatchLambda kind 0 sets it: the support database its open callback hands over. */
class ConnectionManager {
    var supportDatabase: SupportSQLiteDatabase? = null
}

/** RoomDatabase (the app's stand-in, whose createOpenHelper(config) Room's connection manager calls; DispatchLambda kind 1). */
typealias DatabaseConnector = callbacks.BaseDatabase

typealias DatabaseConfig = androidx.room.DatabaseConfiguration
