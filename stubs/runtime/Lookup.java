// Stands in for Compose's updateChangedFlags (RecomposeScopeImplKt) under the name runtime.Lookup.updateFlags,
// as the Java lambdas of WatermarkPanel (lambdas.ParamForwarder) call it.
package runtime;

public final class Lookup {
    private Lookup() {
    }

    /** updateChangedFlags(flags) */
    public static int updateFlags(int flags) {
        return f0.b_2.y(flags);
    }
}
