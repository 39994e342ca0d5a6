@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

// Stands in for material3's SliderState (R8 name c0.z0_2; same members): the state the slider's
// tap gestures act on (ExportContinuation kind 19).
package c0

typealias z0_2 = androidx.compose.material3.SliderState
