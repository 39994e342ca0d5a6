// Stands in for androidx.compose.ui.node.ComposeUiNode.Companion under the names node.NodeSetters
// (ColorPickerPanel, WatermarkPanel), app.node.NodeSetters (MediaPickerScreen),
// uinode.UiNodeCompanion (MediaPickerComponent) and nodes.NodeOps (AnnotationLoader): the node
// factory and setters as Q0.i_2 holds them, under each caller's names.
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
    @JvmField val setLocals: Function2<*, *, *> = locals
    @JvmField val setMeasurePolicy: Function2<*, *, *> = measurePolicy
    @JvmField val setPolicy: Function2<*, *, *> = measurePolicy
    @JvmField val setKeyHash: Function2<*, *, *> = keyHash
    @JvmField val setCompositeKeyHash: Function2<*, *, *> = keyHash
    @JvmField val CONSTRUCTOR: Function0<*> = factory
    @JvmField val SET_MODIFIER: Function2<*, *, *> = modifier
    @JvmField val SET_LOCALS: Function2<*, *, *> = locals
    @JvmField val SET_MEASURE_POLICY: Function2<*, *, *> = measurePolicy
    @JvmField val SET_KEY_HASH: Function2<*, *, *> = keyHash
}
