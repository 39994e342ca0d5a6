// Stands in for the class R8 named B.G_2 (Compose foundation's DragGestureDetectorKt, by its other callers' detectDragGestures):
// a_3 is the static field LambdaFactory 2 and 3 read only so that the class is initialised before the merged lambda runs
// (R8's class-init read); nothing reads its value. e is detectDragGesturesAfterLongPress(onDragStart, onDragEnd, onDrag)
// as PointerHandler calls it (the continuation last; the reorderable rows' long-press drag, as MediaPickerView's);
// c is detectDragGestures(onDragStart, onDragEnd, onDragCancel, onDrag) as PointerActionHandler's kind 2 calls it.
// d is detectDragGestures(onDragStart, onDrag) in its default-argument form (continuation before the mask), app.input.PointerHandler's crop drag.
package B

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectDragGesturesAfterLongPress
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object G_2 {
    @JvmField
    val a_3: Any? = null

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    suspend fun e(scope: PointerInputScope, onDragStart: Function1<*, *>, onDragEnd: Function0<*>, onDrag: Function2<*, *, *>) =
        scope.detectDragGesturesAfterLongPress(
            onDragStart as (Offset) -> Unit, { onDragEnd() }, onDrag = onDrag as (PointerInputChange, Offset) -> Unit
        )

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    suspend fun c(scope: PointerInputScope, onDragStart: Function1<*, *>, onDragEnd: Function0<*>, onDragCancel: Function0<*>, onDrag: Function2<*, *, *>) =
        scope.detectDragGestures(
            onDragStart as (Offset) -> Unit, { onDragEnd() }, { onDragCancel() }, onDrag as (PointerInputChange, Offset) -> Unit
        )

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun d(scope: PointerInputScope, onDragStart: Function1<*, *>, onDragEnd: Function0<*>?, onDrag: Function2<*, *, *>, completion: Continuation<Unit>, mask: Int): Any? =
        suspend {
            scope.detectDragGestures(onDragStart as (Offset) -> Unit, onDrag = onDrag as (PointerInputChange, Offset) -> Unit)
        }.startCoroutineUninterceptedOrReturn(completion)
}
