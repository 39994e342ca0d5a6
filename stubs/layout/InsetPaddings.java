// Stands in for WindowInsets.asPaddingValues() under the name layout.InsetPaddings (BackgroundPanel), and
// for WindowInsetsHolder's view map under layout.InsetsRegistry.
package layout;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import f0.r_2;

public final class InsetPaddings {
    private InsetPaddings() {
    }

    public static PaddingValues asPadding(WindowInsets insets, r_2 composer) {
        return WindowInsetsKt.asPaddingValues(insets, composer.composer, 0);
    }
}
