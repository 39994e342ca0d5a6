// Stands in for androidx.compose.runtime.State / MutableState under the names runtime.ObservedState
// and runtime.WritableState (ColorPickerPanel, WatermarkPanel), and under runtime.DerivedStateHolder
// and runtime.MutableStateHolder with getValue/setValue for value (app.editor.MultiCaseLambda), and
// MutableState under its own name in package runtime (app.media.LazyItemRenderer).
package runtime

typealias ObservedState<T> = androidx.compose.runtime.State<T>

typealias WritableState<T> = androidx.compose.runtime.MutableState<T>

typealias DerivedStateHolder = androidx.compose.runtime.State<Any?>

typealias MutableStateHolder = androidx.compose.runtime.MutableState<Any?>

fun androidx.compose.runtime.State<*>.getValue(): Any? = value

fun MutableStateHolder.setValue(newValue: Any?) {
    value = newValue
}

typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
