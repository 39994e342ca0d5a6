// Library members under the names and forms LambdaDispatcher calls them by (extensions in its package, since the
// receivers are the real library types): Recomposer's runnerJob and workContinuation (private to Compose,
// reached by reflection), MutableScatterSet.add, PlacementScope's place, LazyGridScope.items with a n0.b_2 item,
// TypefaceRequest's fields, FontFamilyResolverImpl.resolve, Job.invokeOnCompletion with a Function1 and DpSize.packedValue.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.lambda

import androidx.collection.MutableScatterSet
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.layout.Placeable
import kotlinx.coroutines.Job

private fun recomposerField(name: String) =
    Recomposer::class.java.getDeclaredField(name).apply { isAccessible = true }

/** Recomposer.runnerJob */
val Recomposer.runnerJob: Job? get() = recomposerField("runnerJob").get(this) as Job?

/** Recomposer.workContinuation */
var Recomposer.pendingContinuation: Any?
    get() = recomposerField("workContinuation").get(this)
    set(value) = recomposerField("workContinuation").set(this, value)

/** MutableScatterSet.add */
fun MutableScatterSet<Any?>.store(element: Any?) = add(element)

/** PlacementScope: placeable.place(x, y) */
fun Placeable.PlacementScope.place(placeable: Placeable, x: Int, y: Int) = placeable.place(x, y)

/** LazyGridScope.items(count, key, contentType, itemContent) with the item content as a composable lambda. */
@Suppress("UNCHECKED_CAST")
fun LazyGridScope.items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: n0.b_2) =
    items(count, key, null, contentType, itemContent.lambda as @Composable LazyGridItemScope.(Int) -> Unit)

private fun handshakeField(h: io.ktor.network.tls.TLSClientHandshake, name: String) =
    io.ktor.network.tls.TLSClientHandshake::class.java.getDeclaredField(name).apply { isAccessible = true }.get(h)

/** TLSClientHandshake.config */
val io.ktor.network.tls.TLSClientHandshake.config get() = handshakeField(this, "config") as io.ktor.network.tls.TLSConfig

/** TLSClientHandshake.clientSeed */
val io.ktor.network.tls.TLSClientHandshake.random get() = handshakeField(this, "clientSeed") as ByteArray

/** TypefaceRequest's fields under kind 22's names */
val androidx.compose.ui.text.font.TypefaceRequest.weight get() = fontWeight
val androidx.compose.ui.text.font.TypefaceRequest.style get() = fontStyle
val androidx.compose.ui.text.font.TypefaceRequest.synthesis get() = fontSynthesis
val androidx.compose.ui.text.font.TypefaceRequest.cacheKey get() = resourceLoaderCacheKey

/** FontFamilyResolverImpl.resolve (private to Compose) */
@Suppress("UNCHECKED_CAST")
fun androidx.compose.ui.text.font.FontFamilyResolverImpl.load(request: androidx.compose.ui.text.font.TypefaceRequest) =
    androidx.compose.ui.text.font.FontFamilyResolverImpl::class.java
        .getDeclaredMethod("resolve", androidx.compose.ui.text.font.TypefaceRequest::class.java)
        .apply { isAccessible = true }.invoke(this, request) as androidx.compose.runtime.State<Any>

/** Job.invokeOnCompletion given a tagged Function1 (kind 20's DispatchLambda 17), handed on as the completion handler */
fun Job.invokeOnCompletion(handler: kotlin.jvm.functions.Function1<Any?, Any?>): kotlinx.coroutines.DisposableHandle =
    invokeOnCompletion { cause: Throwable? -> handler.invoke(cause); Unit }

/** DpSize.packedValue (published, internal to Compose) */
val androidx.compose.ui.unit.DpSize.packedValue: Long get() = (width.value.toRawBits().toLong() shl 32) or (height.value.toRawBits().toLong() and 0xffffffffL)
