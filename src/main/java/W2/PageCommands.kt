package W2

import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.viewpager2.widget.ViewPager2
import app.core2.EditorContext

/** EditorContext kind 19's page-backward accessibility command (its copy of ViewPager2's): the previous page, while user input is on. */
@Suppress("UNUSED_PARAMETER")
fun k(owner: EditorContext, kind: Int) = AccessibilityViewCommand { _, _ ->
    val pager = owner.job as ViewPager2
    if (pager.isUserInputEnabled) pager.setCurrentItem(pager.currentItem - 1, true)
    true
}
