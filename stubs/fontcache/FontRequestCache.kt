@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

// Stands in for Compose ui-text's TypefaceRequestCache (internal to Compose) under the name fontcache.FontRequestCache.
package fontcache

typealias FontRequestCache = androidx.compose.ui.text.font.TypefaceRequestCache
