// Library members under the names and forms app.editor.MultiCaseLambda calls them by (extensions in its package,
// since the receivers are the real library types): LazyListState's
// private scroll position and its nearest range (2), FocusOwner.clearFocus in R8's (direction, force, refresh)
// form (6), SlotWriter's anchorIndex/advanceBy as indexOf/moveBy, a stack frame's group offset as its key and
// OperationErrorContext.buildStackTrace as traceFor (8); and actions.Action run as the function it is (1).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE",
    "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE", "OPT_IN_USAGE_ERROR")

package app.editor

import actions.Action
import androidx.compose.foundation.lazy.LazyListScrollPosition
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.composer.gapbuffer.GapAnchor
import androidx.compose.runtime.composer.gapbuffer.SlotWriter
import androidx.compose.runtime.composer.gapbuffer.changelist.OperationErrorContext
import androidx.compose.runtime.tooling.ComposeStackTraceFrame
import androidx.compose.ui.focus.FocusOwner
import lazylist.ListState

/** the list state's scroll position */
val ListState.position: LazyListScrollPosition
    get() = LazyListState::class.java.getDeclaredField("scrollPosition").apply { isAccessible = true }.get(this) as LazyListScrollPosition

/** the range of indices near the first visible one */
val LazyListScrollPosition.rangeState: State<IntRange> get() = nearestRangeState

/** clearFocus(force) */
@Suppress("UNUSED_PARAMETER")
fun FocusOwner.clearFocus(direction: Int, force: Boolean, refreshEvents: Boolean) = clearFocus(force)

fun SlotWriter.indexOf(anchor: GapAnchor): Int = anchorIndex(anchor)

fun SlotWriter.moveBy(amount: Int) = advanceBy(amount)

/** the frame's group offset */
val ComposeStackTraceFrame.key: Int? get() = groupOffset

fun OperationErrorContext.traceFor(offset: Int?): List<ComposeStackTraceFrame> = buildStackTrace(offset)

/** runs an action that is a function */
@Suppress("UNCHECKED_CAST")
operator fun Action.invoke(): Any? = (this as () -> Any?).invoke()
