// Stands in for Compose's TextInputServiceAndroid under the R8 name app.render.ViewWrapper (TaskDispatcher kind 0: its lazy BaseInputConnection on the view).
package app.render

@Suppress("INVISIBLE_REFERENCE")
internal typealias ViewWrapper = androidx.compose.ui.text.input.TextInputServiceAndroid
