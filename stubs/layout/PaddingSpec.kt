// Stands in for Compose foundation's PaddingValues under the name layout.PaddingSpec (ComposeUpdateLambda kind 2).
package layout

typealias PaddingSpec = androidx.compose.foundation.layout.PaddingValues
