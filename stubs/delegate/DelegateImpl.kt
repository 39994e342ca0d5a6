// Stands in for AppCompat's AppCompatDelegateImpl, its AppCompatCallback and the action mode's fade-out listener, under the names PaywallScreen kind 6 uses.
package delegate

import androidx.appcompat.app.AppCompatCallback
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.DelegateFields
import androidx.appcompat.view.ActionMode
import androidx.core.view.ViewPropertyAnimatorCompat
import androidx.core.view.ViewPropertyAnimatorListenerAdapter

typealias AppCompatCallbacks = AppCompatCallback

/** The delegate's action-mode fields, read and written on the real delegate. */
class DelegateImpl(val delegate: AppCompatDelegate) {
    val subDecor get() = DelegateFields.subDecor(delegate)
    val actionModePopup get() = DelegateFields.actionModePopup(delegate)
    val window get() = DelegateFields.window(delegate)
    val showActionModePopup get() = DelegateFields.showActionModePopup(delegate)
    val actionModeView get() = DelegateFields.actionModeView(delegate)
    var fadeAnim: ViewPropertyAnimatorCompat?
        get() = DelegateFields.fadeAnim(delegate)
        set(value) = DelegateFields.setFadeAnim(delegate, value)
    val callback: Any? get() = DelegateFields.callback(delegate)
    var actionMode: ActionMode?
        get() = DelegateFields.actionMode(delegate)
        set(value) = DelegateFields.setActionMode(delegate, value)

    fun updateBackInvokedCallbackState() = DelegateFields.updateBackInvokedCallbackState(delegate)
}

/** The listener the action mode's fade-out animation ends with ([kind] picks its role in the merged original). */
class FadeOutListener(val owner: Any, val kind: Int) : ViewPropertyAnimatorListenerAdapter()
