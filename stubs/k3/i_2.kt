@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "UNCHECKED_CAST")

// Stands in for coil's RealImageLoader (R8 name k3.i_2), seen through its public ImageLoader: e, j and f are its private scope, shutdown flag
// and system callbacks (read through reflection; f.b() is the callbacks' shutdown), c its memory cache's lazy,
// i its interceptors (private, by reflection; ProcessingCoroutine's interceptor chain); i_2(...) builds it as
// ImageLoader.Builder.build() does (R8 merged that build into BackgroundPanel.build): no event listener, no logger.
package k3

import android.content.Context
import coil.ComponentRegistry
import coil.EventListener
import coil.RealImageLoader
import coil.disk.DiskCache
import coil.memory.MemoryCache
import coil.request.DefaultRequestOptions
import coil.util.ImageLoaderOptions
import coil.util.SystemCallbacks
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicBoolean

typealias i_2 = coil.ImageLoader

fun i_2(context: Context, defaults: DefaultRequestOptions, memoryCache: Lazy<*>, diskCache: Lazy<*>, callFactory: Lazy<*>,
        registry: ComponentRegistry, options: ImageLoaderOptions): i_2 =
    RealImageLoader(context, defaults, memoryCache as Lazy<MemoryCache?>, diskCache as Lazy<DiskCache?>,
        callFactory as Lazy<okhttp3.Call.Factory>, EventListener.Factory.NONE, registry, options, null)

private fun <T> i_2.field(name: String): T =
    RealImageLoader::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

val i_2.e: CoroutineScope get() = field("scope")

val i_2.j: AtomicBoolean get() = field("shutdown")

val i_2.f: SystemCallbacks get() = field("systemCallbacks")

val i_2.c: Lazy<MemoryCache?> get() = (this as RealImageLoader).memoryCacheLazy

fun SystemCallbacks.b() = shutdown()

val i_2.i: List<coil.intercept.Interceptor> get() = field("interceptors")
