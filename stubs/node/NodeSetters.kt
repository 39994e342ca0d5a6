// Stands in for androidx.compose.ui.node.ComposeUiNode.Companion under the name node.NodeSetters: the
// node factory and setters, as Q0.i_2 holds them (both name sets the callers use).
package node

object NodeSetters {
    @JvmField val factory: Function0<*> = Q0.i_2.b
    @JvmField val modifier: Function2<*, *, *> = Q0.i_2.c
    @JvmField val locals: Function2<*, *, *> = Q0.i_2.d
    @JvmField val measurePolicy: Function2<*, *, *> = Q0.i_2.e
    @JvmField val keyHash: Function2<*, *, *> = Q0.i_2.f
    @JvmField val nodeFactory: Function0<*> = factory
    @JvmField val setModifier: Function2<*, *, *> = modifier
    @JvmField val setLocalMap: Function2<*, *, *> = locals
    @JvmField val setMeasurePolicy: Function2<*, *, *> = measurePolicy
    @JvmField val setKeyHash: Function2<*, *, *> = keyHash
}
