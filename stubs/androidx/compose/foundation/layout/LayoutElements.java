// Not a library class: the way of the elements.* adapters to Compose foundation-layout's modifier
// elements that compiled code builds directly and that Kotlin sees as internal (public in bytecode).
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

public final class LayoutElements {
    private LayoutElements() {
    }

    /** LayoutWeightElement(weight, fill): RowScope/ColumnScope.weight */
    public static Modifier weight(float weight, boolean fill) {
        return new LayoutWeightElement(weight, fill);
    }

    /** VerticalAlignElement(alignment): RowScope.align */
    public static Modifier verticalAlign(Alignment.Vertical alignment) {
        return new VerticalAlignElement(alignment);
    }
}
