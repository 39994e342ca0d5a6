// Stands in for androidx.sqlite's SupportSQLiteOpenHelper with its writable database read as a call.
package openhelper

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

class DatabaseOpenHelper(val helper: SupportSQLiteOpenHelper) {
    fun writableDatabase(): SupportSQLiteDatabase = helper.writableDatabase
}
