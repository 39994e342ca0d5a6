// Library members under the names and call forms app.callbacks.DispatchLambda uses (extensions in
// its package, since the receivers are the real library types): MutableStateFlow's updateState
// (fc.W_2's h), ktor's CompletableJob.complete (cancelJob), HttpClient's internal config and its
// private plugin configurations (by reflection), Offset's packed value, FocusOwner.clearFocus,
// DrawScope's drawContext/size and DrawContext's canvas as calls, List.size() and FloatState's value.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package app.callbacks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.FloatState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusOwner
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import kotlinx.coroutines.CompletableJob

fun fc.W_2.updateState(expected: Any?, value: Any?): Boolean = h(expected, value)

fun CompletableJob.cancelJob(): Boolean = complete()

val HttpClient.config: HttpClientConfig<*>
    get() = HttpClient::class.java.getDeclaredField("config").also { it.isAccessible = true }.get(this) as HttpClientConfig<*>

@Suppress("UNCHECKED_CAST")
val HttpClientConfig<*>.pluginConfigurations: Map<Any?, Any?>
    get() = HttpClientConfig::class.java.getDeclaredField("pluginConfigurations").also { it.isAccessible = true }.get(this) as Map<Any?, Any?>

val Offset.packed: Long get() = packedValue

fun FocusOwner.releaseFocus(direction: Int, force: Boolean, refreshFocusEvents: Boolean): Boolean =
    clearFocus(force, refreshFocusEvents, true, FocusDirection(direction))

fun DrawScope.drawContext(): DrawContext = drawContext

fun DrawScope.size(): Long = size.packedValue

fun DrawContext.canvas(): Canvas = canvas

fun List<*>.size(): Int = size

fun FloatState.floatValue(): Float = floatValue

fun MutableFloatState.setFloatValue(value: Float) {
    floatValue = value
}

/** LazyListScope.items(count, key, contentType, itemContent) with the item content as a composable lambda (n0.b_2). */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.items(count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: n0.b_2) =
    items(count, key, contentType, itemContent.lambda as @Composable LazyItemScope.(Int) -> Unit)
