@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

// A library member that R8 renamed, under the name PlayerSeekListener calls it by (an extension in
// its package): LayoutCoordinates.x() is its size, packed (IntSize's a members are X's).
package app.editor.timeline

import androidx.compose.ui.layout.LayoutCoordinates

fun LayoutCoordinates.x(): Long = size.packedValue
