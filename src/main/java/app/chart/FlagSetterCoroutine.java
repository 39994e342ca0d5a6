/*
 * Two-argument coroutine lambda that works on one shared MutableState. invoke goes through create
 * to get a fresh instance with the same flag and a normalised kind, bound to the given
 * continuation, and then runs that instance's invokeSuspend directly. The first argument of invoke
 * and create is never read. The instance that invoke is called on is left untouched.
 */
package app.chart;

import androidx.compose.runtime.MutableState;

// Sets a boolean state to true (kinds 0 to 2) or scales a float state
// by 0.99 (kind 3).
public final class FlagSetterCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * create copies kinds 0 to 2 as they are and turns any other value into 3. Both kind 3 and any
     * larger kind take the scaling path in invokeSuspend.
     */
    public final int kind;
    public final MutableState flag;

    public FlagSetterCoroutine(MutableState flag, kotlin.coroutines.Continuation $completion, int kind) {
        super(2, $completion);
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation $completion) {
        // A kind that is negative or above 3 collapses to 3 here, and invokeSuspend also treats 3
        // as scaling.
        switch (this.kind) {
            case 0:
                return new FlagSetterCoroutine(this.flag, $completion, 0);
            case 1:
                return new FlagSetterCoroutine(this.flag, $completion, 1);
            case 2:
                return new FlagSetterCoroutine(this.flag, $completion, 2);
            default:
                return new FlagSetterCoroutine(this.flag, $completion, 3);
        }
    }

    @Override
    public final Object invoke(Object $this$invoke, Object $completion) {
        // All four branches do the same thing: the new instance from create does the work.
        switch (this.kind) {
            case 0: {
                FlagSetterCoroutine flagSetterCoroutine = (FlagSetterCoroutine) this.create($this$invoke, (kotlin.coroutines.Continuation)
                        $completion);
                return (flagSetterCoroutine.invokeSuspend(ua.y_2.a));
            }
            case 1: {
                FlagSetterCoroutine flagSetterCoroutine = (FlagSetterCoroutine) this.create($this$invoke, (kotlin.coroutines.Continuation)
                        $completion);
                return (flagSetterCoroutine.invokeSuspend(ua.y_2.a));
            }
            case 2: {
                FlagSetterCoroutine flagSetterCoroutine = (FlagSetterCoroutine) this.create($this$invoke, (kotlin.coroutines.Continuation)
                        $completion);
                return (flagSetterCoroutine.invokeSuspend(ua.y_2.a));
            }
            default: {
                FlagSetterCoroutine flagSetterCoroutine = (FlagSetterCoroutine) this.create($this$invoke, (kotlin.coroutines.Continuation)
                        $completion);
                return (flagSetterCoroutine.invokeSuspend(ua.y_2.a));
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        Object SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        switch (this.kind) {
            case 0:
                q0.b_2.m($result);
                this.flag.setValue(Boolean.TRUE);
                break;
            case 1:
            case 2:
                q0.b_2.m($result);
                this.flag.setValue(Boolean.TRUE);
                break;
            default:
                q0.b_2.m($result);
                // For kind 3 and up, the state must hold a Number or the cast fails. For example,
                // 100f becomes 99f; repeated runs give 98.01f and then 97.0299f, shrinking toward
                // 0 without reaching it.
                float value = ((Number) this.flag.getValue()).floatValue();
                this.flag.setValue(Float.valueOf(value * 0.99f));
                break;
        }
        return ua.y_2.a;
    }
}
