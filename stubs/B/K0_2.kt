@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "UNUSED_PARAMETER")

// Stands in for foundation's AbstractScrollableNode under its shrunk name B.K0_2 (a Modifier.Node:
// B0() is its coroutineScope) and its semantics scrollBy launch block B.J0_2 (semanticsScrollBy of
// the offset), as MultiLambda kind 0 (the node's ScrollBy action) builds it.
package B

import androidx.compose.foundation.gestures.AbstractScrollableNode
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

typealias K0_2 = AbstractScrollableNode

fun AbstractScrollableNode.B0(): CoroutineScope = coroutineScope

fun J0_2(node: AbstractScrollableNode, dx: Float, dy: Float, completion: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { node.semanticsScrollBy(Offset(dx, dy)) }
