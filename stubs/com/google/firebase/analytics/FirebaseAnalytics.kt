// Stands in for com.google.firebase.analytics.FirebaseAnalytics (firebase-analytics is not available):
// one instance per process that accepts the collection switch and events and sends nothing; a is its
// measurement client as the old app's Java reaches it (shrunk name d.c.b.b.h.f.s2).
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    var collectionEnabled = false
        private set

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    fun logEvent(name: String, params: Bundle?) {}

    @JvmField
    val a = d.c.b.b.h.f.s2(this)

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
