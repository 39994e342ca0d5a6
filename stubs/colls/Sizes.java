// Stands in for kotlin.collections' collectionSizeOrDefault (@PublishedApi internal, which Java
// reaches) under the name colls.Sizes.
package colls;

public final class Sizes {
    private Sizes() {
    }

    public static int sizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
