/*
 * Three-argument coroutine lambda that, when run, sets visibleState to false unless enabled is
 * true, and then calls onDismiss in every case.
 */
package app.chart;

import androidx.compose.runtime.MutableState;

public final class FlagResetAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {

    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onDismiss;
    public final MutableState visibleState;

    public FlagResetAction(boolean enabled, kotlin.jvm.functions.Function0 onDismiss,
                     MutableState visibleState, kotlin.coroutines.Continuation $completion) {
        super(3, $completion);
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.visibleState = visibleState;
    }

    public final Object invoke(Object scope, Object value, Object completion) {
        // Each call builds a fresh instance bound to the given continuation, ignores scope and
        // value, and runs that instance's body directly.
        FlagResetAction action = new FlagResetAction(this.enabled, this.onDismiss, this.visibleState, (kotlin.coroutines.Continuation) completion);
        return action.invokeSuspend(ua.y_2.a);
    }

    public final Object invokeSuspend(Object $result) {
        Object SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        q0.b_2.m($result);
        // When enabled is true, the state keeps its current value, but onDismiss still runs.
        if (!this.enabled) this.visibleState.setValue(Boolean.FALSE);
        this.onDismiss.invoke();
        return ua.y_2.a;
    }
}
