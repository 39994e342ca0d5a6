// Stands in for Compose foundation's TextContextMenuDataProvider (R8 name T.e_2): c0 is its position(coordinates), the
// menu's anchor as a packed Offset (the dropdown's position lambda, EditorActionLambda kind 14).
package T

import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.ui.layout.LayoutCoordinates

typealias e_2 = TextContextMenuDataProvider

fun TextContextMenuDataProvider.c0(coordinates: LayoutCoordinates): Long = position(coordinates).packedValue
