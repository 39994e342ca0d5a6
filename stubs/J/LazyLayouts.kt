@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")

// Stands in for foundation's lazy layout parts under R8's names: LazyLayoutItemContentFactory (J.u_2),
// LazyLayoutMeasurePolicy (J.x_2) and LazyLayoutMeasureScopeImpl (J.y_2).
package J

typealias u_2 = androidx.compose.foundation.lazy.layout.LazyLayoutItemContentFactory

typealias x_2 = androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy

typealias y_2 = androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScopeImpl
