// Stands in for androidx.compose.runtime.MutableFloatState's members under their shrunk names as
// HslModel calls them: a() = floatValue, c(v) = floatValue = v.
package data.models.filterAdjustment

import androidx.compose.runtime.MutableFloatState

fun MutableFloatState.a(): Float = floatValue

fun MutableFloatState.c(value: Float) {
    floatValue = value
}
