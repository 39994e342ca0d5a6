// Stands in for androidx.compose.foundation.text.selection.TextSelectionColorsKt (R8 name X.a0_2):
// a is LocalTextSelectionColors.
package X;

import androidx.compose.foundation.text.selection.TextSelectionColors;
import androidx.compose.foundation.text.selection.TextSelectionColorsKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class a0_2 {
    private a0_2() {
    }

    /** LocalTextSelectionColors */
    public static final ProvidableCompositionLocal<TextSelectionColors> a = TextSelectionColorsKt.getLocalTextSelectionColors();
}
