/*
 * Completes a waiting g_2 from a one-argument callback. Mode 0 passes on a Boolean result; any
 * other mode resumes it with y_2.a once a Throwable arrives.
 */
package app.video2;

import kotlin.jvm.functions.Function1;

import cc.g_2;
import cc.o0_2;

import ua.y_2;

public final class ResultCallback implements Function1 {
    public final int mode;
    public final g_2 deferred;

    public ResultCallback(g_2 deferred, int mode) {
        this.mode = mode;
        this.deferred = deferred;
    }

    @Override
    public final Object invoke(Object result) {
        switch (this.mode) {
            case 0: {
                Boolean value = (Boolean) result;
                // A null result throws NullPointerException. The value is passed on only while
                // g_2.x holds an o0_2 for this deferred; otherwise the call does nothing.
                value.getClass();
                g_2 deferred = this.deferred;
                deferred.getClass();
                if (g_2.x.get(deferred) instanceof o0_2) {
                    deferred.resumeWith(value);
                }
                return y_2.a;
            }
            default: {
                Throwable throwable = (Throwable) result;
                g_2 deferred = this.deferred;
                y_2 unit = y_2.a;
                deferred.resumeWith(unit);
                return unit;
            }
        }
    }
}
