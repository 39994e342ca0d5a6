@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE")
// Library members under the names and forms app/denoise/ComposeLambda.kt calls them by: foundation's
// ContextMenuScope (as ContextMenuPanel) and its internal Content(colors) by reflection, MutableFloatState's value as a()/c(),
// Constraints' packed value and maxWidth, MeasurePolicy.measure, subcompose, Arrangement.Horizontal's spacing and arrange,
// Density.roundToPx, LazyLayoutMeasurePolicy.measure, RememberEventDispatcher's leaving list and forgetting, a holder's wrapped.
package app.denoise

import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.internal.RememberEventDispatcher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/** foundation's ContextMenuScope */
typealias ContextMenuPanel = ContextMenuScope

/** ContextMenuScope.Content(colors) (internal to foundation) */
fun ContextMenuScope.Content(colors: ContextMenuColors, composer: f0.r_2, changed: Int) {
    ContextMenuScope::class.java.getDeclaredMethod("Content\$foundation", ContextMenuColors::class.java, Composer::class.java, Int::class.javaPrimitiveType)
        .apply { isAccessible = true }.invoke(this, colors, composer.composer, changed)
}

/** MutableFloatState.floatValue */
fun MutableFloatState.a(): Float = floatValue

/** MutableFloatState.floatValue = value */
fun MutableFloatState.c(value: Float) {
    floatValue = value
}

/** Constraints' packed value */
val Constraints.a: Long get() = value

/** Constraints.maxWidth of a packed value */
fun Constraints.Companion.h(packed: Long): Int = Constraints(packed).maxWidth

/** MeasurePolicy.measure with packed constraints */
fun MeasurePolicy.g(scope: MeasureScope, measurables: List<Measurable>, constraints: Long) = scope.run { measure(measurables, Constraints(constraints)) }

/** SubcomposeMeasureScope.subcompose(slotId, content) */
@Suppress("UNCHECKED_CAST")
fun SubcomposeMeasureScope.d0(content: n0.b_2, slotId: Any?): List<Measurable> =
    subcompose(slotId, content.lambda as @androidx.compose.runtime.Composable () -> Unit)

/** Arrangement.Horizontal's spacing in dp */
fun Arrangement.Horizontal.a(): Float = spacing.value

/** Arrangement.Horizontal.arrange */
fun Arrangement.Horizontal.c(density: Density, totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray) =
    density.run { arrange(totalSize, sizes, layoutDirection, outPositions) }

/** Density.roundToPx of a dp value */
fun Density.j0(dp: Float): Int = Dp(dp).roundToPx()

/** LazyLayoutMeasurePolicy.measure with packed constraints */
fun LazyLayoutMeasurePolicy.a(scope: LazyLayoutMeasureScope, constraints: Long) = scope.run { measure(Constraints(constraints)) }

/** RememberEventDispatcher's leaving list (private there) and forgetting(holder) */
val RememberEventDispatcher.f: Any
    get() = RememberEventDispatcher::class.java.getDeclaredField("leaving").apply { isAccessible = true }.get(this)!!

fun RememberEventDispatcher.f(holder: RememberObserverHolder) = forgetting(holder)

/** RememberObserverHolder.wrapped */
val RememberObserverHolder.a: Any? get() = wrapped
