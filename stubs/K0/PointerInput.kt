@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

// Shrunk names of Compose UI's pointer input internals that TaggedWrapper's `produce` (Compose's
// PointerInputChangeEventProducer) uses. x_2 is a PointerInputEventData with R8's field names and
// its value classes unwrapped (a id, b uptime, c positionOnScreen, d position, e down, f pressure,
// g type, i historical, j scrollDelta, k originalEventPosition; `first` hands an event's pointers
// on as these); w_2 the producer's private PointerInputData (uptime, positionOnScreen, down);
// v_2 builds a PointerInputChange, not yet consumed, with no scale or pan gesture.
package K0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.HistoricalChange
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEvent
import androidx.compose.ui.input.pointer.PointerInputEventData
import androidx.compose.ui.input.pointer.PointerType

class x_2(data: PointerInputEventData) {
    val a: Long = data.id.value
    val b: Long = data.uptime
    val c: Long = data.positionOnScreen.packedValue
    val d: Long = data.position.packedValue
    val e: Boolean = data.down
    val f: Float = data.pressure
    val g: PointerType = data.type
    val i: List<HistoricalChange> = data.historical
    val j: Offset = data.scrollDelta
    val k: Offset = data.originalEventPosition
}

val PointerInputEvent.first: List<x_2>
    get() = pointers.map { x_2(it) }

class w_2(@JvmField val a: Long, @JvmField val b: Long, @JvmField val c: Boolean)

fun v_2(
    id: Long, uptime: Long, position: Long, down: Boolean, pressure: Float, previousTime: Long,
    previousPosition: Long, previousDown: Boolean, type: PointerType, historical: List<HistoricalChange>,
    scrollDelta: Offset, originalEventPosition: Offset
): PointerInputChange = PointerInputChange(
    PointerId(id), uptime, Offset(position), down, pressure, previousTime, Offset(previousPosition), previousDown,
    false, type, historical, scrollDelta, 1f, Offset.Zero, originalEventPosition
)
