package app.grid;

import app.layout.LayoutMode;

// Ordinal mapping used to switch over LayoutMode.
public abstract class GridTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized to the LayoutMode constants; ordinals not set below stay 0.
        int[] iArr = new int[LayoutMode.values().length];
        // If GRID4x4 is missing, the error is swallowed and its entry stays 0.
        try {
            iArr[LayoutMode.GRID4x4.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $EnumSwitchMapping$0 = iArr;
    }
}
