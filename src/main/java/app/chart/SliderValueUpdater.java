package app.chart;

import f0.Z;

// Unless expanded, stores the pointer's x position clamped to the measured width
// and sets the visible flag.
public final class SliderValueUpdater extends Aa.j implements Ia.o_2 {

    public long lastSize;
    public final boolean expanded;
    public final Z bounds;
    public final Z sliderValue;
    public final Z visible;

    public SliderValueUpdater(boolean isExpanded, Z sliderBounds,
                        Z currentValue, Z isDragging,
                        ya.c_2 $completion) {
        super(3, $completion);
        this.expanded = isExpanded;
        this.bounds = sliderBounds;
        this.sliderValue = currentValue;
        this.visible = isDragging;
    }

    @Override
    public final Object invoke(Object scope, Object position, Object completion) {
        // The new position is stored on this fresh copy, not on this instance, and the copy runs
        // the body once.
        SliderValueUpdater updater = new SliderValueUpdater(
                this.expanded, this.bounds,
                this.sliderValue, this.visible,
                (ya.c_2) completion);
        updater.lastSize = ((x0.b_2) position).a;
        return updater.invokeSuspend(ua.y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        long sliderSize = this.lastSize;
        Object SUSPENDED = za.a_2.COROUTINE_SUSPENDED;
        q0.b_2.m($result);
        // When expanded, neither state is written.
        if (!this.expanded) {
            n1.l_2 boundsSize = (n1.l_2) this.bounds.getValue();
            // The width is the int held in the high 32 bits of the packed bounds value.
            int fullWidth = (int) (boundsSize.a >> 32);
            // The x coordinate is the float whose raw bits sit in the high 32 bits of the packed
            // position.
            float fraction = Float.intBitsToFloat((int) (sliderSize >> 32));
            this.sliderValue.setValue(F3.c_2.o(fraction, 0.0f, fullWidth));
            this.visible.setValue(Boolean.TRUE);
        }
        return ua.y_2.a;
    }
}
