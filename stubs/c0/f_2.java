// Stands in for androidx.compose.material3.ColorSchemeKt (R8 name c0.f_2): a is LocalColorScheme
// (computed from the real one: its current scheme as the c0.d_2 adapter), b(scheme, token) is fromToken with the
// ColorSchemeKeyTokens entry of that ordinal (both internal to material3, reached from Java); the
// scheme's cached default TextFieldColors for c0.d_2.
package c0;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.TextFieldColors;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalKt;

public final class f_2 {
    private f_2() {
    }

    /** LocalColorScheme, read as the c0.d_2 adapter */
    public static final CompositionLocal<d_2> a = CompositionLocalKt.compositionLocalWithComputedDefaultOf(
        scope -> new d_2(scope.getCurrentValue(ColorSchemeKt.getLocalColorScheme())));

    /** fromToken(scheme, ColorSchemeKeyTokens.entries[token]) */
    public static long b(d_2 scheme, int token) {
        return ColorSchemeKt.fromToken(scheme.scheme, ColorSchemeKeyTokens.values()[token]);
    }

    /** scheme.defaultTextFieldColorsCached */
    public static TextFieldColors cachedTextFieldColors(ColorScheme scheme) {
        return scheme.getDefaultTextFieldColorsCached$material3();
    }

    public static void setCachedTextFieldColors(ColorScheme scheme, TextFieldColors colors) {
        scheme.setDefaultTextFieldColorsCached$material3(colors);
    }
}
