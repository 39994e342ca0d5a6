// Stands in for androidx.compose.ui.unit.Density (R8 name n1.c_2) under the name app.metrics.DisplayDensity
// (ComposeContentLambda), whose getDensity it calls as density().
package app.metrics

typealias DisplayDensity = n1.c_2

fun DisplayDensity.density(): Float = density
