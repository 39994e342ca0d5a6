// Shrunk name merged by R8: u is ktor's Attributes.putAll; C stands in for androidx.compose.runtime's
// StateFlow.collectAsState: the compiled form (flow, composer) hands on to f0.b_2.j, the source form
// to the real one.
package com.bumptech.glide

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import f0.r_2
import io.ktor.util.Attributes
import io.ktor.util.putAll
import kotlinx.coroutines.flow.StateFlow

object c_2 {
    fun u(target: Attributes, source: Attributes) = target.putAll(source)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun C(flow: StateFlow<*>, composer: r_2): State<Any?> = f0.b_2.j(flow as StateFlow<Any?>, composer, 0)

    @Composable
    @JvmStatic
    fun <T> C(flow: StateFlow<T>): State<T> = flow.collectAsState()
}
