package app.grid;

import app.layout.GridType;

// Ordinal mapping used to switch over GridType.
public abstract class GridTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to the GridType constants; ordinals not set below stay 0.
        int[] iArr = new int[GridType.values().length];
        // If GRID4x4 is missing, the error is swallowed and its entry stays 0.
        try {
            iArr[GridType.GRID4x4.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
