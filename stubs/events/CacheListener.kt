// Stands in for the pool/lifecycle interface R8 merged into MediaUriResolver beside Coil's empty caches (createBuffer, shutdown, isReady).
package events

interface CacheListener {
    fun createBuffer(): Any

    fun shutdown()

    fun isReady(): Boolean
}
