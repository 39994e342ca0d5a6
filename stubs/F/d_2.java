// Stands in for androidx.compose.foundation.layout.WindowInsetsHolder (R8 name F.d_2), as
// e(composer) (its current holder) and its g, the system bars' insets.
package F;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import f0.r_2;

public final class d_2 {
    /** WindowInsets.systemBars */
    public final WindowInsets g;

    private d_2(WindowInsets systemBars) {
        g = systemBars;
    }

    /** WindowInsetsHolder.current() */
    public static d_2 e(r_2 composer) {
        return new d_2(WindowInsets_androidKt.getSystemBars(WindowInsets.Companion, composer.composer, 0));
    }
}
