// Stands in for androidx.sqlite's SQLiteDriver, SQLiteConnection and SupportSQLiteStatement, and for
// FrameworkSQLiteOpenHelper's helper and configuration, under the names WrapperHandler kind 7 and
// DispatchCallable kinds 0 and 18 use.
package sqlite

typealias ConnectionFactory = androidx.sqlite.SQLiteDriver
typealias DbConnection = androidx.sqlite.SQLiteConnection

typealias SqlStatement = androidx.sqlite.db.SupportSQLiteStatement

/**
 * FrameworkSQLiteOpenHelper's open helper (internal to androidx.sqlite): a platform SQLiteOpenHelper
 * for the configuration's database, at the callback's version.
 */
class FrameworkOpenHelper(
    context: android.content.Context,
    name: String?,
    val ref: app.callbacks.DatabaseRef,
    val callback: androidx.sqlite.db.SupportSQLiteOpenHelper.Callback,
) : android.database.sqlite.SQLiteOpenHelper(context, name, null, callback.version) {
    override fun onCreate(db: android.database.sqlite.SQLiteDatabase) {}

    override fun onUpgrade(db: android.database.sqlite.SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
}

/** FrameworkSQLiteOpenHelper's configuration (internal): the database, its callback and its options. */
class OpenHelperConfig(
    val context: android.content.Context,
    val name: String?,
    val callback: androidx.sqlite.db.SupportSQLiteOpenHelper.Callback,
    val useNoBackupDirectory: Boolean,
) {
    var writeAheadLoggingEnabled: Boolean = false
}

/** The support database Room's connection manager keeps (app.callbacks.DispatchLambda kind 0). */
typealias SqlDatabase = androidx.sqlite.db.SupportSQLiteDatabase
