package tabs

import kotlinx.coroutines.flow.StateFlow

/** The tab row of WatermarkPanel's sticker panel: its tabs, the selected one, and the tap that selects one. */
interface TabController {
    val selectedTab: StateFlow<Enum<*>>
    val tabs: List<Tab>

    fun select(type: Enum<*>)

    /** A tab: its title and the type it selects. */
    interface Tab {
        val title: String
        val type: Enum<*>
    }
}
