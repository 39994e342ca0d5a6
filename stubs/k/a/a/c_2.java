// Stands in for org.greenrobot.eventbus.EventBus under the old app's shrunk name k.a.a.c_2:
// b() = getDefault, j = register, l = unregister.
package k.a.a;

import org.greenrobot.eventbus.EventBus;

public final class c_2 {
    private static final c_2 instance = new c_2();

    public static c_2 b() {
        return instance;
    }

    public void j(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public void l(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
