// Stands in for androidx.compose.foundation.layout.BoxKt (R8 name F.q): d(alignment,
// propagateMinConstraints) is the Box measure policy the compiled-form Box bodies use; a(modifier) is Box(modifier).
package F;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import f0.r_2;

public final class q {
    private q() {
    }

    /** maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints) */
    public static MeasurePolicy d(Alignment alignment, boolean propagateMinConstraints) {
        return BoxKt.maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints);
    }

    /** Box(modifier): a box drawn by its modifier alone */
    public static void a(Modifier modifier, r_2 composer, int changed) {
        BoxKt.Box(modifier, composer.composer, changed);
    }
}
