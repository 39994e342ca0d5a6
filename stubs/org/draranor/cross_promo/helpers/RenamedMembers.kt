// Library members under the names and forms the helpers' MultiCaseLambda calls them by (extensions in its package, since
// the receivers are the real library types): LazyListScope/LazyGridScope.items with a n0.b_2 item (o, n), InfiniteTransition's
// animation vector and refresh flag (a, b) and Transition's child transitions and animations (j, i), private to Compose and
// reached by reflection, MutableVector.add (b), ContentDrawScope.drawContent (a), DrawScope.drawPath(path, brush) (T) and Outline.Generic's path (e).
@file:Suppress("UNCHECKED_CAST")

package org.draranor.cross_promo.helpers

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

private fun <T> Any.privateField(owner: Class<*>, name: String): T =
    owner.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

/** LazyListScope.items(count, key, contentType, itemContent) with the item content as a composable lambda. */
fun LazyListScope.o(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: n0.b_2) =
    items(count, key, contentType) { index -> itemContent.lambda.invoke(this, index, androidx.compose.runtime.currentComposer, 0) }

/** LazyGridScope.items(count, key, contentType, itemContent) with the item content as a composable lambda. */
fun LazyGridScope.n(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: n0.b_2) =
    items(count, key, null, contentType, itemContent.lambda as @Composable LazyGridItemScope.(Int) -> Unit)

/** InfiniteTransition._animations */
val InfiniteTransition.a: MutableVector<InfiniteTransition.TransitionAnimationState<*, *>>
    get() = privateField(InfiniteTransition::class.java, "_animations")

/** InfiniteTransition.refreshChildNeeded's state */
val InfiniteTransition.b: MutableState<Boolean>
    get() = privateField(InfiniteTransition::class.java, "refreshChildNeeded\$delegate")

/** MutableVector.add */
fun <T> MutableVector<T>.b(element: T) = add(element)

/** Transition._transitions */
val Transition<*>.j: MutableList<Transition<*>> get() = privateField(Transition::class.java, "_transitions")

/** Transition._animations */
val Transition<*>.i: MutableList<Transition<*>.TransitionAnimationState<*, *>>
    get() = privateField(Transition::class.java, "_animations")

/** Outline.Generic.path */
val Outline.Generic.e: Path get() = path

/** ContentDrawScope.drawContent */
fun ContentDrawScope.a() = drawContent()

/**
 * DrawScope.drawPath(path, brush, alpha, style) with the defaults its mask leaves (bit 2: alpha 1, bit 3: Fill); the
 * brush comes typed as the class R8 merged it with.
 */
fun DrawScope.Companion.T(scope: DrawScope, path: Path, brush: Any, alpha: Float, style: DrawStyle?, mask: Int) =
    scope.drawPath(
        path,
        brush as Brush,
        if (mask and 4 != 0) 1.0f else alpha,
        if (mask and 8 != 0 || style == null) Fill else style,
    )
