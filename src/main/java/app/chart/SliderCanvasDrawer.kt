/*
 * Acts as a one-argument callback in two modes chosen by the constructor. Type 0 maps a thumb
 * position to a value on a 0..720 tick scale and draws the track, a marker, an active segment and
 * the thumb from packed offsets. Type 1 builds an x.h_2 from the play time and stores it in a
 * shared Ref. The untyped fields hold different objects in each mode.
 */
package app.chart

import android.content.res.Resources
import app.ui.dispatch.k0
import app.ui.dispatch.w0
import X.a
import f0.P0_2
import f0.Z
import kotlin.jvm.internal.Ref
import theme.SliderStyle
import x.i0_2
import x.c
import x.g

/**
 * 유형 0: 슬라이더 트랙, 기준점, 썸을 그리고 드래그 결과 값을 콜백에 전달
 * 유형 1: 재생 시간을 받아 애니메이션 범위 객체를 만들고 전달받은 참조에 저장
 */
class SliderCanvasDrawer private constructor(
    val type: Int,
    val thresh: (Any?) -> Any?,
    val sliderState: Any?,
    val tickMapping: Float,
    val progressState: Any?,
    val thumbState: Any?,
    val valueState: Any?,
    val maxState: P0_2
) : (Any?) -> Unit {

    constructor(
        thresh: (Any?) -> Any?,
        composables: ChartComposables,
        sliderState: SliderStyle,
        tickMapping: Float,
        progressState: Z,
        thumbState: Z,
        valueState: Z,
        maxState: Z
    ) : this(0, thresh, sliderState, tickMapping, progressState, thumbState, valueState, maxState)

    /**
     * Type 1 reuses the fields: `sliderState` holds the Ref, `thumbState` holds the x.f_2,
     * `valueState` holds the x.o_2 and `maxState` holds the x.j.
     */
    constructor(
        sliderState: Ref.ObjectRef<*>,
        progressState: Any?,
        thumbState: x.f_2,
        valueState: x.o_2,
        maxState: x.j,
        tickMapping: Float,
        thresh: (Any?) -> Any?
    ) : this(1, thresh, sliderState, tickMapping, progressState, thumbState, valueState, maxState)

    override fun invoke(e: Any?) {
        when (type) {
            // Any type other than 0 treats the input as a Long play time.
            0 -> sliderDraw(e as A0.d_2)
            else -> createAnimationScope(e as Long)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun sliderDraw(e: A0.d_2) {
        val u = sliderState as SliderStyle
        val range = u.range

        val progressStateT: P0_2 = progressState as Z
        val thumbStateT = thumbState as Z
        val valueStateT = valueState as Z
        val maxStateT: P0_2 = maxState as Z

        val w = Float.fromBits((e.e() shr 32).toInt())
        // e.e() holds the width in its high 32 bits and the height in its low 32 bits. For a
        // 360×48 size, w is 360 and centerY is 24.
        val centerY = Float.fromBits((e.e() and 0xffffffffL).toInt()) / 2

        // If either flag is set, the thumb's x position becomes the value. Otherwise the value
        // sets the thumb's x position.
        if ((progressStateT.value as Boolean) or (thumbStateT.value as Boolean)) {
            // 썸 위치를 0..720 눈금으로 바꾼 뒤 범위 값으로 환산해 전달
            val tick = Math.rint(((valueStateT.value as Number).toFloat() * 720.0f / w).toDouble()).toFloat()
                .coerceIn(0.0f, 720.0f)
            val start = (range.first as Number).toFloat()
            val newValue: Float = ((range.second as Number).toFloat() - (range.first as Number).toFloat()) *
                (tick - 0.0f) / 720.0f + start
            // For w 360, thumb x 90 and a range of 0..100: the tick is rint(90·720/360) = 180, so
            // the new value is 100·180/720 = 25. The thumb flag is then cleared.
            thresh(newValue)
            thumbStateT.value = false
        } else {
            // 현재 값으로부터 썸 위치 계산
            val tick = (u.value - (range.first as Number).toFloat()) * 720.0f /
                ((range.second as Number).toFloat() - (range.first as Number).toFloat()) + 0.0f
            // This is the inverse of the mapping above: a value of 25 in 0..100 gives tick 180, so
            // thumb x is 360·180/720 = 90.
            valueStateT.value = Float.fromBits((e.e() shr 32).toInt()) * tick / 720.0f
        }

        // Every point keeps x in the high 32 bits and centerY in the low 32 bits, and the mask
        // keeps y out of the x half.
        val centerBits = centerY.toRawBits().toLong() and 0xffffffffL
        val trackStart = centerBits or (0.0f.toRawBits().toLong() shl 32)
        val trackEnd = centerBits or (w.toRawBits().toLong() shl 32)
        val strokeWidth = tickMapping
        A0.d_2.w0(e, u.trackColor, trackStart, trackEnd, e.Y(strokeWidth), 1, null, 480)

        // 기준 값 위치에 작은 원 표시
        val markerX = w / 720.0f * ((u.markerValue - (range.first as Number).toFloat()) * 720.0f /
            ((range.second as Number).toFloat() - (range.first as Number).toFloat()) + 0.0f)
        val markerCenter = (markerX.toRawBits().toLong() shl 32) or centerBits
        // The marker radius is 5 times the system display density, so a density of 2.0 gives 10f.
        A0.d_2.k0(e, u.activeColor, 5.0f * Resources.getSystem().displayMetrics.density, markerCenter, null, 120)

        // 썸에서 기준 값까지의 선
        val maxX = ((maxStateT.value as n1.l_2).a shr 32).toInt().toFloat()
        val activeStart = centerBits or
            ((valueStateT.value as Number).toFloat().coerceIn(0.0f, maxX).toRawBits().toLong() shl 32)
        val activeEnd = centerBits or (markerX.toRawBits().toLong() shl 32)
        A0.d_2.w0(e, u.activeColor, activeStart, activeEnd, e.Y(strokeWidth), 1, null, 480)

        // 썸 원
        val thumbMaxX = ((maxStateT.value as n1.l_2).a shr 32).toInt().toFloat()
        val thumbCenter = ((valueStateT.value as Number).toFloat().coerceIn(0.0f, thumbMaxX).toRawBits().toLong() shl 32) or
            centerBits
        // The thumb radius is twice the marker's, at 10 times the density.
        A0.d_2.k0(e, u.thumbColor, 10 * Resources.getSystem().displayMetrics.density, thumbCenter, null, 120)
    }

    @Suppress("UNCHECKED_CAST")
    private fun createAnimationScope(playTime: Long) {
        val scopeRef = sliderState as Ref.ObjectRef<Any?>
        val animationState = thumbState as x.f_2
        val animation = valueState as x.o_2
        val stateSink = maxState as x.j

        val velocity: i0_2 = animationState.c()
        val currentValue = animationState.g()
        val onEnd = x.T_2(1, stateSink)
        val target = progressState
        // playTime is passed twice, once in each of two argument positions, along with an end
        // callback built on stateSink.
        val animationScope = x.h_2(target, velocity, animation, playTime, currentValue, playTime, onEnd)
        x.d_2.k(animationScope, playTime, tickMapping, animationState, stateSink, thresh)
        // The Ref receives the new scope only after x.d_2.k has been called with it.
        scopeRef.element = animationScope
    }
}
