/*
 * Calls the library's visible members directly and reaches its private ones by reflection; f
 * passes the caller's continuation as the last argument to readDataOrHandleCorruption, so a
 * suspension marker it returns passes straight back.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
// androidx.datastore's members under R8's names, as EditorContext kind 25 (a copy of DataStoreImpl's
// InitDataStore.doRun) calls them: DataStoreImpl's coordinator (g()), readDataOrHandleCorruption (the
// companion's f) and inMemoryCache (h), private: by reflection; InterProcessCoordinator.lock (a) and
// DataStoreInMemoryCache.tryUpdate (l).
package app.core2

import androidx.datastore.core.DataStoreImpl
import androidx.datastore.core.DataStoreInMemoryCache
import androidx.datastore.core.InterProcessCoordinator
import androidx.datastore.core.State as DataState
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

private fun dataStoreMethod(name: String, vararg types: Class<*>) =
    DataStoreImpl::class.java.getDeclaredMethod(name, *types).also { it.isAccessible = true }

/** DataStoreImpl.coordinator */
fun DataStoreImpl<*>.g(): InterProcessCoordinator = dataStoreMethod("getCoordinator").invoke(this) as InterProcessCoordinator

/** InterProcessCoordinator.lock(block) */
suspend fun InterProcessCoordinator.a(block: suspend () -> Any?): Any? = lock(block)

/** DataStoreImpl.readDataOrHandleCorruption(hasWriteFileLock) */
suspend fun DataStoreImpl.Companion.f(store: DataStoreImpl<*>, hasWriteFileLock: Boolean): Any? =
    suspendCoroutineUninterceptedOrReturn { continuation ->
        dataStoreMethod("readDataOrHandleCorruption", Boolean::class.javaPrimitiveType!!, Continuation::class.java)
            .invoke(store, hasWriteFileLock, continuation)
    }

/** DataStoreImpl.inMemoryCache */
val DataStoreImpl<*>.h: DataStoreInMemoryCache<*>
    get() = DataStoreImpl::class.java.getDeclaredField("inMemoryCache").also { it.isAccessible = true }.get(this) as DataStoreInMemoryCache<*>

/** DataStoreInMemoryCache.tryUpdate(newState) */
@Suppress("UNCHECKED_CAST")
fun DataStoreInMemoryCache<*>.l(state: DataState<*>): DataState<*> = (this as DataStoreInMemoryCache<Any?>).tryUpdate(state as DataState<Any?>)
