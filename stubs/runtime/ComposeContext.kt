// Stands in for androidx.compose.runtime.Composer under the name runtime.ComposeContext (BackgroundPanel):
// the adapter f0.r_2, which answers to the member names these callers use.
package runtime

typealias ComposeContext = f0.r_2
