// Stands in for the class R8 named B.b1_2 (Compose foundation's TapGestureDetectorKt): d is detectTapGestures$default
// as PointerActionHandler and app.input.PointerHandler call it (R8 kept three of its four lambdas: onDoubleTap, onPress, onTap; the mask as the library's).
package B

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

object b1_2 {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun d(scope: PointerInputScope, onDoubleTap: Function1<*, *>?, onPress: Function3<*, *, *, *>?, onTap: Function1<*, *>?, completion: Continuation<Unit>, mask: Int): Any? =
        suspend {
            scope.detectTapGestures(
                onDoubleTap = onDoubleTap as ((Offset) -> Unit)?,
                onPress = (onPress ?: { _: PressGestureScope, _: Offset, _: Continuation<Unit> -> Unit }) as suspend PressGestureScope.(Offset) -> Unit,
                onTap = onTap as ((Offset) -> Unit)?,
            )
        }.startCoroutineUninterceptedOrReturn(completion)
}
