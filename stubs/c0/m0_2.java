// Stands in for androidx.compose.material3.SliderDefaults (R8 name c0.m0_2): d(scheme) is the
// scheme's default SliderColors (defaultSliderColors, internal to material3, reached from Java).
package c0;

import androidx.compose.material3.SliderDefaults;

public final class m0_2 {
    private m0_2() {
    }

    /** SliderDefaults.defaultSliderColors(scheme) */
    public static g0_2 d(d_2 scheme) {
        return new g0_2(SliderDefaults.INSTANCE.getDefaultSliderColors$material3(scheme.scheme));
    }
}
