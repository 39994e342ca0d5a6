// Not a library class: the way of the n.O0_2 and themes.ThemeColors adapters to the package-private
// state sets of androidx.appcompat.widget.ThemeUtils, which the shrunk app reads directly.
package androidx.appcompat.widget;

public final class ThemeStateSets {
    private ThemeStateSets() {
    }

    public static int[] disabled() {
        return ThemeUtils.DISABLED_STATE_SET;
    }

    public static int[] focused() {
        return ThemeUtils.FOCUSED_STATE_SET;
    }

    public static int[] pressed() {
        return ThemeUtils.PRESSED_STATE_SET;
    }

    public static int[] checked() {
        return ThemeUtils.CHECKED_STATE_SET;
    }

    public static int[] empty() {
        return ThemeUtils.EMPTY_STATE_SET;
    }
}
