package app.chart;

import f0.Z;

/**
 * Coroutine body that clears visibleState unless enabled and then calls onDismiss. The value
 * argument is ignored.
 */
public final class FlagResetAction extends Aa.j implements Ia.o_2 {

    public final boolean enabled;
    public final Ia.a_2 onDismiss;
    public final Z visibleState;

    public FlagResetAction(boolean enabled, Ia.a_2 onDismiss,
                     Z visibleState, ya.c_2 $completion) {
        super(3, $completion);
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.visibleState = visibleState;
    }

    public final Object invoke(Object scope, Object value, Object completion) {
        FlagResetAction action = new FlagResetAction(this.enabled, this.onDismiss, this.visibleState, (ya.c_2) completion);
        return action.invokeSuspend(ua.y_2.a);
    }

    public final Object invokeSuspend(Object $result) {
        Object SUSPENDED = za.a_2.COROUTINE_SUSPENDED;
        q0.b_2.m($result);
        // onDismiss runs whether or not the state was cleared.
        if (!this.enabled) this.visibleState.setValue(Boolean.FALSE);
        this.onDismiss.invoke();
        return ua.y_2.a;
    }
}
