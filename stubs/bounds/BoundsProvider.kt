// A child's bounds getter, () -> Rect?, under the name bounds.BoundsProvider (app.editor.MultiCaseLambda kind 4).
package bounds

typealias BoundsProvider = () -> androidx.compose.ui.geometry.Rect?
