// kotlin.ranges' coerceIn under the name ranges.RangeUtils.clamp (app.editor3's EditorDeferredAction).
package ranges;

public final class RangeUtils {
    private RangeUtils() {
    }

    public static long clamp(long value, long min, long max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}
