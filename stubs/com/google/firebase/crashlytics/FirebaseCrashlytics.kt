// Stands in for com.google.firebase.crashlytics.FirebaseCrashlytics (crash reporting; the real
// client can't start without the app's Firebase project settings): it keeps the collection switch,
// the custom keys and the recorded non-fatal exceptions in memory and sends nothing.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {
    var collectionEnabled = false
        private set
    val customKeys = LinkedHashMap<String, String>()
    val recorded = ArrayList<Throwable>()

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    fun setCustomKey(key: String, value: String) {
        customKeys[key] = value
    }

    fun recordException(throwable: Throwable) {
        if (collectionEnabled) recorded += throwable
    }

    companion object {
        private val instance = FirebaseCrashlytics()

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = instance
    }
}
