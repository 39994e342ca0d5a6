package app.chart;

import androidx.compose.material3.SliderState;
import androidx.compose.runtime.MutableState;

// Coroutine body that clears a boolean state (kind 0) or invokes the
// callback held by a c0.z0_2 (kind 1).
public final class FlagResetCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {

    public final int kind;
    public final Object state;

    /**
     * state must be a MutableState for kind 0 and a c0.z0_2 for any other kind, or the cast in invoke fails.
     */
    public FlagResetCoroutine(Object state, kotlin.coroutines.Continuation $completion, int kind) {
        super(3, $completion);
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object $this$doDraw, Object canvasHeight, Object densityVal) {
        switch (this.kind) {
            case 0: {
                FlagResetCoroutine flagResetCoroutine = new FlagResetCoroutine((MutableState) this.state,
                        (kotlin.coroutines.Continuation) densityVal, 0);
                return (flagResetCoroutine.invokeSuspend(ua.y_2.a));
            }
            default: {
                FlagResetCoroutine flagResetCoroutine = new FlagResetCoroutine((SliderState) this.state,
                        (kotlin.coroutines.Continuation) densityVal, 1);
                return (flagResetCoroutine.invokeSuspend(ua.y_2.a));
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.kind) {
            case 0:
                q0.b_2.m($result);
                ((MutableState) this.state).setValue(Boolean.FALSE);
                break;
            default:
                q0.b_2.m($result);
                ((SliderState) this.state).getGestureEndAction$material3().invoke();
                break;
        }
        return ua.y_2.a;
    }
}
