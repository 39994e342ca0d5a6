// Stands in for Decompose's ChildItemFactory.DefaultImpls (R8 name C3.a_2): A(factory,
// configuration, savedState, mask) is invoke$default, with no instance keeper.
package C3;

public final class a_2 {
    private a_2() {
    }

    public static M3.a_2 A(L9.c_2 factory, Object configuration, com.arkivanov.essenty.statekeeper.SerializableContainer savedState, int mask) {
        return factory.K(configuration, savedState, null);
    }
}
