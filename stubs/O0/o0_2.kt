// Stands in for SubcomposeMeasureScope (R8 name O0.o0_2); its d0 (subcompose) in stubs/app/denoise.
package O0

typealias o0_2 = androidx.compose.ui.layout.SubcomposeMeasureScope
