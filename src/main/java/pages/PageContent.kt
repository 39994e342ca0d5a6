@file:Suppress("UNUSED_PARAMETER")
package pages

import androidx.compose.runtime.Composable
import state.PageState
import tabs.TabController

/** WatermarkPanel's second and third tab pages (SelectedPage): no caller shows what a page draws, so it draws nothing (rule 3). */
class PageContent(controller: TabController, state: PageState, index: Int) {
    @Composable
    fun Content() = Unit
}
