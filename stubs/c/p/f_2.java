// Stands in for androidx.lifecycle.Lifecycle under the old app's shrunk name c.p.f_2, as the
// old app's screens (c.b.k.i_2) give it: a LifecycleRegistry, with a(observer) = addObserver.
package c.p;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class f_2 extends LifecycleRegistry {
    public f_2(LifecycleOwner owner) {
        super(owner);
    }

    public void a(LifecycleObserver observer) {
        addObserver(observer);
    }
}
