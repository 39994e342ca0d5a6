@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

// Stands in for the members that foundation's selection magnifier centre (EditorActionLambda kind 23)
// reads under R8's names: TextFieldSelectionManager's i() currentDragPosition, l() transformedText,
// q draggingHandle, m() value, d state, b offsetMapping; LegacyTextFieldState's d() layoutResult and
// a textDelegate (whose a is its text); TextLayoutResultProxy's d(position) and a value;
// TextLayoutResult's b multiParagraph, e/f line left/right; MultiParagraph's d line for offset, f/b
// line top/bottom; OffsetMapping's b originalToTransformed; AnnotatedString's s text; Offset's and
// IntSize's a packed value; V_2 the Java switch map over the Handle entries.
package X

import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextDelegate
import androidx.compose.foundation.text.TextLayoutResultProxy
import androidx.compose.foundation.text.selection.TextFieldSelectionManager
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.IntSize

fun TextFieldSelectionManager.i(): Offset? = this.currentDragPosition
fun TextFieldSelectionManager.l(): AnnotatedString? = this.transformedText
val TextFieldSelectionManager.q: State<Enum<*>?>
    get() = object : State<Enum<*>?> { override val value: Enum<*>? get() = this@q.draggingHandle }
fun TextFieldSelectionManager.m(): TextFieldValue = this.value
val TextFieldSelectionManager.d: LayoutState? get() = this.state?.let(::LayoutState)
val TextFieldSelectionManager.b: OffsetMapping get() = this.offsetMapping

/** LegacyTextFieldState (internal to foundation) as the compiled code reads it. */
class LayoutState internal constructor(private val state: LegacyTextFieldState) {
    fun d(): LayoutProxy? = state.layoutResult?.let(::LayoutProxy)
    val a: Delegate get() = Delegate(state.textDelegate)
}

class Delegate internal constructor(private val delegate: TextDelegate) {
    val a: AnnotatedString get() = delegate.text
}

class LayoutProxy internal constructor(private val proxy: TextLayoutResultProxy) {
    fun d(position: Long): Long = proxy.translateDecorationToInnerCoordinates(Offset(position)).packedValue
    val a: TextLayoutResult get() = proxy.value
}
val TextLayoutResult.b: MultiParagraph get() = multiParagraph
fun TextLayoutResult.e(line: Int): Float = getLineLeft(line)
fun TextLayoutResult.f(line: Int): Float = getLineRight(line)
fun MultiParagraph.d(offset: Int): Int = getLineForOffset(offset)
fun MultiParagraph.f(line: Int): Float = getLineTop(line)
fun MultiParagraph.b(line: Int): Float = getLineBottom(line)
fun OffsetMapping.b(offset: Int): Int = originalToTransformed(offset)
val AnnotatedString.s: String get() = this.text
val Offset.a: Long get() = packedValue
val IntSize.a: Long get() = packedValue
fun IntSize.Companion.a(first: Long, second: Long): Boolean = first == second

object V_2 {
    @JvmField
    val `$SwitchMap$M$D_2` = IntArray(Handle.entries.size).also {
        it[Handle.Cursor.ordinal] = 1
        it[Handle.SelectionStart.ordinal] = 2
        it[Handle.SelectionEnd.ordinal] = 3
    }
}
