// Stands in for androidx.compose.runtime's updateChangedFlags under the name app.runtime.Lookup.adjustFlags (app.editor3's restart lambdas).
package app.runtime;

public final class Lookup {
    private Lookup() {
    }

    public static int adjustFlags(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }
}
