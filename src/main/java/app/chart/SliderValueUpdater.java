/*
 * Three-argument coroutine lambda that runs with a pointer Offset. invoke copies expanded and the
 * three states into a fresh instance, stores the packed offset in lastSize and runs the body
 * directly. When expanded is true, the body changes nothing. Otherwise it passes x, 0 and the
 * width from bounds to F3.c_2.o, stores the result in sliderValue and sets visible, in the same
 * way as FloatStateUpdater.
 */
package app.chart;

import androidx.compose.runtime.MutableState;

// Unless expanded, stores the pointer's x position clamped to the measured width
// and sets the visible flag.
public final class SliderValueUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {

    /**
     * Holds the packed Offset, not a size; only its high 32 bits are read.
     */
    public long lastSize;
    public final boolean expanded;
    public final MutableState bounds;
    public final MutableState sliderValue;
    public final MutableState visible;

    public SliderValueUpdater(boolean isExpanded, MutableState sliderBounds,
                        MutableState currentValue, MutableState isDragging,
                        kotlin.coroutines.Continuation $completion) {
        super(3, $completion);
        this.expanded = isExpanded;
        this.bounds = sliderBounds;
        this.sliderValue = currentValue;
        this.visible = isDragging;
    }

    @Override
    public final Object invoke(Object scope, Object position, Object completion) {
        SliderValueUpdater updater = new SliderValueUpdater(
                this.expanded, this.bounds,
                this.sliderValue, this.visible,
                (kotlin.coroutines.Continuation) completion);
        // Must be set before invokeSuspend, which reads this field rather than its argument.
        updater.lastSize = ((androidx.compose.ui.geometry.Offset) position).getPackedValue();
        return updater.invokeSuspend(ua.y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        long sliderSize = this.lastSize;
        Object SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        q0.b_2.m($result);
        // When expanded is true, neither sliderValue nor visible is touched, so both keep their
        // previous values.
        if (!this.expanded) {
            androidx.compose.ui.unit.IntSize boundsSize = (androidx.compose.ui.unit.IntSize) this.bounds.getValue();
            // The width is a plain int in the high word of IntSize; a 300x40 size gives 300.
            int fullWidth = (int) (boundsSize.getPackedValue() >> 32);
            // fraction holds the raw x coordinate, stored as float bits in the high word, so
            // intBitsToFloat is needed; an x of 150.5f comes back as 150.5f.
            float fraction = Float.intBitsToFloat((int) (sliderSize >> 32));
            this.sliderValue.setValue(F3.c_2.o(fraction, 0.0f, fullWidth));
            this.visible.setValue(Boolean.TRUE);
        }
        return ua.y_2.a;
    }
}
