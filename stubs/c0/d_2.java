// Stands in for androidx.compose.material3.ColorScheme (R8 name c0.d_2) as compiled code reads it
// through c0.f_2.a: the real scheme, and M, its cached default TextFieldColors
// (defaultTextFieldColorsCached, internal to material3, reached from Java).
package c0;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.TextFieldColors;

public final class d_2 {
    public final ColorScheme scheme;

    public d_2(ColorScheme scheme) {
        this.scheme = scheme;
    }

    /** defaultTextFieldColorsCached */
    public B0_2 getM() {
        TextFieldColors cached = scheme.getDefaultTextFieldColorsCached$material3();
        return cached == null ? null : new B0_2(cached);
    }

    public void setM(B0_2 colors) {
        scheme.setDefaultTextFieldColorsCached$material3(colors == null ? null : colors.colors());
    }
}
