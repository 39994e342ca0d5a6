// Stands in for the standard library's CollectionsKt (R8 name va.o_2): x is collectionSizeOrDefault
// (@PublishedApi internal, reached from Java).
package va;

import kotlin.collections.CollectionsKt;

public final class o_2 {
    private o_2() {
    }

    public static int x(Iterable<?> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
