// Stands in for R8's merged holder com.bumptech.glide.c_2 of library members that R8 put under
// Glide's package: Compose runtime and foundation (C is collectAsState, source form and compiled
// form with the f0.r_2 composer; e ProvideDefaultTextContextMenuDropdown; B(state, delta) is ScrollableState.dispatchRawDelta; s(id,
// composer, changed) painterResource(id) in compiled form) and ktor (u is Attributes.putAll); A is
// the overlay tap's point turned about a centre (OverlayPositionTask), written from that caller.
package com.bumptech.glide

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import f0.compose
import f0.r_2
import io.ktor.util.Attributes
import io.ktor.util.putAll
import kotlinx.coroutines.flow.StateFlow

object c_2 {
    /** bundleOf(): a new empty Bundle (TaskDispatcher kind 18) */
    @JvmStatic
    fun h(): android.os.Bundle = androidx.core.os.bundleOf()

    /** collectAsState() */
    @Composable
    @JvmStatic
    fun <T> C(flow: StateFlow<T>): State<T> = flow.collectAsState()

    /** collectAsState() in compiled form */
    @JvmStatic
    fun <T> C(flow: StateFlow<T>, composer: r_2): State<T> = f0.b_2.j(flow, composer, 0)

    /** dispatchRawDelta(delta) */
    @JvmStatic
    fun B(state: Any?, delta: Float): Float = (state as ScrollableState).dispatchRawDelta(delta)

    fun u(target: Attributes, source: Attributes) = target.putAll(source)

    /** ProvideDefaultTextContextMenuDropdown(modifier, content) in compiled form (internal to foundation) */
    @JvmStatic
    fun e(modifier: Modifier, content: n0.b_2, composer: r_2, changed: Int) {
        Class.forName("androidx.compose.foundation.text.contextmenu.internal.DefaultTextContextMenuDropdownProvider_androidKt")
            .getDeclaredMethod("ProvideDefaultTextContextMenuDropdown", Modifier::class.java, Function2::class.java, Composer::class.java, Int::class.javaPrimitiveType)
            .invoke(null, modifier, content, composer.composer, changed)
    }

    /** painterResource(id) in compiled form */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun s(id: Int, composer: r_2, changed: Int): Painter {
        var painter: Painter? = null
        composer.compose(0) { painter = painterResource(id) }
        return painter!!
    }

    /** [point] turned by [angle] radians about [center] (both (x, y) pairs of numbers: the overlay tap's rotationRad, ChartLambda's transform handle). */
    @JvmStatic
    fun A(center: Pair<*, *>, point: Pair<*, *>, angle: Float): Pair<Float, Float> {
        val cx = (center.first as Number).toFloat()
        val cy = (center.second as Number).toFloat()
        val dx = (point.first as Number).toFloat() - cx
        val dy = (point.second as Number).toFloat() - cy
        val cos = kotlin.math.cos(angle)
        val sin = kotlin.math.sin(angle)
        return Pair(cx + dx * cos - dy * sin, cy + dx * sin + dy * cos)
    }
}
