package app.chart.actions

import kotlinx.coroutines.flow.MutableStateFlow

/** The export screen's action bar model (BackgroundPanel.showActions): its items, the one picked and whether the bar was closed. */
class ActionsModel(val items: List<Any?>) {
    val selected = MutableStateFlow<Any?>(null)
    val closed = MutableStateFlow(false)

    fun select(item: Any?) {
        selected.value = item
    }

    fun close() {
        closed.value = true
    }
}
