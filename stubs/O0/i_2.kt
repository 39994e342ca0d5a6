// Stands in for androidx.compose.ui.layout.ContentScale.Companion (R8 name O0.i_2): `a` is Crop, the
// first of its scales; `f` None, the sixth in the same order (Crop, Fit, FillHeight, FillWidth, Inside, None).
package O0

import androidx.compose.ui.layout.ContentScale

object i_2 {
    @JvmField
    val a: ContentScale = ContentScale.Crop

    @JvmField
    val f: ContentScale = ContentScale.None
}
