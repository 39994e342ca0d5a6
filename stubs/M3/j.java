// Stands in for the factory reference ::RetainedInstance that Decompose's ChildrenNavigator hands to
// its instance keeper (R8 name M3.j, its instance s).
package M3;

import kotlin.jvm.functions.Function0;

public final class j implements Function0<i_2> {
    public static final j s = new j();

    private j() {
    }

    @Override
    public i_2 invoke() {
        return new i_2();
    }
}
