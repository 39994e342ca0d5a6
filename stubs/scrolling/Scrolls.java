// Stands in for androidx.compose.foundation's ScrollKt under the name scrolling.Scrolls:
// rememberScrollState() and the scroll modifier (vertical or horizontal by the last argument).
package scrolling;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.ui.Modifier;
import f0.r_2;

public final class Scrolls {
    private Scrolls() {
    }

    /** rememberScrollState() with initial 0 */
    public static ScrollState rememberState(r_2 composer) {
        return ScrollKt.rememberScrollState(0, composer.composer, 0, 1);
    }

    /** verticalScroll(state) when vertical, else horizontalScroll(state); enabled, default fling, not reversed */
    public static Modifier scroll(Modifier modifier, ScrollState state, boolean vertical) {
        return vertical
            ? ScrollKt.verticalScroll(modifier, state, true, null, false)
            : ScrollKt.horizontalScroll(modifier, state, true, null, false);
    }
}
