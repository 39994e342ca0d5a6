// Stands in for the type of ComposeUiNode's setters (R8 name Q0.h_2, the shrunk lambda class of
// ComposeUiNode.SetModifier/SetMeasurePolicy/...): a two-argument function.
package Q0

typealias h_2 = Function2<*, *, *>
