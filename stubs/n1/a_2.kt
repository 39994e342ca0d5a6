// Stands in for Compose ui-unit's Constraints under its shrunk name n1.a_2 (app/editor/ui/ComposeLambda kind 9; its packed value and statics in stubs/app/denoise).
package n1

typealias a_2 = androidx.compose.ui.unit.Constraints
