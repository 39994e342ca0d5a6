@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package G3

import android.view.MotionEvent
import app.core2.EditorContext

/**
 * R8's merged lambda class G3.c_2 as EditorContext builds it. Kind 1 is PointerInteropFilter's
 * dispatch of a MotionEvent to its view (onPointerEvent): a down event decides whether the stream
 * keeps dispatching, by what the filter's onTouchEvent answers. Kind 14 is kind 26's (datastore's
 * SimpleActor) completion handler: the completion callback told, its message channel closed with the
 * cause. The other kinds it builds (3 in kind 14's class data, kind 11's holder factory) are library
 * lambdas not identified; they do nothing.
 */
class c_2(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        if (kind == 14) {
            (first as (Any?) -> Any?).invoke(arg)
            ((second as EditorContext).scope as kotlinx.coroutines.channels.SendChannel<*>).close(arg as Throwable?)
        }
        if (kind == 1) {
            val owner = first as EditorContext
            val filter = second as K0.B_2
            val event = arg as MotionEvent
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                owner.target = if (filter.onTouchEvent(event)) K0.A_2.Dispatching else K0.A_2.NotDispatching
            } else {
                filter.onTouchEvent(event)
            }
        }
        return Unit
    }
}
