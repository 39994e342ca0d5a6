// Stands in for androidx.compose.runtime.DisposableEffectResult (R8 name f0.G_2), whose dispose() the
// shrinker renamed a(): the real dispose() hands on to a().
package f0;

import androidx.compose.runtime.DisposableEffectResult;

public interface G_2 extends DisposableEffectResult {
    void a();

    @Override
    default void dispose() {
        a();
    }
}
