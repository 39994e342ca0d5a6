// Stands in for androidx.compose.ui.text.android.LayoutCompat_androidKt (R8 name c1.h_2): d is
// getLineForOffset(layout, offset, upstream), internal to Kotlin callers.
package c1;

import android.text.Layout;
import androidx.compose.ui.text.android.LayoutCompat_androidKt;

public final class h_2 {
    private h_2() {
    }

    public static int d(Layout layout, int offset, boolean upstream) {
        return LayoutCompat_androidKt.getLineForOffset(layout, offset, upstream);
    }
}
