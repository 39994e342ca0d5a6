// Stands in for androidx.compose.ui.node.ComposeUiNode.Companion under the names uinode.UiNodeCompanion
// (MediaPickerComponent) and app.node.NodeSetters (MediaPickerScreen): the factory and setters as
// Q0.i_2 holds them.
package uinode

object UiNodeCompanion {
    @JvmField val nodeFactory: Function0<*> = Q0.i_2.b
    @JvmField val setModifier: Function2<*, *, *> = Q0.i_2.c
    @JvmField val setLocals: Function2<*, *, *> = Q0.i_2.d
    @JvmField val setMeasurePolicy: Function2<*, *, *> = Q0.i_2.e
    @JvmField val setCompositeKeyHash: Function2<*, *, *> = Q0.i_2.f
}
