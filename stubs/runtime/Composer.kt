// Stands in for androidx.compose.runtime.Composer under the names runtime.Composer and (in
// app/runtime/ComposeWriter.kt) app.runtime.ComposeWriter: the same class as f0.r_2, the adapter that
// wraps the real Composer, which also answers to the Composer's own member names.
package runtime

typealias Composer = f0.r_2
