// Stands in for androidx.compose.ui.unit.IntRect under its shrunk name n1.k (R8's a, b, c, d are
// left, top, right, bottom and a() its height; in app/editor/MultiLambdaMembers.kt).
package n1

typealias k = androidx.compose.ui.unit.IntRect
