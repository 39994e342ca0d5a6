// Not a library class: the N1.T_2 adapter's way to ViewCompat's package-private
// notifyViewAccessibilityStateChangedIfNeeded.
package androidx.core.view;

import android.view.View;

public final class ViewCompatAccess {
    private ViewCompatAccess() {
    }

    public static void notifyAccessibilityStateChanged(View view, int changeType) {
        ViewCompat.notifyViewAccessibilityStateChangedIfNeeded(view, changeType);
    }
}
