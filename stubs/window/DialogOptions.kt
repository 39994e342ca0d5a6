// Stands in for androidx.compose.ui.window.DialogProperties under the name window.DialogOptions
// (WatermarkPanel's progress dialog builds it with dismissOnBackPress, dismissOnClickOutside,
// usePlatformDefaultWidth, the library's own three-flag constructor).
package window

typealias DialogOptions = androidx.compose.ui.window.DialogProperties
