// Compose's geometry Rect under the name geometry.Rect (app.editor.MultiCaseLambda kind 0).
package geometry

typealias Rect = androidx.compose.ui.geometry.Rect
