// Stands in for Essenty's Lifecycle (R8 name R3.d_2): state, and a(callbacks) = subscribe.
package R3;

import com.arkivanov.essenty.lifecycle.Lifecycle;

public final class d_2 {
    public final Lifecycle lifecycle;

    public d_2(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public Lifecycle.State getState() {
        return lifecycle.getState();
    }

    public void a(Lifecycle.Callbacks callbacks) {
        lifecycle.subscribe(callbacks);
    }
}
