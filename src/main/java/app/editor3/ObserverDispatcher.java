package app.editor3;

import disposal.Unsubscriber;

/**
 * All three kinds make the same call on the same source and observer, so kind does not change what
 * unsubscribing does.
 */
public final class ObserverDispatcher implements Unsubscriber {
    public final int kind;
    public final androidx.lifecycle.p_2 source;
    public final androidx.lifecycle.t_2 observer;

    public ObserverDispatcher(androidx.lifecycle.p_2 p_2Var, androidx.lifecycle.t_2 t_2Var, int i) {
        kind = i;
        source = p_2Var;
        observer = t_2Var;
    }

    @Override
    public final void unsubscribe() {
        switch (kind) {
            case 0:
                this.source.c(this.observer);
                return;
            case 1:
                this.source.c(this.observer);
                return;
            default:
                this.source.c(this.observer);
                return;
        }
    }
}
