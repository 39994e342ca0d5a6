// Stands in for Compose's LinearGradient brush (internal constructor) as MediaUriResolver builds it: colours, stops, start and end offsets (packed x/y floats), handed on to Brush.linearGradient.
package graphics

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.LinearGradient

typealias ColorValue = androidx.compose.ui.graphics.Color

typealias GradientBrush = LinearGradient

fun GradientBrush(items: List<ColorValue>, indices: List<Float>?, initialOffset: Long, initialSize: Long): GradientBrush {
    val start = Offset(Float.fromBits((initialOffset ushr 32).toInt()), Float.fromBits(initialOffset.toInt()))
    val end = Offset(Float.fromBits((initialSize ushr 32).toInt()), Float.fromBits(initialSize.toInt()))
    return if (indices == null) {
        Brush.linearGradient(items, start, end) as LinearGradient
    } else {
        Brush.linearGradient(*indices.zip(items).toTypedArray(), start = start, end = end) as LinearGradient
    }
}
