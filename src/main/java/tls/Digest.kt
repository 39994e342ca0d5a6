package tls

import java.io.Closeable
import app.promo.PromoTask

class Digest internal constructor(val state: mc.a_2) : Closeable {

    override fun close() {
        // Nothing to release
    }

    /**
     * Two digests are equal only when their states are equal.
     */
    override fun equals(other: Any?) = other is Digest && state == other.state

    override fun hashCode() = state.hashCode()

    override fun toString() = "Digest(state=$state)"

    companion object {

        /**
         * Compute the hash of the given digest state.
         */
        internal fun computeHash(state: mc.a_2, hashName: String): ByteArray {
            // Locks on the state so a hash cannot run while updateFrom on the same state runs.
            return synchronized(state) {
                val hashTask = PromoTask(hashName, 5)
                // use closes the object from a() even if hashing throws.
                state.a().use { hashTask.invoke(it) as ByteArray }
            }
        }

        /**
         * Update the given digest with the contents of another digest state.
         */
        internal fun updateFrom(state: mc.a_2, other: mc.a_2) {
            // Locks the target state only, not other.
            synchronized(state) {
                if (!other.w()) {
                    pa.a_2.h(state, other.a())
                }
            }
        }

    }
}
