/*
 * Room open delegate that passes its version and two hashes to the superclass and throws
 * IllegalStateException from every callback. Any attempt to create, migrate, open, drop or
 * validate through it fails at once.
 */
package app.callbacks

import androidx.room.RoomOpenDelegate as OpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult as SchemaCheckResult
import androidx.sqlite.SQLiteConnection as SqlConnection

class NopDelegate(
    version: Int, hash: String, legacyHash: String
) : OpenDelegate(version, hash, legacyHash) {
    override fun onCreate(connection: SqlConnection) {
        throw IllegalStateException("NOP delegate should never be called")
    }

    override fun onPreMigrate(connection: SqlConnection) {
        throw IllegalStateException("NOP delegate should never be called")
    }

    override fun onPostMigrate(connection: SqlConnection) {
        throw IllegalStateException("NOP delegate should never be called")
    }

    override fun onOpen(connection: SqlConnection) {
        throw IllegalStateException("NOP delegate should never be called")
    }

    override fun createAllTables(connection: SqlConnection) {
        throw IllegalStateException("NOP delegate should never be called")
    }

    override fun dropAllTables(connection: SqlConnection) {
        throw IllegalStateException("NOP delegate should never be called")
    }

    /**
     * Throws rather than returning a validation result, so no schema check can succeed through
     * this delegate.
     */
    override fun onValidateSchema(connection: SqlConnection): SchemaCheckResult {
        throw IllegalStateException("NOP delegate should never be called")
    }
}
