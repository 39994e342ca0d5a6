package app.geometry

/** The distance of two points (DiskCacheWrapper.distance, where R8 merged it) under the name the chart's transform handle (ChartLambda) reads it by. */
typealias Geometry = app.cache.DiskCacheWrapper
