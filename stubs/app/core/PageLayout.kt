@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE")

// Stands in for Compose foundation-layout's WindowInsetsHolder, which StickerDisposable kind 2 (its
// decrementAccessors) names PageLayout: accessCount and attachListener are its private accessCount and
// insetsListener (read through reflection).
package app.core

import android.view.View
import androidx.compose.foundation.layout.WindowInsetsHolder

typealias PageLayout = WindowInsetsHolder

private fun field(name: String) = PageLayout::class.java.getDeclaredField(name).apply { isAccessible = true }

var PageLayout.accessCount: Int
    get() = field("accessCount").getInt(this)
    set(value) = field("accessCount").setInt(this, value)

val PageLayout.attachListener: View.OnAttachStateChangeListener
    get() = field("insetsListener").get(this) as View.OnAttachStateChangeListener
