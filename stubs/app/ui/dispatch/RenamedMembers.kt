// Library members under the names and forms DispatchLambda calls them by (extensions in its package,
// since the receivers are the real library types): LazyListScope.items with a composable lambda
// (n0.b_2) as its item content; DrawScope.w0 and k0, R8's outlined drawLine and drawCircle with
// their default masks, colours and offsets as packed longs; DrawScope.toPx(dp); AnimationScope.value();
// Recomposer's stateLock, closeCause and _state, private to Compose (reached by reflection), its write observer's
// recordWriteOf (kind 16); and for
// ktor's CIO connect (kind 24) the Endpoint's private config (u), its https settings (b) and the
// socket address's java.net address (a); HandlerContext's private handler (kind 13); for the font
// kinds (18, 19) the request's weight/style/synthesis, the resolver's and caches' private parts, and
// d_2.R, ui-text's synthesizeTypeface (R8 merged it into that holder).
@file:Suppress(
    "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE",
)

package app.ui.dispatch

import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.unit.Dp
import android.os.Handler
import io.ktor.client.engine.cio.CIOEngineConfig
import io.ktor.client.engine.cio.Endpoint
import io.ktor.network.sockets.InetSocketAddress
import io.ktor.network.tls.TLSConfigBuilder
import androidx.compose.ui.text.font.AsyncTypefaceCache
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.synthesizeTypeface
import com.bumptech.glide.d_2
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.FontListFontFamilyTypefaceAdapter
import androidx.compose.ui.text.font.PlatformFontFamilyTypefaceAdapter
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceRequestCache
import androidx.compose.ui.text.font.TypefaceResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.flow.MutableStateFlow

/** LazyListScope.items(count, key, contentType, itemContent) with the item content as a composable lambda. */
fun LazyListScope.items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: n0.b_2) =
    items(count, key, contentType) { index -> itemContent.lambda.invoke(this, index, androidx.compose.runtime.currentComposer, 0) }

/** drawLine(color, start, end, strokeWidth) as DrawScope.drawLine's default form (mask 496: the rest default) */
@Suppress("UNUSED_PARAMETER")
fun DrawScope.Companion.w0(
    scope: DrawScope, color: Color, start: Long, end: Long, strokeWidth: Float, cap: Int, pathEffect: PathEffect?, mask: Int
) = scope.drawLine(color, Offset(start), Offset(end), strokeWidth)

/** drawCircle(color, radius, center) as DrawScope.drawCircle's default form (mask 120: the rest default) */
@Suppress("UNUSED_PARAMETER")
fun DrawScope.Companion.k0(scope: DrawScope, color: Color, radius: Float, center: Long, style: DrawStyle?, mask: Int) =
    scope.drawCircle(color, radius, Offset(center), style = style ?: Fill)

/** Dp.toPx, the dp as its value */
fun DrawScope.toPx(dp: Float): Float = Dp(dp).toPx()

/** AnimationScope.value */
fun AnimationScope<*, *>.value(): Any? = value

private fun recomposerField(name: String) =
    Recomposer::class.java.getDeclaredField(name).apply { isAccessible = true }

/** Recomposer.stateLock */
val Recomposer.stateLock: Any get() = recomposerField("stateLock").get(this)!!

/** Recomposer.closeCause */
var Recomposer.closeCause: Throwable?
    get() = recomposerField("closeCause").get(this) as Throwable?
    set(value) = recomposerField("closeCause").set(this, value)

/** Recomposer._state */
@Suppress("UNCHECKED_CAST")
val Recomposer._state: MutableStateFlow<Recomposer.State> get() = recomposerField("_state").get(this) as MutableStateFlow<Recomposer.State>

/** Recomposer's write observer (kind 16): ControlledComposition.recordWriteOf, on the composition the class is named app.surface.PlayerSurface for. */
fun app.surface.PlayerSurface.observe(value: Any?) = (this as Any as androidx.compose.runtime.ControlledComposition).recordWriteOf(value!!)

/** Endpoint.config */
val Endpoint.u: CIOEngineConfig
    get() = Endpoint::class.java.getDeclaredField("config").apply { isAccessible = true }.get(this) as CIOEngineConfig

/** CIOEngineConfig.https */
val CIOEngineConfig.b: TLSConfigBuilder get() = https

/** InetSocketAddress.address */
val InetSocketAddress.a: java.net.InetSocketAddress get() = address

/** HandlerContext.handler */
val HandlerContext.handler: Handler
    get() = HandlerContext::class.java.getDeclaredField("handler").apply { isAccessible = true }.get(this) as Handler

private fun Any.privateField(name: String): Any? =
    javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this)

/** TypefaceRequest.fontWeight */
val TypefaceRequest.weight get() = fontWeight

/** TypefaceRequest.fontStyle, as its value */
val TypefaceRequest.style: Int get() = fontStyle.value

/** TypefaceRequest.fontSynthesis, as its value */
val TypefaceRequest.synthesis: Int get() = fontSynthesis.value

/** FontFamilyResolverImpl.fontListFontFamilyTypefaceAdapter */
val FontFamilyResolverImpl.listAdapter get() = privateField("fontListFontFamilyTypefaceAdapter") as FontListFontFamilyTypefaceAdapter

/** FontFamilyResolverImpl.platformFontLoader */
val FontFamilyResolverImpl.platformLoader get() = platformFontLoader

/** FontFamilyResolverImpl.createDefaultTypeface */
@Suppress("UNCHECKED_CAST")
val FontFamilyResolverImpl.defaultTypeface get() = privateField("createDefaultTypeface") as (TypefaceRequest) -> Any

/** FontFamilyResolverImpl.platformFamilyTypefaceAdapter */
val FontFamilyResolverImpl.platformAdapter get() = privateField("platformFamilyTypefaceAdapter") as PlatformFontFamilyTypefaceAdapter

/** FontListFontFamilyTypefaceAdapter.asyncTypefaceCache */
val FontListFontFamilyTypefaceAdapter.cache get() = privateField("asyncTypefaceCache") as AsyncTypefaceCache

/** FontListFontFamilyTypefaceAdapter.asyncLoadScope */
val FontListFontFamilyTypefaceAdapter.loadScope get() = privateField("asyncLoadScope") as CoroutineScope

/** PlatformFontFamilyTypefaceAdapter.platformTypefaceResolver */
val PlatformFontFamilyTypefaceAdapter.typefaces: Any get() = privateField("platformTypefaceResolver")!!

/** AsyncTypefaceCache.cacheLock */
val AsyncTypefaceCache.state: Any get() = privateField("cacheLock")!!

/** AsyncTypefaceCache.resultCache */
val AsyncTypefaceCache.resultCache: Any get() = privateField("resultCache")!!

/** AsyncTypefaceCache.permanentCache */
val AsyncTypefaceCache.permanentCache: Any get() = privateField("permanentCache")!!

/** TypefaceRequestCache.resultCache */
val TypefaceRequestCache.results: Any get() = privateField("resultCache")!!

/** TypefaceResult.cacheable */
fun TypefaceResult.isCacheable(): Boolean = cacheable

/** AsyncTypefaceCache.AsyncTypefaceResult.result */
val AsyncTypefaceCache.AsyncTypefaceResult.value: Any? get() = result

/** FontSynthesis.synthesizeTypeface, the synthesis and style as their values */
fun d_2.Companion.R(synthesis: Int, typeface: Any, font: Font, weight: FontWeight, style: Int): Any =
    FontSynthesis(synthesis).synthesizeTypeface(typeface, font, weight, FontStyle(style))
