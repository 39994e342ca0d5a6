// Stands in for androidx.compose.foundation.gestures.ScrollScope under the name lambdas.ScrollHandler.
package lambdas

typealias ScrollHandler = androidx.compose.foundation.gestures.ScrollScope
