// Library members that R8 renamed on interfaces the merged EditorContext calls them on, under those
// names (extensions in its package, since the receivers are the real library types):
// Modifier.d(other) is Modifier.then(other).
package app.core2

import androidx.compose.ui.Modifier

/** Modifier.then */
fun Modifier.d(other: Modifier): Modifier = then(other)
