package app.chart;

import f0.Z;

/**
 * Like SliderValueUpdater without the expanded check: every call writes the position to
 * sliderValue and sets visible to true.
 */
public final class FloatStateUpdater extends Aa.j implements Ia.o_2 {

    public long lastSize;
    public final Z bounds;
    public final Z sliderValue;
    public final Z visible;

    public FloatStateUpdater(Z bounds, Z sliderValue, Z visible, ya.c_2 $completion) {
        super(3, $completion);
        this.bounds = bounds;
        this.sliderValue = sliderValue;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object scope, Object position, Object completion) {
        // The position is stored on this fresh copy, which then runs the body once.
        FloatStateUpdater updater = new FloatStateUpdater(
                this.bounds, this.sliderValue,
                this.visible, (ya.c_2) completion);
        updater.lastSize = ((x0.b_2) position).a;
        return updater.invokeSuspend(ua.y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        long packedSize;
        Z imageBounds;
        Z snapTarget;
        Z saveMode;
        int zoomWidth;
        float sourceX;
        Float clamped;
        Object SUSPENDED = za.a_2.COROUTINE_SUSPENDED;
        q0.b_2.m($result);
        // zoomWidth holds the raw float bits of the x coordinate, taken from the high 32 bits of
        // the position; it is not a width.
        zoomWidth = (int) (this.lastSize >> 32);
        imageBounds = this.bounds;
        sourceX = Float.intBitsToFloat(zoomWidth);
        n1.l_2 packed = (n1.l_2) imageBounds.getValue();
        snapTarget = this.sliderValue;
        packedSize = packed.a;
        // Clamp the x position to [0, measured width]
        clamped = F3.c_2.o(
                sourceX,
                0.0f,
                (int) (packedSize >> 32));
        snapTarget.setValue(clamped);
        saveMode = this.visible;
        saveMode.setValue(Boolean.TRUE);
        return ua.y_2.a;
    }
}
