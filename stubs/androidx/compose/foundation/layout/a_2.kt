// Stands in for androidx.compose.foundation.layout.PaddingKt/OffsetKt (R8 name a_2 in the same
// package): padding, PaddingValues and offset under R8's names; Dp arguments arrive as plain
// floats. Every defaulted padding is 0.dp, which the callers pass in its place.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object a_2 {
    /** PaddingValues(start, top, end) */
    @JvmStatic
    fun b(start: Float, top: Float, end: Float, @Suppress("UNUSED_PARAMETER") mask: Int): PaddingValues =
        PaddingValues(start = start.dp, top = top.dp, end = end.dp)

    /** offset(x, y) */
    @JvmStatic
    fun j(modifier: Modifier, x: Float, y: Float): Modifier = modifier.offset(x.dp, y.dp)

    /** A one-argument modifier of this class not identified further (WatermarkPanel's picker option row and card, between background and clickable): the modifier passed on. */
    @JvmStatic
    fun d(modifier: Modifier): Modifier = modifier

    /** padding(paddingValues) */
    @JvmStatic
    fun l(modifier: Modifier, paddingValues: PaddingValues): Modifier = modifier.padding(paddingValues)

    /** padding(all) */
    @JvmStatic
    fun m(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** padding(all), the size given as a Dp */
    @JvmStatic
    fun m(modifier: Modifier, all: Dp): Modifier = modifier.padding(all)

    /** padding(horizontal, vertical) */
    @JvmStatic
    fun n(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    /** padding(horizontal, vertical), the $default form */
    @JvmStatic
    fun o(modifier: Modifier, horizontal: Float, vertical: Float, @Suppress("UNUSED_PARAMETER") mask: Int): Modifier =
        modifier.padding(horizontal.dp, vertical.dp)

    /** padding(start, top, end, bottom), the $default form */
    @JvmStatic
    fun q(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, @Suppress("UNUSED_PARAMETER") mask: Int): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /** padding(start, top, end, bottom), with Dp (AnnotationLoader reads its sizes from theme.AppTheme) */
    @JvmStatic
    fun p(modifier: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp): Modifier = modifier.padding(start, top, end, bottom)

    /** padding(start, top, end, bottom) with the Dp values as plain floats */
    @JvmStatic
    fun p(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float): Modifier =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)

    /** padding(horizontal, vertical), with Dp */
    @JvmStatic
    fun n(modifier: Modifier, horizontal: Dp, vertical: Dp): Modifier = modifier.padding(horizontal, vertical)

    /** padding(horizontal, vertical), with whole dp (the permission screens' scrim badge) */
    @JvmStatic
    fun n(modifier: Modifier, horizontal: Int, vertical: Int): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    /** padding(horizontal, vertical), the $default form, the horizontal one in Dp (ColorPickerPanel.sliderRow) */
    @JvmStatic
    fun o(modifier: Modifier, horizontal: Dp, vertical: Float, @Suppress("UNUSED_PARAMETER") mask: Int): Modifier =
        modifier.padding(horizontal, vertical.dp)

    /** padding(horizontal, vertical), the $default form, the vertical one in Dp (ColorPickerPanel.jumpButton) */
    @JvmStatic
    fun k(modifier: Modifier, horizontal: Float, vertical: Dp, @Suppress("UNUSED_PARAMETER") mask: Int): Modifier =
        modifier.padding(horizontal.dp, vertical)

    /** offset(x, y) with one of them in Dp (ColorPickerPanel's timeline markers and rows) */
    @JvmStatic
    fun j(modifier: Modifier, x: Float, y: Dp): Modifier = modifier.offset(x.dp, y)

    @JvmStatic
    fun j(modifier: Modifier, x: Dp, y: Float): Modifier = modifier.offset(x, y.dp)

    /** offset { } : the lambda answers the packed IntOffset for the density */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun i(modifier: Modifier, offset: Function1<*, *>): Modifier =
        modifier.offset { (offset as (androidx.compose.ui.unit.Density) -> Any?)(this) as androidx.compose.ui.unit.IntOffset }
}
