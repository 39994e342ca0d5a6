@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Ab

import android.view.MotionEvent

/**
 * R8's merged lambda class Ab.l_2 as EditorContext builds it: kind 7 is PointerInteropFilter's
 * cancel dispatch (the cancel MotionEvent to the filter's onTouchEvent); as kind 26's completion
 * handler it is a library lambda not identified, which does nothing.
 */
class l_2(val first: Any?, val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        if (kind == 7) {
            (first as K0.B_2).onTouchEvent(arg as MotionEvent)
        }
        return Unit
    }
}
