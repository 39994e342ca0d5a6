// Stands in for androidx.core.view.ViewCompat (R8 name N1.T_2) as EditorContext kind 19 (a copy of
// ViewPager2's page accessibility provider) calls it: j(view, id) is removeAccessibilityAction,
// h(view, changeType) notifyViewAccessibilityStateChangedIfNeeded (package-private, reached through
// androidx.core.view.ViewCompatAccess), k(view, action, command) replaceAccessibilityAction with no
// label.
package N1;

import android.view.View;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewCompatAccess;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;

public final class T_2 {
    private T_2() {
    }

    public static void j(View view, int actionId) {
        ViewCompat.removeAccessibilityAction(view, actionId);
    }

    public static void h(View view, int changeType) {
        ViewCompatAccess.notifyAccessibilityStateChanged(view, changeType);
    }

    public static void k(View view, AccessibilityNodeInfoCompat.AccessibilityActionCompat action, AccessibilityViewCommand command) {
        ViewCompat.replaceAccessibilityAction(view, action, null, command);
    }
}
