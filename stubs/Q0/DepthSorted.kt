@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")

// Shrunk names of Compose UI internals that TaggedWrapper kind 18 (Compose's DepthSortedSet) uses:
// J_2 is LayoutNode (I = isAttached), z0_2 the SortedSet of layout nodes that it keeps in depth
// order (f_2.b is the DepthComparator that orders it, private to Compose and read by reflection;
// R8 merged DrawModifierNodeKt's invalidateDraw into the same class as f_2.l, ActionCollector kind 2).
// Both classes are internal to Compose.
package Q0

import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.node.SortedSet
import androidx.compose.ui.node.invalidateDraw

typealias J_2 = LayoutNode

typealias z0_2 = SortedSet<LayoutNode>

fun LayoutNode.I(): Boolean = isAttached

object f_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val b: Comparator<LayoutNode> = Class.forName("androidx.compose.ui.node.DepthSortedSetKt")
        .getDeclaredField("DepthComparator").apply { isAccessible = true }.get(null) as Comparator<LayoutNode>

    fun l(node: androidx.compose.ui.node.DrawModifierNode) = node.invalidateDraw()
}
