// Stands in for Decompose's ChildrenNavigator.RetainedInstance (R8 name M3.i_2; private to
// Decompose, so written here from what the navigator does with it): a is the list of created
// children it keeps across configuration changes; onDestroy destroys their instance keepers.
package M3;

import com.arkivanov.essenty.instancekeeper.InstanceKeeper;
import java.util.ArrayList;

public final class i_2 implements InstanceKeeper.Instance {
    public final ArrayList<Object> a = new ArrayList<>();

    @Override
    public void onDestroy() {
        for (Object item : a) {
            ((a_2) item).e.b();
        }
    }
}
