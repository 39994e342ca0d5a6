package analytics

/** The analytics feature scope the feature-view events touch before they are logged (WatermarkPanel, BackgroundPanel). */
enum class FeatureScope {
    FEATURE_ALL
}
