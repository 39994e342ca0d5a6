// Stands in for Decompose's ChildItem.Created (R8 name M3.a_2; internal to Decompose, reached from
// Java): a = configuration, b = instance, c = lifecycleRegistry (c.s its state), d =
// stateKeeperDispatcher (d.K() = save()), e = instanceKeeperDispatcher (B3.I_2), f = backHandler
// (f.d() = start(), f.e() = stop()).
package M3;

import com.arkivanov.decompose.backhandler.ChildBackHandler;
import com.arkivanov.decompose.router.children.ChildItem;
import com.arkivanov.essenty.lifecycle.Lifecycle;
import com.arkivanov.essenty.lifecycle.LifecycleRegistry;
import com.arkivanov.essenty.statekeeper.SerializableContainer;
import com.arkivanov.essenty.statekeeper.StateKeeperDispatcher;

public final class a_2 implements c_2 {
    public final ChildItem.Created<Object, Object> item;
    public final Object a;
    public final Object b;
    public final Registry c;
    public final States d;
    public final B3.I_2 e;
    public final Back f;

    public a_2(ChildItem.Created<Object, Object> item) {
        this.item = item;
        a = item.getConfiguration();
        b = item.getInstance();
        c = new Registry(item.getLifecycleRegistry());
        d = new States(item.getStateKeeperDispatcher());
        e = new B3.I_2(item.getInstanceKeeperDispatcher());
        f = new Back(item.getBackHandler());
    }

    @Override
    public Object b() {
        return a;
    }

    /** LifecycleRegistry; s is its state */
    public static final class Registry {
        public final LifecycleRegistry registry;

        Registry(LifecycleRegistry registry) {
            this.registry = registry;
        }

        public Lifecycle.State getS() {
            return registry.getState();
        }
    }

    /** StateKeeperDispatcher; K() is save() */
    public static final class States {
        public final StateKeeperDispatcher dispatcher;

        States(StateKeeperDispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }

        public SerializableContainer K() {
            return dispatcher.save();
        }
    }

    /** ChildBackHandler; d() is start(), e() is stop() */
    public static final class Back {
        public final ChildBackHandler handler;

        Back(ChildBackHandler handler) {
            this.handler = handler;
        }

        public void d() {
            handler.start();
        }

        public void e() {
            handler.stop();
        }
    }
}
