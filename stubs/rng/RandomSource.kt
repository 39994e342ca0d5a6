// Stands in for the standard library's kotlin.uuid.SecureRandomHolder (internal; the source of
// Uuid.random(), which the picker panel's selectMedia has inlined): DEFAULT.source() is its
// SecureRandom.
package rng

import java.security.SecureRandom

enum class RandomSource {
    DEFAULT;

    fun source(): SecureRandom = Holder.instance

    private object Holder {
        val instance = SecureRandom()
    }
}
