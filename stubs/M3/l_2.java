// Stands in for Decompose's ChildNavState (R8 name M3.l_2): a is its configuration, b its status.
package M3;

import com.arkivanov.decompose.router.children.ChildNavState;

public final class l_2 {
    public final Object a;
    public final ChildNavState.Status b;

    public l_2(ChildNavState<?> state) {
        a = state.getConfiguration();
        b = state.getStatus();
    }
}
