@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_PARAMETER_TYPE")

// Stands in for the library members app/editor/ui/ComposeLambda kind 10 (R8's copy of CoreTextField's setSelection
// semantics action) reads under R8's names: OffsetMapping's a transformedToOriginal, TextFieldValue's b packed selection
// and a annotated string, AnnotatedString's s text, TextFieldSelectionManager's h enterSelectionMode, s
// updateFloatingToolbar and p setHandleState (private: by reflection), LegacyTextFieldState's v onValueChange;
// and what kind 9 (R8's copy of textFieldMinSize's layout block) reads: TextFieldSize's f minSize (private: by
// reflection), Constraints' a packed value, j/h/i/g its min/max width and height, a its copy (the library's defaults
// mask), Measurable's B measure, Placeable's r/s width/height, MeasureScope's Q layout.
package app.editor.ui

import androidx.compose.foundation.text.HandleState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldSize
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

fun OffsetMapping.a(offset: Int): Int = transformedToOriginal(offset)
val TextFieldValue.b: Long get() = (selection.start.toLong() shl 32) or (selection.end.toLong() and 0xFFFFFFFFL)
val TextFieldValue.a: AnnotatedString get() = annotatedString
val AnnotatedString.s: String get() = text
fun TextFieldSelectionManager.h(showFloatingToolbar: Boolean) = enterSelectionMode(showFloatingToolbar)
fun TextFieldSelectionManager.s(show: Boolean) {
    TextFieldSelectionManager::class.java.getDeclaredMethod("updateFloatingToolbar", Boolean::class.javaPrimitiveType)
        .apply { isAccessible = true }.invoke(this, show)
}
fun TextFieldSelectionManager.p(state: HandleState) {
    TextFieldSelectionManager::class.java.getDeclaredMethod("setHandleState", HandleState::class.java)
        .apply { isAccessible = true }.invoke(this, state)
}
val LegacyTextFieldState.v: (TextFieldValue) -> Unit get() = onValueChange

val TextFieldSize.f: Long
    get() = TextFieldSize::class.java.getDeclaredField("minSize").apply { isAccessible = true }.getLong(this)
val Constraints.a: Long get() = value
fun Constraints.Companion.j(packed: Long): Int = Constraints(packed).minWidth
fun Constraints.Companion.h(packed: Long): Int = Constraints(packed).maxWidth
fun Constraints.Companion.i(packed: Long): Int = Constraints(packed).minHeight
fun Constraints.Companion.g(packed: Long): Int = Constraints(packed).maxHeight
fun Constraints.Companion.a(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int, packed: Long): Constraints {
    val c = Constraints(packed)
    return c.copy(
        if (mask and 1 != 0) c.minWidth else minWidth, if (mask and 2 != 0) c.maxWidth else maxWidth,
        if (mask and 4 != 0) c.minHeight else minHeight, if (mask and 8 != 0) c.maxHeight else maxHeight,
    )
}
fun Measurable.B(constraints: Constraints): Placeable = measure(constraints)
val Placeable.r: Int get() = width
val Placeable.s: Int get() = height
fun MeasureScope.Q(width: Int, height: Int, alignmentLines: Map<out AlignmentLine, Int>, placement: (Placeable.PlacementScope) -> Unit) =
    layout(width, height, @Suppress("UNCHECKED_CAST") (alignmentLines as Map<AlignmentLine, Int>), placement)
