// Library members under the names app.editor.MultiLambda calls them by (extensions in its package, since the
// receivers are the real library types): Alignment.align over packed sizes (1), TextDragObserver.onDrag (10),
// URLBuilder's encodedParameters and StringValuesBuilder.appendAll (15, else), PointerInputChange's position (16),
// IntRect's edges and height (19), Rect's overlaps/center/contains (23), Recomposer's snapshotInvalidations and
// MutableScatterSet.add, ScatterSetWrapper's set, StateObjectImpl.isReadIn (25, 26), RememberEventDispatcher's
// releasing set, leaving list and forgetting, ScatterSet/MutableVector add as j/b (24), SendChannel.trySend (26),
// SafeCollector's collect context and a ChildHandle's parent (28).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE",
    "EXPOSED_FUNCTION_RETURN_TYPE", "EXPOSED_PARAMETER_TYPE")

package app.editor

import androidx.collection.MutableScatterSet
import androidx.collection.ScatterSet
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.internal.RememberEventDispatcher
import androidx.compose.runtime.collection.ScatterSetWrapper
import androidx.compose.runtime.snapshots.ReaderKind
import androidx.compose.runtime.snapshots.StateObjectImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import io.ktor.http.ParametersBuilder
import io.ktor.http.URLBuilder
import io.ktor.util.StringValuesBuilder
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.CoroutineContext

/** align(size, space, layoutDirection), sizes and result packed */
fun Alignment.a(size: Long, space: Long, layoutDirection: LayoutDirection): Long =
    align(IntSize(size), IntSize(space), layoutDirection).packedValue

fun TextDragObserver.d(delta: Long) = onDrag(Offset(delta))

val URLBuilder.i: ParametersBuilder get() = encodedParameters

fun StringValuesBuilder.v(name: String, values: Iterable<String>) = appendAll(name, values)

/** the change's position, packed */
val PointerInputChange.c: Long get() = position.packedValue

val IntRect.a: Int get() = left
val IntRect.b: Int get() = top
val IntRect.c: Int get() = right
val IntRect.d: Int get() = bottom
fun IntRect.a(): Int = height

fun Rect.g(other: Rect): Boolean = overlaps(other)
fun Rect.b(): Offset = center
fun Rect.a(offset: Offset): Boolean = contains(offset)

/** the recomposer's snapshotInvalidations (private there) */
@Suppress("UNCHECKED_CAST")
val Recomposer.g: MutableScatterSet<Any>
    get() = Recomposer::class.java.getDeclaredField("snapshotInvalidations").apply { isAccessible = true }.get(this) as MutableScatterSet<Any>

fun MutableScatterSet<Any>.a(element: Any?) = add(element!!)

/** the wrapped set (private there) */
val ScatterSetWrapper<*>.r: ScatterSet<*>
    get() = ScatterSetWrapper::class.java.getDeclaredField("set").apply { isAccessible = true }.get(this) as ScatterSet<*>

fun StateObjectImpl.f(kind: Int): Boolean = isReadIn(ReaderKind(kind))

fun <E> SendChannel<E>.e(element: E) = trySend(element)

val SafeCollector<*>.s: CoroutineContext get() = collectContext

/** RememberEventDispatcher's releasing set and leaving list (private there), and forgetting(holder) */
var RememberEventDispatcher.h: Any?
    get() = dispatcherField("releasing").get(this)
    set(value) = dispatcherField("releasing").set(this, value)
val RememberEventDispatcher.f: Any get() = dispatcherField("leaving").get(this)!!
fun RememberEventDispatcher.f(holder: RememberObserverHolder) = forgetting(holder)
private fun dispatcherField(name: String) = RememberEventDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }

@Suppress("UNCHECKED_CAST")
fun ScatterSet<Any?>.j(element: Any?) = (this as MutableScatterSet<Any?>).add(element)

fun <T> MutableVector<T>.b(element: T) = add(element)

/** a ChildHandle's parent job */
@Suppress("DEPRECATION_ERROR")
@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
val DisposableHandle.parent: Job? get() = (this as kotlinx.coroutines.ChildHandle).parent
