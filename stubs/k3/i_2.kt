@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

// Stands in for coil's RealImageLoader (R8 name k3.i_2): e, j and f are its private scope, shutdown flag
// and system callbacks (read through reflection; f.b() is the callbacks' shutdown), c its memory cache's lazy,
// i its interceptors (private, by reflection; ProcessingCoroutine's interceptor chain).
package k3

import coil.memory.MemoryCache
import coil.util.SystemCallbacks
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicBoolean

typealias i_2 = coil.RealImageLoader

private fun <T> i_2.field(name: String): T =
    i_2::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

val i_2.e: CoroutineScope get() = field("scope")

val i_2.j: AtomicBoolean get() = field("shutdown")

val i_2.f: SystemCallbacks get() = field("systemCallbacks")

val i_2.c: Lazy<MemoryCache?> get() = memoryCacheLazy

fun SystemCallbacks.b() = shutdown()

val i_2.i: List<coil.intercept.Interceptor> get() = field("interceptors")
