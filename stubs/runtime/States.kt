// Stands in for androidx.compose.runtime.State / MutableState under the names runtime.ObservedState
// and runtime.WritableState (ColorPickerPanel, WatermarkPanel).
package runtime

typealias ObservedState<T> = androidx.compose.runtime.State<T>

typealias WritableState<T> = androidx.compose.runtime.MutableState<T>
