// Stands in for Decompose's ChildItem.Destroyed (R8 name M3.b_2; internal to Decompose): a is its
// configuration, b its saved state.
package M3;

import com.arkivanov.essenty.statekeeper.SerializableContainer;

public final class b_2 implements c_2 {
    public final Object a;
    public final SerializableContainer b;

    public b_2(Object configuration, SerializableContainer savedState) {
        a = configuration;
        b = savedState;
    }

    @Override
    public Object b() {
        return a;
    }
}
