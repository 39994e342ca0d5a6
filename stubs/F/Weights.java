// Not a library class: the way to foundation-layout's internal LayoutWeightElement (the modifier
// element that RowScope/ColumnScope.weight makes) for F/LayoutWeightElement.kt.
package F;

import androidx.compose.ui.Modifier;

public final class Weights {
    private Weights() {
    }

    public static Modifier element(float weight, boolean fill) {
        return new androidx.compose.foundation.layout.LayoutWeightElement(weight, fill);
    }
}
