// Reaches the package-private action-mode fields of AppCompat's AppCompatDelegateImpl for delegate.DelegateImpl.
package androidx.appcompat.app;

import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;
import androidx.appcompat.view.ActionMode;
import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * Casts any delegate to AppCompatDelegateImpl before touching its fields, so a delegate of another
 * class throws ClassCastException.
 */
public final class DelegateFields {
    private DelegateFields() {}

    public static ViewGroup subDecor(AppCompatDelegate delegate) { return ((AppCompatDelegateImpl) delegate).mSubDecor; }
    public static PopupWindow actionModePopup(AppCompatDelegate delegate) { return ((AppCompatDelegateImpl) delegate).mActionModePopup; }
    public static Window window(AppCompatDelegate delegate) { return ((AppCompatDelegateImpl) delegate).mWindow; }
    public static Runnable showActionModePopup(AppCompatDelegate delegate) { return ((AppCompatDelegateImpl) delegate).mShowActionModePopup; }
    public static android.view.View actionModeView(AppCompatDelegate delegate) { return ((AppCompatDelegateImpl) delegate).mActionModeView; }
    public static ViewPropertyAnimatorCompat fadeAnim(AppCompatDelegate delegate) { return ((AppCompatDelegateImpl) delegate).mFadeAnim; }
    public static void setFadeAnim(AppCompatDelegate delegate, ViewPropertyAnimatorCompat a) { ((AppCompatDelegateImpl) delegate).mFadeAnim = a; }
    public static AppCompatCallback callback(AppCompatDelegate delegate) { return ((AppCompatDelegateImpl) delegate).mAppCompatCallback; }
    public static ActionMode actionMode(AppCompatDelegate delegate) { return ((AppCompatDelegateImpl) delegate).mActionMode; }
    public static void setActionMode(AppCompatDelegate delegate, ActionMode m) { ((AppCompatDelegateImpl) delegate).mActionMode = m; }
    public static void updateBackInvokedCallbackState(AppCompatDelegate delegate) { ((AppCompatDelegateImpl) delegate).updateBackInvokedCallbackState(); }
}
