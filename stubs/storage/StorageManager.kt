// Stands in for kotlin-reflect's LockBasedStorageManager under the name PaywallScreen uses.
package storage

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager

class StorageManager(debugText: String) {
    private val manager = LockBasedStorageManager(debugText)

    /** A memoized [compute], whose values may be null. */
    fun createMemoizedFunction(compute: (Any?) -> Any?) = manager.createMemoizedFunctionWithNullableValues(compute)
}
