package com.bumptech.glide

import androidx.compose.ui.unit.round
import app.state.ObservableValue
import f0.compose

/** Project holder that the shrinker placed in Glide's package; `b(x)` makes a state holder. Also Material's CornerTreatment, which MediaPickerScreen's corners extend. */
open class d_2 {
    /** CornerTreatment.getCornerPath(shapePath, interpolation, radius): the plain treatment adds nothing. */
    @Suppress("UNUSED_PARAMETER")
    open fun r(shapePath: i5.s_2, interpolation: Float, radius: Float) {}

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
        /** A box of [modifier] alone: the picker screen's divider, whose modifier gives its size and colour. */
        @JvmStatic
        @Suppress("UNUSED_PARAMETER")
        fun a(modifier: androidx.compose.ui.Modifier, color: Long, width: Float, height: Float, composer: f0.r_2, changed: Int) =
            composer.compose(0) { androidx.compose.foundation.layout.Box(modifier) }

        @JvmStatic
        fun i(level: Int): Boolean = android.os.Build.VERSION.SDK_INT >= level

        /** Compose's Offset.round() (IntOffsetKt), on packed values: the context menu's anchor as a whole-pixel offset (EditorActionLambda kind 14). */
        @JvmStatic
        fun L(offset: Long): Long = androidx.compose.ui.geometry.Offset(offset).round().packedValue
    }
}

/**
 * The activity that set [d_2.b], as MediaHelper's permission check reads it: an ActivityCallback
 * holds its activity, MainActivity's factory hands it to the WavesGenerator it makes.
 */
fun ((Any?, Any?) -> Any?).currentActivity(): android.app.Activity? =
    (this as? callbacks.ActivityCallback)?.activity
        ?: (invoke(null, null) as? com.draranor.video_editor.activity.WavesGenerator)?.context as? android.app.Activity
