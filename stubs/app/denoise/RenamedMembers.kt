@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
// Library members under the names and forms app/denoise/ComposeLambda.kt calls them by: foundation's
// ContextMenuScope (as ContextMenuPanel) and its internal Content(colors) by reflection, MutableFloatState's value as a()/c(),
// Constraints' packed value and maxWidth, MeasurePolicy.measure, subcompose, Arrangement.Horizontal's spacing and arrange,
// Density.roundToPx, LazyLayoutMeasurePolicy.measure, RememberEventDispatcher's leaving list and forgetting, a holder's wrapped,
// Offset's packed value, PointerInputChange.consume, TextRange's packed form and equality, TextFieldSelectionManager's
// editable state, transformed text, latest selection, offset mapping and selection behaviours (their key, mutex and
// classification result), the classification result's parts, the menu builder's components, the icon box
// (private/internal ones by reflection), GridCells.Fixed's count, TextClassifierHelperMethods' instance, MutableVector.add.
package app.denoise

import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.internal.RememberEventDispatcher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.text.selection.TextClassifierHelperMethods
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import android.graphics.drawable.Drawable
import androidx.collection.MutableObjectList
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.internal.TextContextMenuHelperApi28
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviorsImpl
import androidx.compose.foundation.text.selection.TextClassificationResult
import kotlinx.coroutines.sync.Mutex
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.OffsetMapping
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

/** Offset.packedValue */
val Offset.a: Long get() = packedValue

/** PointerInputChange.consume() */
fun PointerInputChange.a() = consume()

/** TextRange packed as start << 32 | end */
val TextRange.a: Long get() = (start.toLong() shl 32) or (end.toLong() and 0xffffffffL)

/** TextRange equality on packed values */
fun TextRange.Companion.b(first: Long, second: Long): Boolean = first == second

/** AnnotatedString.text */
val AnnotatedString.s: String get() = this.text

private fun selectionField(manager: TextFieldSelectionManager, name: String) =
    TextFieldSelectionManager::class.java.getDeclaredField(name).apply { isAccessible = true }.get(manager)

/** TextFieldSelectionManager's editable state (private there) */
@Suppress("UNCHECKED_CAST")
val TextFieldSelectionManager.l: MutableState<Boolean> get() = selectionField(this, "editable\$delegate") as MutableState<Boolean>

/** TextFieldSelectionManager.transformedText */
fun TextFieldSelectionManager.l(): AnnotatedString? = transformedText

/** TextFieldSelectionManager's latest selection (private there) */
val TextFieldSelectionManager.v: TextRange? get() = selectionField(this, "latestSelection") as TextRange?

/** TextFieldSelectionManager.offsetMapping */
val TextFieldSelectionManager.b: OffsetMapping get() = offsetMapping

/** OffsetMapping.originalToTransformed */
fun OffsetMapping.b(offset: Int): Int = originalToTransformed(offset)

/** TextFieldSelectionManager.platformSelectionBehaviors, as the Android implementation */
val TextFieldSelectionManager.i: PlatformSelectionBehaviorsImpl? get() = platformSelectionBehaviors as? PlatformSelectionBehaviorsImpl

private fun behaviorsField(behaviors: PlatformSelectionBehaviorsImpl, name: String) =
    PlatformSelectionBehaviorsImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.get(behaviors)

/** PlatformSelectionBehaviorsImpl's assistant item key, mutex and classification result state (private there) */
val PlatformSelectionBehaviorsImpl.h: Any get() = behaviorsField(this, "AssistantItemKey")!!
val PlatformSelectionBehaviorsImpl.e: Mutex get() = behaviorsField(this, "mutex") as Mutex
@Suppress("UNCHECKED_CAST")
val PlatformSelectionBehaviorsImpl.g: MutableState<TextClassificationResult?>
    get() = behaviorsField(this, "textClassificationResult\$delegate") as MutableState<TextClassificationResult?>

/** Mutex.tryLock() and unlock(owner) */
fun Mutex.e(): Boolean = tryLock()
fun Mutex.g(owner: Any?) = unlock(owner)

/** TextClassificationResult's text, packed selection and classification */
val TextClassificationResult.a: CharSequence get() = this.text
val TextClassificationResult.b: Long get() = this.selection.a
val TextClassificationResult.c: android.view.textclassifier.TextClassification get() = textClassification

/** TextContextMenuBuilderScope's components (private there) and MutableObjectList.add */
@Suppress("UNCHECKED_CAST")
val TextContextMenuBuilderScope.a: MutableObjectList<Any?>
    get() = TextContextMenuBuilderScope::class.java.getDeclaredField("components").apply { isAccessible = true }.get(this) as MutableObjectList<Any?>

fun MutableObjectList<Any?>.a(element: Any?) = add(element)

/** TextContextMenuHelperApi28.IconBox(drawable) (private there) */
fun TextContextMenuHelperApi28.a(drawable: Drawable, composer: f0.r_2, changed: Int) {
    TextContextMenuHelperApi28::class.java.getDeclaredMethod("access\$IconBox", TextContextMenuHelperApi28::class.java, Drawable::class.java,
        androidx.compose.runtime.Composer::class.java, Int::class.javaPrimitiveType).invoke(null, this, drawable, composer.composer, changed)
}


/** GridCells.Fixed's count (private there) */
val GridCells.Fixed.a: Int get() = GridCells.Fixed::class.java.getDeclaredField("count").apply { isAccessible = true }.getInt(this)

/** TextClassifierHelperMethods' instance */
val TextClassifierHelperMethods.a: TextClassifierHelperMethods get() = this

/** MutableVector.add */
fun <T> androidx.compose.runtime.collection.MutableVector<T>.b(element: T) = add(element)
