// Stands in for androidx.compose.foundation.layout.SpacerKt (R8 name F.e_2): b(composer, modifier)
// is Spacer(modifier); d(insets, composer) is WindowInsets.asPaddingValues (WindowInsetsKt); the field b
// is Arrangement.Center as WatermarkPanel's centred label row reads it.
package F;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.ui.Modifier;
import f0.r_2;

public final class e_2 {
    /** Arrangement.SpaceAround (not identified further: WatermarkPanel's watermark button row, one child, which it centres) */
    public static final androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical a =
        androidx.compose.foundation.layout.Arrangement.INSTANCE.getSpaceAround();

    /** Arrangement.Center */
    public static final androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical b =
        androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter();

    private e_2() {
    }

    /** Spacer(modifier) */
    public static void b(r_2 composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer.composer, 0);
    }

    /** insets.asPaddingValues() */
    public static PaddingValues d(WindowInsets insets, r_2 composer) {
        return WindowInsetsKt.asPaddingValues(insets, composer.composer, 0);
    }
}
