package app.canvas;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class Bounds {
    /**
     * Both lists hold the same pair, 0 then 255.
     */
    public static final List zeroToMax = CollectionsKt.listOf(new Integer[]{0, 255});
    public static final List maxToZero = CollectionsKt.listOf(new Integer[]{0, 255});
}
