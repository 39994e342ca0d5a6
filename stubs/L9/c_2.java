// Stands in for Decompose's ChildItemFactory (R8 name L9.c_2; internal to Decompose, reached from
// Java): K(configuration, savedState, instanceKeeperDispatcher) is invoke, its child as M3.a_2. R8 merged a
// javax.inject Provider into the same class (BackgroundPanel.get, datatransport's work scheduler): get is its get.
package L9;

import com.arkivanov.decompose.router.children.ChildItemFactory;

public class c_2 {
    @SuppressWarnings("rawtypes")
    public final ChildItemFactory factory;

    @SuppressWarnings("rawtypes")
    public c_2(ChildItemFactory factory) {
        this.factory = factory;
    }

    private javax.inject.Provider<?> provider;

    public c_2(javax.inject.Provider<?> provider) {
        this.factory = null;
        this.provider = provider;
    }

    public Object get() {
        return provider.get();
    }

    @SuppressWarnings("unchecked")
    public M3.a_2 K(Object configuration, com.arkivanov.essenty.statekeeper.SerializableContainer savedState, B3.I_2 instanceKeeper) {
        return new M3.a_2(factory.invoke(configuration, savedState, instanceKeeper == null ? null : instanceKeeper.dispatcher));
    }
}
