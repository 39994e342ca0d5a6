package analytics

/** EventParam, the third enum the feature-view events touch (as WatermarkPanel does), under BackgroundPanel's name. */
typealias EventSource = EventParam
