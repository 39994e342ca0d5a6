// Stands in for Compose foundation's NearestRangeKeyIndexMap (R8 name B3.x_2), built over a range and the item
// intervals (a LazyLayoutIntervalContent; both internal to the library, so passed untyped).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package B3

import androidx.compose.foundation.lazy.layout.LazyLayoutIntervalContent
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap

fun x_2(range: IntRange, content: Any): Any = NearestRangeKeyIndexMap(range, content as LazyLayoutIntervalContent<*>)
