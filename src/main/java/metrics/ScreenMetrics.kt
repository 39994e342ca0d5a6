package metrics

/** The screen's scale factors (screen.ScreenMetrics) under the name the media tile (app.media2.MediaTileView) reads them by. */
typealias ScreenMetrics = screen.ScreenMetrics
