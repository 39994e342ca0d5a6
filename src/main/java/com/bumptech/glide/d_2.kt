package com.bumptech.glide

import app.state.ObservableValue

/** Project holder that the shrinker placed in Glide's package; `b(x)` makes a state holder. */
class d_2 {
    companion object {
        /** Factory set by the host activity (MainActivity: a WavesGenerator for it; EditorActivity: an ActivityCallback); read through [currentActivity]. */
        @JvmStatic
        var b: ((Any?, Any?) -> Any?)? = null

        /** Set once every ad adapter reports READY (ads.init.MobileAdsInitializer). */
        @JvmField
        var c: Boolean = false

        /** Set while the ad SDK's initialization runs; cleared when the adapter check ends. */
        @JvmField
        var d: Boolean = false

        @JvmStatic
        fun <T> b(value: T): ObservableValue<T> = ObservableValue(value)

        /** Whether the device runs at least API [level] (MediaHelper's permission lists). */
        @JvmStatic
        fun i(level: Int): Boolean = android.os.Build.VERSION.SDK_INT >= level
    }
}

/**
 * The activity that set [d_2.b], as MediaHelper's permission check reads it: an ActivityCallback
 * holds its activity, MainActivity's factory hands it to the WavesGenerator it makes.
 */
fun ((Any?, Any?) -> Any?).currentActivity(): android.app.Activity? =
    (this as? callbacks.ActivityCallback)?.activity
        ?: (invoke(null, null) as? com.draranor.video_editor.activity.WavesGenerator)?.context as? android.app.Activity
