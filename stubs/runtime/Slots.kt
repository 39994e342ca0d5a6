// Stands in for androidx.compose.runtime.Composer.Companion under the name runtime.Slots (BackgroundPanel):
// runtime.Composers, whose empty is Composer.Empty.
package runtime

typealias Slots = Composers
