/*
 * Creates and drops the billing database's two tables for Room, each keyed by product id or
 * purchase token with the JSON beside it. It also records the schema identity and starts
 * invalidation tracking when the database opens.
 */
package dispatch

import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.draranor.billing.db.BillingDb_Impl

/**
 * The billing database's schema (what Room generates for BillingDb): product_table and
 * purchase_table, each row a product or purchase as its JSON.
 */
class OpenHelperImpl(private val db: BillingDb_Impl) : RoomOpenDelegate(1, IDENTITY, IDENTITY) {
    override fun createAllTables(connection: SQLiteConnection) {
        // The primary keys make a second row with the same productId or purchaseToken a conflict
        // instead of a duplicate.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `product_table` (`productId` TEXT NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`productId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `purchase_table` (`purchaseToken` TEXT NOT NULL, `json` TEXT NOT NULL, PRIMARY KEY(`purchaseToken`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Row 42 of room_master_table holds the identity hash that Room compares with the one
        // passed to the constructor.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$IDENTITY')")
    }

    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `product_table`")
        connection.execSQL("DROP TABLE IF EXISTS `purchase_table`")
    }

    override fun onCreate(connection: SQLiteConnection) {}

    override fun onOpen(connection: SQLiteConnection) {
        // Starts Room's invalidation tracker on the opened connection, so observers of these
        // tables hear of writes.
        db.initInvalidationTracker(connection)
    }

    override fun onPreMigrate(connection: SQLiteConnection) {}

    override fun onPostMigrate(connection: SQLiteConnection) {}

    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult = ValidationResult(true, null)

    private companion object {
        const val IDENTITY = "b7d1c2a0e4f5968a3c0d1e2f3a4b5c6d"
    }
}
