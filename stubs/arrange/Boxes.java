// Stands in for androidx.compose.foundation.layout.BoxKt under the name arrange.Boxes (ColorPickerPanel, MediaPickerScreen):
// the Box measure policy (as F.q hands it on) and the content-less Box(modifier).
package arrange;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import f0.r_2;

public final class Boxes {
    private Boxes() {
    }

    /** maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints) */
    public static MeasurePolicy policy(Alignment alignment, boolean propagateMinConstraints) {
        return F.q.d(alignment, propagateMinConstraints);
    }

    /** policy, as MediaPickerScreen calls it */
    public static MeasurePolicy create(Alignment alignment, boolean propagateMinConstraints) {
        return policy(alignment, propagateMinConstraints);
    }

    /** Box(modifier) with no content */
    public static void box(Modifier modifier, r_2 composer, int changed) {
        BoxKt.Box(modifier, composer.composer, changed);
    }
}
