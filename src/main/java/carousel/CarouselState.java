/*
 * Holds carousel geometry and drag bookkeeping. step, the offset width of one index, comes from
 * visibleItems / (totalItems - 1). carouselOffset stores -index * step: setLastOffset writes it,
 * getCenterIndex turns it back into an index wrapped into [minIndex, maxIndex), and scrollBy moves
 * it. Unless reverse is set, scrollBy clamps the offset to the index range. The drag fields
 * (positions, times, direction, changed) are written by the drag lambdas and by CarouselAction
 * kind 0.
 */
package carousel;

import kotlin.ranges.RangesKt;

import app.slider.defaults.DisplayUtils;

import app.state.ObservableValue;

public final class CarouselState {
    public final ObservableValue activeState;
    public final int backwardDirection;
    public final ObservableValue carouselOffset;
    public int centerIndex;
    public boolean changed;
    public long currentTime;
    public int direction;
    public long duration;
    public long endPosition;
    public final int forwardDirection;
    public boolean isCarouselDragging;
    public long lastUpdate;
    public final int maxIndex;
    public int maxItemsPerScroll;
    public final int minIndex;
    public final boolean reverse;
    public int scrollIndex;
    public final boolean scrollLeft;
    public final boolean scrollRight;
    public final float step;
    public long startPosition;
    public long startTime;
    public final int totalItems;
    public final int visibleItems;
    public float widthPerItem;

    /**
     * Bits of defaults override arguments: 8 sets visibleItems to the screen width, 16 sets
     * minIndex to 0, 32 sets maxIndex to 360. 64 and 128 alone set reverse and scrollRight.
     */
    public CarouselState(int totalItems, int visibleItems, int minIndex, int maxIndex, float offset, int defaults) {
        if ((defaults & 8) != 0) {
            visibleItems = DisplayUtils.INSTANCE.getScreenSize().getWidth();
        }
        if ((defaults & 16) != 0) {
            minIndex = 0;
        }
        if ((defaults & 32) != 0) {
            maxIndex = 360;
        }
        boolean reverse = (defaults & 64) != 0;
        boolean scrollRight = (defaults & 128) != 0;
        this.scrollLeft = true;
        this.totalItems = totalItems;
        this.visibleItems = visibleItems;
        this.minIndex = minIndex;
        this.maxIndex = maxIndex;
        this.reverse = reverse;
        this.scrollRight = scrollRight;
        this.widthPerItem = 1.0f;
        // Two floats are packed into one long, the first in the high 32 bits and the second in the
        // low 32; here both are 0.
        this.startPosition = ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L);
        this.endPosition = ((long) Float.floatToRawIntBits(0.0f) << 32) | (Float.floatToRawIntBits(0.0f) & 4294967295L);
        this.backwardDirection = -1;
        this.forwardDirection = 1;
        this.maxItemsPerScroll = 10;
        this.carouselOffset = com.bumptech.glide.d_2.b(0.0f);
        this.activeState = com.bumptech.glide.d_2.b(Boolean.FALSE);
        // With visibleItems 1080 and totalItems 10, step is 120. The max(1, …) keeps one or zero
        // items from dividing by zero, making step equal visibleItems.
        this.step = this.widthPerItem = (float) visibleItems / Math.max(1, totalItems - 1);
        // This must follow the step assignment, since the offset is index times step.
        setLastOffset(offset);
    }

    public final int getCenterIndex(float offset) {
        // The int cast truncates toward zero: with step 120, offsets -250 and -359 both give index
        // 2.
        int index = (int) (-(offset / this.step));
        int maxIndex = this.maxIndex;
        int minIndex = this.minIndex;
        int range = maxIndex - minIndex;
        // Wrap the index into [minIndex, maxIndex)
        int wrapped = (((index - minIndex) % range) + range) % range + minIndex;
        // centerIndex is not updated here, and changed is only ever raised, never cleared.
        if (wrapped != this.centerIndex && this.isCarouselDragging) {
            this.changed = true;
        }
        return wrapped;
    }

    public final float getCurrentIndex() {
        return getCenterIndex(((Number) this.carouselOffset.getValue()).floatValue());
    }

    /** getCurrentIndex(), as a drag step reports it (MultiLambda kind 16). */
    public final float current() {
        return getCurrentIndex();
    }

    /** The drag's last pointer position, packed: the end position the release reads (MultiLambda kind 16, CarouselAction kind 0). */
    public final long getLastPointer() {
        return this.endPosition;
    }

    public final void setLastPointer(long position) {
        this.endPosition = position;
    }

    public final void scrollBy(float delta) {
        ObservableValue observableValue = this.carouselOffset;
        // Reverse mode adds the delta with no clamp.
        if (this.reverse) {
            observableValue.setValue(Float.valueOf(((Number) observableValue.getValue()).floatValue() + delta));
            return;
        }
        // The bounds are the largest allowed moves keeping the offset within [-(maxIndex-1)*step,
        // -minIndex*step]. With step 120, min 0, max 10 and offset -1000, a delta of -200 is
        // clamped to -80, ending at -1080. coerceIn throws when maxIndex - 1 < minIndex.
        float lowerBound = ((-(this.maxIndex - 1)) * this.step) - ((Number) observableValue.getValue()).floatValue();
        float upperBound = ((-this.minIndex) * this.step) - ((Number) observableValue.getValue()).floatValue();
        float currentOffset = ((Number) observableValue.getValue()).floatValue();
        observableValue.setValue(Float.valueOf(RangesKt.coerceIn(delta, lowerBound, upperBound) + currentOffset));
    }

    public final void setLastOffset(float index) {
        // Index 3 with step 120 stores -360, which getCenterIndex maps back to 3.
        Float valueOf = Float.valueOf((-index) * this.step);
        this.carouselOffset.setValue(valueOf);
    }

    /** setLastOffset under the name a panel's reset (lambdas.TaskAction kind 1) calls it by. */
    public final void setOffset(float index) {
        setLastOffset(index);
    }
}
