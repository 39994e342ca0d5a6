// Stands in for the Compose runtime's top-level functions under the name runtime.Effects (Updater.set,
// LaunchedEffect, DisposableEffect, mutableStateOf, rememberCoroutineScope's scope); each member hands
// on to f0.b_2 or to the real runtime function.
package runtime;

import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import f0.b_2;
import f0.r_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class Effects {
    private Effects() {
    }

    /** Updater.set(value, setter) on the node being emitted */
    public static void setNode(Function2 setter, r_2 composer, Object value) {
        b_2.v(setter, composer, value);
    }

    /** LaunchedEffect(key, block) */
    public static void launchEffect(Function2 block, r_2 composer, Object key) {
        b_2.e(block, composer, key);
    }

    /** LaunchedEffect(key1, key2, block) */
    public static void launchEffectPair(Object key1, Object key2, Function2 block, r_2 composer) {
        EffectsKt.LaunchedEffect(key1, key2, block, composer.composer, 0);
    }

    /** DisposableEffect(key, effect) */
    public static void disposableEffect(Object key, Function1 effect, r_2 composer) {
        b_2.c(key, effect, composer);
    }

    /** mutableStateOf(value) */
    public static <T> MutableState<T> stateOf(T value) {
        return b_2.r(value);
    }

    /** the composition-bound scope of rememberCoroutineScope() */
    public static CoroutineScope rememberScope(r_2 composer) {
        return b_2.k(composer);
    }
}
