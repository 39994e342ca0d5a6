// Stands in for androidx.compose.ui.unit.Velocity under its shrunk name n1.q (R8's field `a` is
// its packed value, q.b its x), as the timeline's fling handler (TimelineEventHandler mode 1) reads it.
package n1

import androidx.compose.ui.unit.Velocity

typealias q = Velocity

private val unbox = Velocity::class.java.getMethod("unbox-impl")
private val getX = Velocity::class.java.getMethod("getX-impl", Long::class.javaPrimitiveType)

val Velocity.a: Long get() = unbox.invoke(this) as Long

fun Velocity.Companion.b(packed: Long): Float = getX.invoke(null, packed) as Float
