/*
 * Serves as the cleanup handle of a Compose disposable effect. When the effect is disposed, the
 * stored observer is removed from the stored lifecycle.
 */
package app.editor3;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;

public final class ObserverDispatcher implements DisposableEffectResult {
    public final int kind;
    public final Lifecycle source;
    public final LifecycleObserver observer;

    public ObserverDispatcher(Lifecycle p_2Var, LifecycleObserver t_2Var, int i) {
        kind = i;
        source = p_2Var;
        observer = t_2Var;
    }

    @Override
    public final void dispose() {
        // Every kind takes the same path, so the kind does not change behaviour.
        switch (kind) {
            case 0:
                this.source.removeObserver(this.observer);
                return;
            case 1:
                this.source.removeObserver(this.observer);
                return;
            default:
                this.source.removeObserver(this.observer);
                return;
        }
    }
}
