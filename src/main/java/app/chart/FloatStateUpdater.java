/*
 * Three-argument coroutine lambda that is fed a pointer Offset. It passes the offset's x
 * coordinate, 0 and the width held in bounds to F3.c_2.o, stores the result in sliderValue, and
 * then sets visible to true. Each invoke copies the three states into a fresh instance and runs
 * its body directly.
 */
package app.chart;

import androidx.compose.runtime.MutableState;

public final class FloatStateUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {

    /**
     * Holds the packed Offset passed to invoke; only its high 32 bits are read.
     */
    public long lastSize;
    public final MutableState bounds;
    public final MutableState sliderValue;
    public final MutableState visible;

    public FloatStateUpdater(MutableState bounds, MutableState sliderValue, MutableState visible, kotlin.coroutines.Continuation $completion) {
        super(3, $completion);
        this.bounds = bounds;
        this.sliderValue = sliderValue;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object scope, Object position, Object completion) {
        FloatStateUpdater updater = new FloatStateUpdater(
                this.bounds, this.sliderValue,
                this.visible, (kotlin.coroutines.Continuation) completion);
        // Set before invokeSuspend runs, because that method reads only this field and not its
        // argument.
        updater.lastSize = ((androidx.compose.ui.geometry.Offset) position).getPackedValue();
        return updater.invokeSuspend(ua.y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        long packedSize;
        MutableState imageBounds;
        MutableState snapTarget;
        MutableState saveMode;
        int zoomWidth;
        float sourceX;
        Float clamped;
        Object SUSPENDED = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        q0.b_2.m($result);
        // A packed Offset keeps x as float bits in the high 32 bits, so shifting right by 32 and
        // then calling intBitsToFloat recovers it; Offset(12.5f, 3f) gives 12.5f.
        zoomWidth = (int) (this.lastSize >> 32);
        imageBounds = this.bounds;
        sourceX = Float.intBitsToFloat(zoomWidth);
        androidx.compose.ui.unit.IntSize packed = (androidx.compose.ui.unit.IntSize) imageBounds.getValue();
        snapTarget = this.sliderValue;
        // IntSize keeps the width as a plain int in the high 32 bits, so the shift alone yields it
        // with no float conversion; a 300x40 size gives 300.
        packedSize = packed.getPackedValue();
        // Clamp the x position to [0, measured width]
        clamped = F3.c_2.o(
                sourceX,
                0.0f,
                (int) (packedSize >> 32));
        snapTarget.setValue(clamped);
        saveMode = this.visible;
        // visible is set to true on every run, whatever value was stored above.
        saveMode.setValue(Boolean.TRUE);
        return ua.y_2.a;
    }
}
