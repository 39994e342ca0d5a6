// Stands in for AppCompat's ActionMode and ActionMode.Callback under the names the merged classes use.
package actionmode

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.ActionMode

typealias Mode = ActionMode

/** ActionMode.Callback with its members under the names PaywallScreen kind 6 implements. */
interface ModeCallbacks : ActionMode.Callback {
    fun onCreateMode(mode: Mode, menu: Menu): Boolean
    fun onPrepareMode(mode: Mode, menu: Menu): Boolean
    fun onModeItemClicked(mode: Mode, item: MenuItem): Boolean
    fun onDestroyMode(mode: Mode)

    override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = onCreateMode(mode, menu)
    override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = onPrepareMode(mode, menu)
    override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = onModeItemClicked(mode, item)
    override fun onDestroyActionMode(mode: ActionMode) = onDestroyMode(mode)
}
