@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

// Stands in for Compose UI's InternalPointerEvent (R8 name p4.o_2), made from the producer's
// changes (a LongSparseArray of PointerInputChange) and its PointerInputEvent.
package p4

import androidx.collection.LongSparseArray
import androidx.compose.ui.input.pointer.InternalPointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputEvent

typealias o_2 = InternalPointerEvent

@Suppress("UNCHECKED_CAST")
fun o_2(changes: LongSparseArray<*>, event: PointerInputEvent): InternalPointerEvent =
    InternalPointerEvent(changes as LongSparseArray<PointerInputChange>, event)
