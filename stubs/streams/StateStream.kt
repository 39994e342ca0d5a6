// Stands in for kotlinx.coroutines.flow.MutableStateFlow under the name streams.StateStream
// (app.editor.ui.AnnotationLoader), which casts the app's observable values to it.
package streams

typealias StateStream = app.state.ObservableValue<Any?>
