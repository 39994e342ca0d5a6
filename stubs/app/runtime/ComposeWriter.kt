// Stands in for androidx.compose.runtime.Composer under the name app.runtime.ComposeWriter
// (MediaPickerScreen): the same class as f0.r_2 (see runtime/Composer.kt).
package app.runtime

typealias ComposeWriter = f0.r_2
