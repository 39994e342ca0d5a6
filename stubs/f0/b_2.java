// Stands in for R8's merged holder f0.b_2 of Compose runtime top-level functions (Updater.set,
// updateChangedFlags, mutableStateOf, DisposableEffect, LaunchedEffect, SideEffect, collectAsState,
// rememberCoroutineScope's scope, snapshotFlow); each member hands on to the real runtime function.
package f0;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class b_2 {
    private b_2() {
    }

    /** Updater.set(value, block) on the composer. */
    public static void v(Function2 block, r_2 composer, Object value) {
        Updaters.updaterSet(composer.composer, value, block);
    }

    /** updateChangedFlags */
    public static int y(int flags) {
        return RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** The same under its own name (app/editor/state's restart lambdas). */
    public static int updateChangedFlags(int flags) {
        return y(flags);
    }

    /** mutableStateOf(value) with the structural-equality policy */
    public static <T> MutableState<T> r(T value) {
        return SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy());
    }

    /** DisposableEffect(key1, effect) */
    public static void c(Object key1, Function1 effect, r_2 composer) {
        EffectsKt.DisposableEffect(key1, (Function1<? super DisposableEffectScope, ? extends DisposableEffectResult>) effect, composer.composer, 0);
    }

    /** DisposableEffect(key1, key2, effect) */
    public static void d(Object key1, Object key2, Function1 effect, r_2 composer) {
        EffectsKt.DisposableEffect(key1, key2, (Function1<? super DisposableEffectScope, ? extends DisposableEffectResult>) effect, composer.composer, 0);
    }

    /** LaunchedEffect(key1, block) */
    public static void e(Function2 block, r_2 composer, Object key1) {
        EffectsKt.LaunchedEffect(key1, block, composer.composer, 0);
    }

    /** SideEffect(effect) */
    public static void g(Function0 effect, r_2 composer) {
        EffectsKt.SideEffect((Function0<Unit>) effect, composer.composer, 0);
    }

    /** StateFlow.collectAsState() */
    public static <T> State<T> j(StateFlow<? extends T> flow, r_2 composer, int changed) {
        return SnapshotStateKt.collectAsState(flow, EmptyCoroutineContext.INSTANCE, composer.composer, changed, 0);
    }

    /** the composition-bound scope of rememberCoroutineScope() */
    public static CoroutineScope k(r_2 composer) {
        return EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer.composer);
    }

    /** snapshotFlow(block) */
    public static <T> Flow<T> w(Function0<? extends T> block) {
        return SnapshotStateKt.snapshotFlow(block);
    }
}
