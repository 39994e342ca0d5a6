// Stands in for Decompose's NavState (R8 name N3.c_2): b is its children (as M3.l_2).
package N3;

import com.arkivanov.decompose.router.children.ChildNavState;
import com.arkivanov.decompose.router.children.NavState;
import java.util.ArrayList;

public final class c_2 {
    public final NavState<?> state;
    public final ArrayList<M3.l_2> b = new ArrayList<>();

    public c_2(NavState<?> state) {
        this.state = state;
        for (ChildNavState<?> child : state.getChildren()) {
            b.add(new M3.l_2(child));
        }
    }
}
