@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

// Shrunk names of Compose UI's pointer-interop internals that EditorContext's copy of
// PointerInteropFilter's dispatch to a View uses: m_2 PointerEvent (a its changes, b its internal
// event, whose s is suppressMovementConsumption), B_2 the filter (t disallowIntercept), v_2
// PointerInputChange (a consume, b isConsumed), A_2 the filter's DispatchToViewState
// (package-private there, so its three states stand here), t_2.f the event's MotionEvent scope
// (the cancel one when cancel is set). The filter and the internal event are internal to Compose,
// so they are held here.
package K0

import android.view.MotionEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.InternalPointerEvent
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInteropFilter
import androidx.compose.ui.input.pointer.toCancelMotionEventScope
import androidx.compose.ui.input.pointer.toMotionEventScope

typealias m_2 = PointerEvent

typealias v_2 = PointerInputChange

class B_2(@JvmField val filter: PointerInteropFilter) {
    val t: Boolean get() = filter.disallowIntercept

    /** The filter's onTouchEvent (its View's touch handling). */
    fun onTouchEvent(event: MotionEvent): Boolean {
        val handler: (MotionEvent) -> Boolean = filter.onTouchEvent
        return handler(event)
    }
}

class InternalEvent(private val event: InternalPointerEvent) {
    var s: Boolean
        get() = event.suppressMovementConsumption
        set(value) {
            event.suppressMovementConsumption = value
        }
}

val PointerEvent.a: List<PointerInputChange> get() = changes

val PointerEvent.b: InternalEvent? get() = internalPointerEvent?.let { InternalEvent(it) }

fun PointerInputChange.a() = consume()

fun PointerInputChange.b(): Boolean = isConsumed

enum class A_2 { Unknown, Dispatching, NotDispatching }

object t_2 {
    fun f(event: PointerEvent, offset: Long, block: (MotionEvent) -> Any?, cancel: Boolean) =
        if (cancel) event.toCancelMotionEventScope(Offset(offset)) { block(it) } else event.toMotionEventScope(Offset(offset)) { block(it) }
}

typealias z_2 = androidx.compose.ui.input.pointer.PointerInputScope
