package app.chart.share

/** A size a layout takes along one side (BackgroundPanel.showFormatOptions): SPACER_FILL_MAX fills it. */
enum class SizeType {
    SPACER_FILL_MAX,
}
