// Stands in for androidx.compose.foundation.layout.SizeKt (R8 name c_2 in the same package): the
// size modifiers under R8's names; Dp arguments arrive as plain floats, `mask` is the $default mask.
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object c_2 {
    /** fillMaxHeight(fraction) */
    @JvmStatic
    fun b(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxHeight(fraction)

    /** fillMaxSize(fraction) */
    @JvmStatic
    fun c(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxSize(fraction)

    /** fillMaxSize() with the fraction left at its default (the compiled call passes only the mask) */
    @JvmStatic
    fun c(modifier: Modifier, @Suppress("UNUSED_PARAMETER") mask: Int): Modifier = modifier.fillMaxSize()

    /** fillMaxWidth(fraction) */
    @JvmStatic
    fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** height(height) */
    @JvmStatic
    fun e(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** heightIn(min, max) with its defaults (Dp.Unspecified) where the mask says so */
    @JvmStatic
    fun g(modifier: Modifier, min: Float, max: Float, mask: Int): Modifier =
        modifier.heightIn(
            if (mask and 1 != 0) Dp.Unspecified else min.dp,
            if (mask and 2 != 0) Dp.Unspecified else max.dp
        )

    /** size(size) */
    @JvmStatic
    fun j(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** size(width, height) */
    @JvmStatic
    fun k(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

    /** width(width) */
    @JvmStatic
    fun m(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)

    /** wrapContentHeight() */
    @JvmStatic
    fun o(modifier: Modifier): Modifier = modifier.wrapContentHeight()

    /** wrapContentSize(align) with its default (Alignment.Center) where the mask says so */
    @JvmStatic
    fun p(modifier: Modifier, align: Alignment?, mask: Int): Modifier =
        modifier.wrapContentSize(if (mask and 1 != 0 || align == null) Alignment.Center else align)

    /** wrapContentWidth() */
    @JvmStatic
    fun q(modifier: Modifier): Modifier = modifier.wrapContentWidth()

    // The same members for callers that hold the sizes as Dp (the compiled-form code of
    // app.editor.ui.AnnotationLoader reads them from theme.AppTheme, which gives Dp).

    @JvmStatic
    fun e(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

    @JvmStatic
    fun j(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

    @JvmStatic
    fun k(modifier: Modifier, width: Dp, height: Dp): Modifier = modifier.size(width, height)

    @JvmStatic
    fun m(modifier: Modifier, width: Dp): Modifier = modifier.width(width)

    /** heightIn(min, max) */
    @JvmStatic
    fun f(modifier: Modifier, min: Float, max: Float): Modifier = modifier.heightIn(min.dp, max.dp)
}
