// Stands in for the type of ComposeUiNode.Constructor (R8 name Q0.C), the node factory () -> ComposeUiNode.
package Q0

typealias C = () -> Any?
