// Stands in for kotlin.ranges.ClosedFloatRange (R8 name Oa.d_2), built as Oa.d_2(start, end): start..end.
package Oa

fun d_2(start: Float, end: Float): ClosedFloatingPointRange<Float> = start..end
