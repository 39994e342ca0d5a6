// Stands in for datatransport's SchemaManager (its SQLite open helper for the event store;
// package-private in transport-runtime, so made by reflection) under the name WrapperHandler uses.
package storage

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper

class EventStoreHelper(context: Context, version: Int, name: String) {
    val openHelper: SQLiteOpenHelper = schemaManager.getDeclaredConstructor(Context::class.java, String::class.java, Int::class.javaPrimitiveType)
        .apply { isAccessible = true }.newInstance(context, name, version) as SQLiteOpenHelper

    companion object {
        private val schemaManager = Class.forName("com.google.android.datatransport.runtime.scheduling.persistence.SchemaManager")

        val SCHEMA_VERSION: Int
            get() = schemaManager.getDeclaredField("SCHEMA_VERSION").apply { isAccessible = true }.getInt(null)
    }
}
