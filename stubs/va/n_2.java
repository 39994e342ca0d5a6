// Stands in for the standard library's CollectionsKt facade (R8 name va.n_2): v0 is zip, p0 toList, g0 single, c0 plus.
package va;

import java.util.List;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class n_2 {
    private n_2() {
    }

    /** a.zip(b) */
    public static List<Pair<Object, Object>> v0(Iterable<?> a, Iterable<?> b) {
        return CollectionsKt.zip((Iterable<Object>) a, (Iterable<Object>) b);
    }

    /** items.toList() */
    public static List<Object> p0(Iterable<?> items) {
        return CollectionsKt.toList((Iterable<Object>) items);
    }

    /** a + b (MediaTaskCallback's pending drafts with the new one) */
    public static <T> List<T> c0(Iterable<? extends T> a, Iterable<? extends T> b) {
        return CollectionsKt.plus((Iterable<T>) a, (Iterable<T>) b);
    }

    /** list.single() */
    public static Object g0(List<?> list) {
        return CollectionsKt.single(list);
    }
}
