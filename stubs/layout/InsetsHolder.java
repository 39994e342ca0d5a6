// Stands in for androidx.compose.foundation.layout.WindowInsetsHolder (internal to Compose) under the name
// layout.InsetsHolder (BackgroundPanel): current(composer) and its systemBars as bars.
package layout;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import f0.r_2;

public final class InsetsHolder {
    public final WindowInsets bars;

    private InsetsHolder(WindowInsets bars) {
        this.bars = bars;
    }

    /** WindowInsetsHolder.current() */
    public static InsetsHolder current(r_2 composer) {
        return new InsetsHolder(WindowInsetsHolder.Companion.current(composer.composer, 0).getSystemBars());
    }
}
