// Stands in for androidx.compose.ui.platform.CompositionLocalsKt (R8 name R0.o0_2): i is
// LocalFocusManager.
package R0;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.CompositionLocalsKt;

public final class o0_2 {
    private o0_2() {
    }

    /** LocalFocusManager */
    public static final ProvidableCompositionLocal<FocusManager> i = CompositionLocalsKt.getLocalFocusManager();
}
