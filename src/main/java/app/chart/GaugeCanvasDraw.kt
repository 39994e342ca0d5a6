/*
 * Computes, on each call, a mid-height row from the size packed in p1.e() and keeps the gauge
 * value and the shared position state in step. While animating, or once when animationDone is set,
 * the pixel position becomes a whole percent and then a value in the model's range, which goes to
 * onValueChange. Otherwise the position is derived from the model value. It then passes, in order,
 * the inactive track, an optional marker at the default value, an active segment from the clamped
 * position to that default, and the thumb to A0.d_2.w0 and k0.
 */
package app.chart

import android.content.res.Resources
import app.model2.SliderModel
import app.ui.dispatch.k0
import app.ui.dispatch.w0
import components.ActionButtonHost
import X.a
import f0.Z
import kotlin.math.round

/**
 * progressValue holds the thumb's pixel x and is shared with other code. maxValue's packed high 32
 * bits are read as an Int, not as float bits.
 */
class GaugeCanvasDraw(
    val onValueChange: (Float) -> Unit,
    host: ActionButtonHost,
    val gaugeState: SliderModel,
    val onFinished: () -> Unit,
    val strokeWidth: Float,
    val showLabel: Boolean,
    val animating: Z,
    val progressValue: Z,
    val animationDone: Z,
    val maxValue: Z
) : (A0.d_2) -> Unit {
    override fun invoke(
        p1: A0.d_2
    ) {
        val gauge = gaugeState
        val range = gauge.range
        val width = Float.fromBits((p1.e() shr 32).toInt())
        // Half of the packed height; every y coordinate below uses this middle row.
        val height = Float.fromBits((p1.e() and 0xffffffffL).toInt()) / 2
        val dragging = animating.value as Boolean
        val onChange = onValueChange
        val position = progressValue
        if (dragging) {
            // With width 400 and position 150: 37.5, rounded to 38, then bounded to 0..100. In
            // range 10..30 that gives 20 × 38 / 100 + 10 = 17.6, so reported values step by whole
            // percents.
            val percent = F3.c_2.o(round((position.value as Number).toFloat() * 100 / width), 0f, 100f)
            val start = (range.first as Number).toFloat()
            onChange.invoke(
                ((range.second as Number).toFloat() - (range.first as Number).toFloat()) * (percent - 0f) / 100f + start
            )
        } else {
            val finishing = animationDone
            if (finishing.value as Boolean) {
                val percent = F3.c_2.o(round((position.value as Number).toFloat() * 100 / width), 0f, 100f)
                val start = (range.first as Number).toFloat()
                onChange.invoke(
                    ((range.second as Number).toFloat() - (range.first as Number).toFloat()) * (percent - 0f) / 100f +
                            start
                )
                // onFinished runs after the final value is reported. Clearing the flag afterwards
                // makes this happen only once per finish.
                onFinished.invoke()
                finishing.value = false
            } else {
                // This is the inverse mapping: 17.6 in 10..30 is 38 %, which places the thumb at
                // 152 px on width 400.
                val current = (gauge.value - (range.first as Number).toFloat()) * 100f /
                        ((range.second as Number).toFloat() - (range.first as Number).toFloat()) + 0f
                position.value = Float.fromBits((p1.e() shr 32).toInt()) * current / 100
            }
        }
        // Offsets pack x float bits high and y float bits low, as p1.e() does.
        val trackStart = (0f.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        val trackEnd = (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        val inactiveColor = gauge.inactiveTrackColor
        val stroke = strokeWidth
        val strokePx = p1.Y(stroke)
        A0.d_2.w0(p1, inactiveColor, trackStart, trackEnd, strokePx, 1, null, 480)
        // The default value uses the same range-to-pixel mapping as the position.
        val defaultX = width / 100f * ((gauge.defaultValue - (range.first as Number).toFloat()) * 100f /
                ((range.second as Number).toFloat() - (range.first as Number).toFloat()) + 0f)

        if (showLabel) {
            val activeColor = gauge.activeTrackColor
            val markerCenter = (defaultX.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
            // The marker size uses the system display density, not that of any particular context.
            A0.d_2.k0(p1, activeColor, Resources.getSystem().displayMetrics.density * 5f, markerCenter, null, 120)
        }

        val progressCoord = (position.value as Number).toFloat()
        val bounds = maxValue
        // The position is bounded by 0 and the whole number in maxValue's high bits before it is
        // packed.
        val handleStart = (F3.c_2.o(progressCoord, 0f, ((bounds.value as n1.l_2).a shr 32).toInt().toFloat())
            .toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        // The segment runs from the thumb to the default value, so it extends left or right
        // depending on which side the thumb is on.
        val handleEnd = (defaultX.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        A0.d_2.w0(p1, gauge.activeTrackColor, handleStart, handleEnd, p1.Y(stroke), 1, null, 480)
        val knobColor = gauge.thumbColor
        val knobCenter = (F3.c_2.o(
            (position.value as Number).toFloat(),
            0f,
            ((bounds.value as n1.l_2).a shr 32).toInt().toFloat()
        ).toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xffffffffL)
        // The thumb is passed last, with size 10 times the system density.
        A0.d_2.k0(p1, knobColor, 10 * Resources.getSystem().displayMetrics.density, knobCenter, null, 120)
    }
}
