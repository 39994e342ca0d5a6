package app.chart.res

import data.AppDefaults

/** The outputs list's empty-state texts (BackgroundPanel.showFormatOptions): the bundle's "No Videos Found!" and its invitation line. */
object appStrings {
    val emptyListTitle: String get() = AppDefaults.strings.noVideosFound
    val emptyListDescription: String get() = AppDefaults.strings.useOurAwesomeVideo
}
