package app.slider.defaults;

import app.canvas.Bounds;
import app.model2.SliderModel;

import java.util.List;

import kotlin.Pair;

/**
 * Shared slider presets built once in the static initializer. Every preset leaves the modifier and
 * the colours at their defaults.
 */
public abstract class SliderDefaults {

    public static final SliderModel percentPrimary;

    public static final SliderModel percentSecondary;

    public static final SliderModel hueRange;

    public static final SliderModel percentTertiary;

    public static final SliderModel halfRangeA;

    public static final SliderModel halfRangeB;

    public static final SliderModel halfRangeC;

    public static final SliderModel halfRangeD;

    public static final SliderModel fullRangeA;

    public static final SliderModel fullRangeB;

    public static final SliderModel fullRangeC;

    public static final List defaultItems;

    public static final List defaultOptions;

    /** defaultItems and defaultOptions under the names the tone curve's updateValidity (WatermarkPanel) reads. */
    public static final List defaultValues = Bounds.zeroToMax;

    public static final List defaultSteps = Bounds.maxToZero;

    /** The tone curve at these defaults on all four channels (read, unused, by the tone curve's updateValidity). */
    public static final data.models.filterAdjustment.ToneCurveModel preset = new data.models.filterAdjustment.ToneCurveModel();

    static {
        Float minPct = 0.0F;
        Float maxPct = 100.0F;
        // The third argument is the midpoint of each range. That is 50 for 0..100, and 0 for
        // -180..180, -50..50 and -100..100.
        percentPrimary = new SliderModel(new Pair(minPct, maxPct), 0.0F, 50.0F, 100);
        percentSecondary = new SliderModel(new Pair(minPct, maxPct), 0.0F, 50.0F, 100);
        // The fourth argument here is 361, one more than the 360-wide span. The full ranges
        // likewise pass 201 for a 200-wide span.
        hueRange = new SliderModel(new Pair(-180.0F, 180.0F), 0.0F, 0.0F, 361);
        percentTertiary = new SliderModel(new Pair(minPct, maxPct), 0.0F, 50.0F, 100);
        Float minHalf = -50.0F;
        Float maxHalf = 50.0F;
        halfRangeA = new SliderModel(new Pair(minHalf, maxHalf), 0.0F, 0.0F, 100);
        halfRangeB = new SliderModel(new Pair(minHalf, maxHalf), 0.0F, 0.0F, 100);
        halfRangeC = new SliderModel(new Pair(minHalf, maxHalf), 0.0F, 0.0F, 100);
        halfRangeD = new SliderModel(new Pair(minHalf, maxHalf), 0.0F, 0.0F, 100);
        Float minFull = -100.0F;
        // The full ranges reuse maxPct as their upper bound, giving -100..100, so changing maxPct
        // moves them too.
        fullRangeA = new SliderModel(new Pair(minFull, maxPct), 0.0F, 0.0F, 201);
        fullRangeB = new SliderModel(new Pair(minFull, maxPct), 0.0F, 0.0F, 201);
        fullRangeC = new SliderModel(new Pair(minFull, maxPct), 0.0F, 0.0F, 201);
        // These hold the same list references as the Bounds fields, not copies.
        defaultItems = Bounds.zeroToMax;
        defaultOptions = Bounds.maxToZero;
    }
}
