@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")

// Stands in for coil's RealMemoryCache (R8 name t3.d_2): a and b are its private strong and weak caches
// (read through reflection), b() their clearMemory.
package t3

import coil.memory.StrongMemoryCache
import coil.memory.WeakMemoryCache

typealias d_2 = coil.memory.RealMemoryCache

private fun d_2.field(name: String): Any? =
    d_2::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)

val d_2.a: StrongMemoryCache get() = field("strongMemoryCache") as StrongMemoryCache

val d_2.b: WeakMemoryCache get() = field("weakMemoryCache") as WeakMemoryCache

fun StrongMemoryCache.b() = clearMemory()

fun WeakMemoryCache.b() = clearMemory()
