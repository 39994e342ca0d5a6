// Stands in for Room's RoomDatabase under the member names of the app's Room-generated
// BillingDb_Impl: createOpenHelper() is createOpenDelegate(), getTypeConverters() the required
// type converters.
package callbacks

import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.sqlite.SQLiteConnection
import kotlin.reflect.KClass

typealias OpenHelperFactory = RoomOpenDelegate

abstract class BaseDatabase : RoomDatabase() {
    abstract fun createTypeConverters(map: LinkedHashMap<Any, Any>): List<Any>

    abstract fun createOpenHelper(): OpenHelperFactory

    abstract fun getTypeConverters(): LinkedHashMap<Any, Any>

    override fun createOpenDelegate(): RoomOpenDelegateMarker = createOpenHelper()

    /** RoomDatabase.createOpenHelper(config), as the connection manager's factory lambda calls it (app.callbacks.DispatchLambda kind 1). */
    public override fun createOpenHelper(config: androidx.room.DatabaseConfiguration): androidx.sqlite.db.SupportSQLiteOpenHelper =
        super.createOpenHelper(config)

    @Suppress("UNCHECKED_CAST")
    override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
        getTypeConverters() as Map<KClass<*>, List<KClass<*>>>

    /** Room's internalInitInvalidationTracker, which the generated open delegate calls on open. */
    fun initInvalidationTracker(connection: SQLiteConnection) = internalInitInvalidationTracker(connection)

    // The app never clears its billing tables.
    override fun clearAllTables() {}
}
