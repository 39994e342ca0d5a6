package effects

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.CompositionLocalConsumerModifierNode

/** A node that reads the DrawableInfo its composition provides and keeps it with the result made from it (TaskDispatcher's last kind). */
class DrawableState : Modifier.Node(), CompositionLocalConsumerModifierNode {
    var info: DrawableInfo? = null
    var result: DrawableResult? = null
}

/** What DefaultSpec.local provides: the context, key, timestamp and data key a drawable is made for. */
class DrawableInfo(val context: Any?, val key: Any?, val timestamp: Any?, val dataKey: Any?)

/** The result a DrawableState keeps, made from its DrawableInfo's four values. */
class DrawableResult(val context: Any?, val key: Any?, val timestamp: Any?, val dataKey: Any?)

object DefaultSpec {
    /** None unless a composition provides one. */
    val local = staticCompositionLocalOf<DrawableInfo?> { null }
}
