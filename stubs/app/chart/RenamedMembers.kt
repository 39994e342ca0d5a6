@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

// Library members that R8 renamed, under the names CallbackMapper calls them by (extensions in its
// package, since the receivers are the real library types): on LayoutCoordinates j is
// parentLayoutCoordinates and H(source, clip) localBoundingBoxOf; on Rect b is top and i(offset)
// translate; Snapshot.g() is snapshotId, SnapshotIdSet.h(id) set(id).
package app.chart

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotIdSet
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates

/** LayoutCoordinates.parentLayoutCoordinates */
fun LayoutCoordinates.j(): LayoutCoordinates? = parentLayoutCoordinates

/** LayoutCoordinates.localBoundingBoxOf */
fun LayoutCoordinates.H(source: LayoutCoordinates, clipBounds: Boolean): Rect = localBoundingBoxOf(source, clipBounds)

/** Rect.top */
val Rect.b: Float get() = top

/** Rect.translate(offset), the offset as its packed value */
fun Rect.i(offset: Long): Rect = translate(Offset(offset))

/** Snapshot.snapshotId */
fun Snapshot.g(): Long = snapshotId

/** SnapshotIdSet.set */
fun SnapshotIdSet.h(id: Long): SnapshotIdSet = set(id)

/** DrawScope.size as its packed value (GaugeCanvasDraw) */
fun androidx.compose.ui.graphics.drawscope.DrawScope.e(): Long = size.packedValue

/** Density.toPx of a dp given as its value (GaugeCanvasDraw's stroke width) */
fun androidx.compose.ui.graphics.drawscope.DrawScope.Y(dp: Float): Float = androidx.compose.ui.unit.Dp(dp).toPx()
