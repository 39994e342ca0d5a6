// Stands in for androidx.compose.ui.Alignment.Horizontal (R8 name r0.h_2), as WatermarkPanel types r0.c_2's alignments.
package r0

typealias h_2 = androidx.compose.ui.Alignment.Horizontal
