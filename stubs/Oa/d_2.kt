// Stands in for kotlin.ranges.ClosedFloatRange (R8 name Oa.d_2, internal to the standard library):
// Oa.d_2(start, end) is start..end.
package Oa

fun d_2(start: Float, end: Float): ClosedFloatingPointRange<Float> = start..end
