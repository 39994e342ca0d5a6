// Stands in for Essenty's InstanceKeeperDispatcher (R8 name B3.I_2): b() is destroy().
package B3;

import com.arkivanov.essenty.instancekeeper.InstanceKeeperDispatcher;

public final class I_2 {
    public final InstanceKeeperDispatcher dispatcher;

    public I_2(InstanceKeeperDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void b() {
        dispatcher.destroy();
    }
}
