// Stands in for Compose's Constraints (R8 name n1.a_2); its packed value and statics in stubs/app/denoise.
package n1

typealias a_2 = androidx.compose.ui.unit.Constraints
