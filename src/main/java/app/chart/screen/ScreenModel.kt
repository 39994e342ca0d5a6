package app.chart.screen

import kotlinx.coroutines.flow.StateFlow

/** The status screen's model (BackgroundPanel.content): its status flow and its two item lists. */
class ScreenModel(val stateFlow: StateFlow<Any?>, val primaryItems: List<Any?>, val secondaryItems: List<Any?>)
