// Stands in for androidx.fragment.app.BackStackRecord under the old app's shrunk name c.m.d.a: a
// transaction of the given fragment manager.
package c.m.d;

public final class a extends k0 {
    public a(b0 manager) {
        super(manager.manager.beginTransaction());
    }
}
