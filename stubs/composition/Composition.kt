// Stands in for Compose's Recomposer and Recomposer.State under the R8 names composition.RecomposerHost/RecomposerState (app/render/TaskDispatcher kind 10).
package composition

typealias RecomposerHost = androidx.compose.runtime.Recomposer

typealias RecomposerState = androidx.compose.runtime.Recomposer.State
