// Compose's Modifier.Node under the name modifier.ModifierNodeBase (app.editor.BringIntoViewNode).
package modifier

typealias ModifierNodeBase = androidx.compose.ui.Modifier.Node
