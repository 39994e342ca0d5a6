// Compose companion constants ContentPanel reads under R8's names (as the y0.s_2 stand-in maps them).
package app.ui3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale

/** Color.Transparent (y0.s_2's k). */
val Color.Companion.k: Color get() = Transparent

/** The thumbnail's scale: not identified; Crop, as a thumbnail clipped to its rounded box fills it. */
val ContentScale.Companion.b: ContentScale get() = Crop
