@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

// Stands in for kotlinx.coroutines.android.HandlerContext (internal to kotlinx-coroutines-android)
// under the name handlers.HandlerScheduler.
package handlers

typealias HandlerScheduler = kotlinx.coroutines.android.HandlerContext
