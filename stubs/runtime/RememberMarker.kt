// Stands in for androidx.compose.runtime.Composer.Companion under the name runtime.RememberMarker
// (the permission screens): the same object as runtime.Remembered (EMPTY = Composer.Empty).
package runtime

typealias RememberMarker = Remembered
