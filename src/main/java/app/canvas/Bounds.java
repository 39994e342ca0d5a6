package app.canvas;

import java.util.List;

import collections.Lists;

public abstract class Bounds {
    /**
     * Both lists hold the same pair, 0 then 255.
     */
    public static final List zeroToMax = Lists.listOf(new Integer[]{0, 255});
    public static final List maxToZero = Lists.listOf(new Integer[]{0, 255});
}
