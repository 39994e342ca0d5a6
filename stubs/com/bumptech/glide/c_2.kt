// Stands in for androidx.compose.runtime's StateFlow.collectAsState (R8 name com.bumptech.glide.c_2,
// member C): the compiled form (flow, composer) hands on to f0.b_2.j, the source form to the real one;
// B(state, delta) is ScrollableState.dispatchRawDelta and s(id, composer, changed) painterResource(id),
// which R8 put in the same class.
package com.bumptech.glide

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import f0.compose
import f0.r_2
import kotlinx.coroutines.flow.StateFlow

object c_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun C(flow: StateFlow<*>, composer: r_2): State<Any?> = f0.b_2.j(flow as StateFlow<Any?>, composer, 0)

    @Composable
    @JvmStatic
    fun <T> C(flow: StateFlow<T>): State<T> = flow.collectAsState()

    /** dispatchRawDelta(delta) */
    @JvmStatic
    fun B(state: Any?, delta: Float): Float = (state as ScrollableState).dispatchRawDelta(delta)

    /** painterResource(id) in compiled form */
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun s(id: Int, composer: r_2, changed: Int): Painter {
        var painter: Painter? = null
        composer.compose(0) { painter = painterResource(id) }
        return painter!!
    }
}
