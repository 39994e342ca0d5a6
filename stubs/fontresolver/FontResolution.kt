@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

// Stands in for Compose ui-text's font resolution classes (several internal to Compose) under the
// names DispatchLambda's font kinds (18, 19) use (its `fonts.*`, here in package fontresolver: a
// class in package `fonts` would put a fonts/ folder on the class path, which Robolectric's native
// graphics then reads instead of its own system fonts): the request, the font list family and its fonts,
// the default and generic families, the typeface results, the async list loader, the resolver and
// the async cache's result.
package fontresolver

import androidx.compose.ui.text.font.TypefaceResult

typealias FontWeight = androidx.compose.ui.text.font.FontWeight
typealias FontEntry = androidx.compose.ui.text.font.Font
typealias FontListFamily = androidx.compose.ui.text.font.FontListFontFamily
typealias FontResource = androidx.compose.ui.text.font.DefaultFontFamily
typealias FontSynthetic = androidx.compose.ui.text.font.GenericFontFamily
typealias FontRequest = androidx.compose.ui.text.font.TypefaceRequest
typealias TypefaceOutcome = TypefaceResult
typealias FontLoadResult = TypefaceResult.Immutable
typealias FontLoadPending = TypefaceResult.Async
typealias FontLoadContext = androidx.compose.ui.text.font.AsyncFontListLoader
typealias FontLoader = androidx.compose.ui.text.font.FontFamilyResolverImpl
typealias FontCacheValue = androidx.compose.ui.text.font.AsyncTypefaceCache.AsyncTypefaceResult

/** The async cache's key for [font]: Key(font, loaderKey) with the Android font loader's cache key, which is null. */
fun FontCacheKey(font: androidx.compose.ui.text.font.Font) = androidx.compose.ui.text.font.AsyncTypefaceCache.Key(font, null)

/** AsyncFontListLoader from the compiled form's looser types: the fonts still to load and the completion callback. */
@Suppress("UNCHECKED_CAST")
fun FontLoadContext(
    fonts: List<*>, initial: Any?, request: FontRequest, cache: androidx.compose.ui.text.font.AsyncTypefaceCache,
    onAsyncCompletion: kotlin.jvm.functions.Function1<Any?, Any?>, loader: androidx.compose.ui.text.font.PlatformFontLoader,
) = FontLoadContext(fonts as List<FontEntry>, initial!!, request, cache, onAsyncCompletion as (TypefaceResult.Immutable) -> Unit, loader)
