// Stands in for androidx.core's AccessibilityViewCommand in the one-argument form TypedHolder (BottomSheetBehavior's state command) implements.
package accessibility

import android.view.View
import androidx.core.view.accessibility.AccessibilityViewCommand

interface ViewCommand : AccessibilityViewCommand {
    fun perform(view: View): Boolean

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean = perform(view)
}
