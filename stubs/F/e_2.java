// Stands in for androidx.compose.foundation.layout.SpacerKt (R8 name F.e_2): b(composer, modifier)
// is Spacer(modifier).
package F;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.ui.Modifier;
import f0.r_2;

public final class e_2 {
    private e_2() {
    }

    /** Spacer(modifier) */
    public static void b(r_2 composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer.composer, 0);
    }
}
