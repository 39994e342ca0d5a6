// Stands in for androidx.compose.runtime.Composer under the name runtime.UiComposer (ColorPickerPanel,
// WatermarkPanel): the same class as f0.r_2, the adapter that wraps the real Composer; the members
// these callers use under their own names are on f0.r_2.
package runtime

typealias UiComposer = f0.r_2
