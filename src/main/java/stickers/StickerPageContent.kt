@file:Suppress("UNUSED_PARAMETER")
package stickers

import androidx.compose.runtime.Composable
import state.PageState
import tabs.TabController

/** WatermarkPanel's first tab page (SelectedPage): no caller shows what it draws, so it draws nothing (rule 3). */
class StickerPageContent(controller: TabController, first: PageState, second: PageState) {
    @Composable
    fun Content() = Unit
}
