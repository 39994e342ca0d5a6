package app.chart;

import c0.z0_2;
import f0.Z;

// Coroutine body that clears a boolean state (kind 0) or invokes the
// callback held by a c0.z0_2 (kind 1).
public final class FlagResetCoroutine extends Aa.j implements Ia.o_2 {

    public final int kind;
    public final Object state;

    /**
     * state must be a Z for kind 0 and a c0.z0_2 for any other kind, or the cast in invoke fails.
     */
    public FlagResetCoroutine(Object state, ya.c_2 $completion, int kind) {
        super(3, $completion);
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object $this$doDraw, Object canvasHeight, Object densityVal) {
        switch (this.kind) {
            case 0: {
                FlagResetCoroutine flagResetCoroutine = new FlagResetCoroutine((Z) this.state,
                        (ya.c_2) densityVal, 0);
                return (flagResetCoroutine.invokeSuspend(ua.y_2.a));
            }
            default: {
                FlagResetCoroutine flagResetCoroutine = new FlagResetCoroutine((z0_2) this.state,
                        (ya.c_2) densityVal, 1);
                return (flagResetCoroutine.invokeSuspend(ua.y_2.a));
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object SUSPENDED = za.a_2.COROUTINE_SUSPENDED;
        switch (this.kind) {
            case 0:
                q0.b_2.m($result);
                ((Z) this.state).setValue(Boolean.FALSE);
                break;
            default:
                q0.b_2.m($result);
                ((z0_2) this.state).k.invoke();
                break;
        }
        return ua.y_2.a;
    }
}
