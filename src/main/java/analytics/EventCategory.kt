package analytics

/** app.events.EventType, which the feature-view events touch after FeatureScope (as WatermarkPanel does), under BackgroundPanel's name. */
typealias EventCategory = app.events.EventType
