// Stands in for androidx.compose.material3.SliderKt (R8 name c0.y0_2): b is Slider in compiled form.
package c0;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.ui.Modifier;
import f0.r_2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;

public final class y0_2 {
    private y0_2() {
    }

    /** Slider(value, onValueChange, modifier, enabled, valueRange, onValueChangeFinished, colors, interactionSource) */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void b(float value, Function1 onValueChange, Modifier modifier, boolean enabled, ClosedFloatingPointRange range,
                         Function0 onValueChangeFinished, g0_2 colors, MutableInteractionSource source, r_2 composer, int changed) {
        Material3Calls.slider(value, onValueChange, modifier, enabled, range, onValueChangeFinished, colors, source, composer.composer, 0);
    }
}
