package app.model2

/** The palette (ColorName) under the name ContentPanel takes it by (WatermarkPanel passes ScreenDefaults.scale). */
typealias AppColors = ColorName
