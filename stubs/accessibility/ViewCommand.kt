// Stands in for androidx.core's AccessibilityViewCommand as ViewPager2's page accessibility actions
// implement it (perform on the view; the arguments are unused).
package accessibility

import android.view.View

interface ViewCommand {
    fun perform(view: View?): Boolean
}
