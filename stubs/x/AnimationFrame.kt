@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

// Stands in for Compose animation-core's types under R8's names, as the first frame of AnimationState.animate
// (app.chart.SliderCanvasDrawer kind 1) uses them: f_2 Animation (c its typeConverter, g its targetValue),
// o_2 AnimationVector, j AnimationState, i0_2 TwoWayConverter, h_2 the AnimationScope it starts (running),
// T_2 that scope's cancel (the state no longer running: its internal setter by reflection).
package x

import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.TwoWayConverter

typealias f_2 = Animation<Any?, AnimationVector>
typealias o_2 = AnimationVector
typealias j = AnimationState<Any?, AnimationVector>
typealias i0_2 = TwoWayConverter<Any?, AnimationVector>

fun f_2.c(): i0_2 = typeConverter

fun f_2.g(): Any? = targetValue

fun h_2(initialValue: Any?, typeConverter: i0_2, initialVelocity: o_2, lastFrameTimeNanos: Long, targetValue: Any?,
        startTimeNanos: Long, onCancel: () -> Unit): AnimationScope<Any?, AnimationVector> =
    AnimationScope(initialValue, typeConverter, initialVelocity, lastFrameTimeNanos, targetValue, startTimeNanos, true, onCancel)

@Suppress("UNUSED_PARAMETER")
class T_2(kind: Int, private val state: Any?) : () -> Unit {
    override fun invoke() {
        // AnimationState's internal isRunning setter, as the library's bytecode names it
        AnimationState::class.java.getMethod("setRunning\$animation_core", Boolean::class.javaPrimitiveType).invoke(state as j, false)
    }
}
