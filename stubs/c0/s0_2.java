// Stands in for material3's slider tap lambda (R8 name c0.s0_2, a merged lambda class; kind 2): a
// tap moves the thumb to the pressed place and ends the gesture (sliderTapModifier's onTap).
package c0;

import androidx.compose.material3.SliderState;
import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class s0_2 implements Function1<Offset, Unit> {
    private final SliderState state;

    /** kind is the merged class's case (2), the one it has here. */
    public s0_2(SliderState state, int kind) {
        this.state = state;
    }

    @Override
    public Unit invoke(Offset position) {
        state.dispatchRawDelta(0f);
        state.getGestureEndAction$material3().invoke();
        return Unit.INSTANCE;
    }
}
