// Stands in for androidx.compose.ui.text.TextRange under its shrunk name b1.N_2 (b is its equality on
// packed values).
package b1

import androidx.compose.ui.text.TextRange

typealias N_2 = TextRange
fun TextRange.Companion.b(first: Long, second: Long): Boolean = first == second

/** TextRange.max of a range packed as start << 32 | end. */
fun TextRange.Companion.e(packed: Long): Int = maxOf((packed ushr 32).toInt(), packed.toInt())

/** TextRange.min of a range packed as start << 32 | end. */
fun TextRange.Companion.f(packed: Long): Int = minOf((packed ushr 32).toInt(), packed.toInt())
