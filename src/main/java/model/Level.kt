package model

/** The overlay menu level WatermarkPanel's button row asks OverlayPresenter for (getButtonItems/getFeatureItems). */
typealias Level = ObjectLongMap
