// androidx.activity.compose's BackHandler in compiled form, called from Java (a.a_2.a hands on to it):
// Kotlin cannot call a composable from a plain function.
package a;

public final class BackHandlerCall {
    private BackHandlerCall() {
    }

    public static void a(boolean enabled, kotlin.jvm.functions.Function0<kotlin.Unit> onBack, f0.r_2 composer, int changed) {
        androidx.activity.compose.BackHandlerKt.BackHandler(enabled, onBack, composer.composer, changed, 0);
    }
}
