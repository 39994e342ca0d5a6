package com.bumptech.glide

import app.state.ObservableValue

/** Project holder that the shrinker placed in Glide's package; `b(x)` makes a state holder. */
class d_2 {
    companion object {
        /** Factory set by the host activity (MainActivity: a WavesGenerator for it). */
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
