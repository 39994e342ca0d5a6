// Stands in for Arrangement.HorizontalOrVertical (R8 name F.i_2) and Arrangement.Horizontal (F.g_2), as
// WatermarkPanel types the results of F.k; PaddingValues (F.Y_2), TopBarContent's content padding.
package F

typealias i_2 = androidx.compose.foundation.layout.Arrangement.HorizontalOrVertical

typealias g_2 = androidx.compose.foundation.layout.Arrangement.Horizontal

typealias Y_2 = androidx.compose.foundation.layout.PaddingValues
