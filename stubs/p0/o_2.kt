// Stands in for androidx.compose.runtime.snapshots.SnapshotStateList under its shrunk name p0.o_2, as
// compiled code holds it untyped (EditorActionLambda kind 10, WatermarkPanel.drawItemList, SwapRemoveAction).
package p0

typealias o_2 = androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
