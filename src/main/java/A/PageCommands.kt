package A

import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.viewpager2.widget.ViewPager2
import app.core2.EditorContext

/** EditorContext kind 19's page-forward accessibility command (its copy of ViewPager2's): the next page, while user input is on. */
@Suppress("UNUSED_PARAMETER")
fun d_2(owner: EditorContext, kind: Int) = AccessibilityViewCommand { _, _ ->
    val pager = owner.job as ViewPager2
    if (pager.isUserInputEnabled) pager.setCurrentItem(pager.currentItem + 1, true)
    true
}
