/*
 * Two shared two-element float lists, each holding 0 and 255, built once at class load.
 */
package app.canvas;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class Bounds {
    public static final List<Float> zeroToMax = CollectionsKt.listOf(new Float[]{0f, 255f});
    public static final List<Float> maxToZero = CollectionsKt.listOf(new Float[]{0f, 255f});
}
