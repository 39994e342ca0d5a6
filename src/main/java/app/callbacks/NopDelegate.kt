package app.callbacks

import sqlconnection.SqlConnection

/**
 * Fills the delegate slot, and every callback fails loudly if it is ever reached.
 */
class NopDelegate(
    version: Int, hash: String, legacyHash: String
) : OpenDelegate(version, hash, legacyHash) {
    override fun onCreate(connection: SqlConnection) {
        throw IllegalStateException("NOP delegate should never be called")
    }

    override fun onStart(connection: SqlConnection) {
        throw IllegalStateException("NOP delegate should never be called")
    }

    override fun onResume(connection: SqlConnection) {
        throw IllegalStateException("NOP delegate should never be called")
    }

    override fun onPause(connection: SqlConnection) {
        throw IllegalStateException("NOP delegate should never be called")
    }

    override fun onStop(connection: SqlConnection) {
        throw IllegalStateException("NOP delegate should never be called")
    }

    override fun onDestroy(connection: SqlConnection) {
        throw IllegalStateException("NOP delegate should never be called")
    }

    override fun onAttach(connection: SqlConnection): SchemaCheckResult {
        throw IllegalStateException("NOP delegate should never be called")
    }
}
