// Stands in for the standard library's CollectionsKt facade part with removeAll (R8 name va.s_2): C is removeAll(list, predicate).
package va;

import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class s_2 {
    private s_2() {
    }

    /** list.removeAll(predicate) */
    public static boolean C(List<?> list, Function1<?, Boolean> predicate) {
        return CollectionsKt.removeAll((List<Object>) list, (Function1<Object, Boolean>) predicate);
    }
}
