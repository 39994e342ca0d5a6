// Stands in for androidx.compose.ui.Modifier under the name ui.Modifier (the permission screens).
package ui

typealias Modifier = androidx.compose.ui.Modifier
