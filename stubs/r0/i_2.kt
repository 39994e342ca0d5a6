// Stands in for androidx.compose.ui.Alignment.Vertical (R8 name r0.i_2), as WatermarkPanel types r0.c_2's alignments.
package r0

typealias i_2 = androidx.compose.ui.Alignment.Vertical
