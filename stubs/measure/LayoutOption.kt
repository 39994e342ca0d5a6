// Stands in for Compose UI's ContentScale under the name measure.LayoutOption (ComposeUpdateLambda kind 6).
package measure

typealias LayoutOption = androidx.compose.ui.layout.ContentScale
