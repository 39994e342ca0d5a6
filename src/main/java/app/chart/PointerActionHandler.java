/*
 * Pointer input handler whose kind, fixed by the constructor, decides how gestures are set up. The
 * four-argument constructor stores three MutableStates for kinds 0 and 1, and invoke wraps them in
 * a GestureSuspendLambda of the same kind. The three-argument constructor stores a GestureTarget
 * with two states for kind 2, and invoke builds four handlers that share them. In every branch a
 * COROUTINE_SUSPENDED result is returned unchanged, and any other result becomes ua.y_2.a.
 */
package app.chart;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.editor.ui.DispatchLambda;
import app.gesture.GestureHandler;
import app.gesture.GestureTarget;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

// Pointer input handler: kinds 0 and 1 pass a GestureSuspendLambda to B.b1_2.d,
// kind 2 passes handlers built around a GestureTarget to B.G_2.c.
public final class PointerActionHandler implements PointerInputEventHandler {

    /**
     * kind is 2 from the three-argument constructor and whatever the caller passes to the
     * four-argument one. Any value other than 0 or 1 takes the GestureTarget path.
     */
    public final int kind;
    /**
     * target holds a GestureTarget for kind 2 and a MutableState for kinds 0 and 1; invoke casts
     * it to match.
     */
    public final Object target;
    public final MutableState flag;
    public final State callback;

    public PointerActionHandler(GestureTarget target, MutableState imageCropHandler, State onNavigateToCrop) {
        this.kind = 2;
        this.target = target;
        this.flag = imageCropHandler;
        this.callback = onNavigateToCrop;
    }

    @Override
    public final Object invoke(androidx.compose.ui.input.pointer.PointerInputScope $this$$this$pointerInput, kotlin.coroutines.Continuation $completion) {
        switch (this.kind) {
            case 0: {
                // flag is passed first, target second and callback third, with target and callback
                // cast back to MutableState; null, null and 7 are fixed arguments.
                Object result = B.b1_2.d($this$$this$pointerInput, null, null, new GestureSuspendLambda(this.flag, (MutableState) this.target, (MutableState) this.callback, 0), $completion, 7);
                // Returning COROUTINE_SUSPENDED unchanged lets the suspension propagate; any other
                // result ends the handler with ua.y_2.a.
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : ua.y_2.a;
            }
            case 1: {
                Object result = B.b1_2.d($this$$this$pointerInput, null, null, new GestureSuspendLambda(this.flag, (MutableState) this.target, (MutableState) this.callback, 1), $completion, 7);
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : ua.y_2.a;
            }
            default: {
                // All four handlers share the same target, flag and callback: a DispatchLambda of
                // kind 16, GestureHandler kinds 0 and 1, and an A.e_2 built from 18, target and
                // flag only.
                Object result = B.G_2.c(
                        $this$$this$pointerInput,
                        new DispatchLambda((GestureTarget) this.target, this.flag, this.callback, 16),
                        new GestureHandler((GestureTarget) this.target, this.flag, this.callback, 0),
                        new GestureHandler((GestureTarget) this.target, this.flag, this.callback, 1),
                        new A.e_2(18, this.target, this.flag),
                        $completion
                );
                return result == kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? result : ua.y_2.a;
            }
        }
    }

    /**
     * onElementSelected is cast to State here, so it must be one, even though kinds 0 and 1 cast
     * callback back to MutableState.
     */
    public PointerActionHandler(MutableState hitTestIndexState, MutableState selectedElement, MutableState onElementSelected, int kind) {
        // Only kinds 0 and 1 fit this constructor's arguments, because any other kind casts target
        // to GestureTarget in invoke.
        this.kind = kind;
        this.flag = hitTestIndexState;
        // selectedElement is kept in target, the same field the kind-2 constructor uses for its
        // GestureTarget.
        this.target = selectedElement;
        this.callback = (State) onElementSelected;
    }
}
