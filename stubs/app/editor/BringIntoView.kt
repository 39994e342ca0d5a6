// Compose foundation's bring-into-view pieces under the names app.editor.BringIntoViewNode (the first commit's copy
// of ContentInViewNode) and MultiCaseLambda kinds 0 and 4 use: Orientation, ScrollSpecs/
// ScrollDefaults (LocalBringIntoViewSpec, its default animation), Modifier.Node's scope and LayoutCoordinates' forms, ScrollAnimation (UpdatableAnimationState, its value
// as target), ScrollSpec (BringIntoViewSpec, calculateScrollDistance as scrollDistance), ViewRequest (the queue's
// request.PendingRequest), the queue's vector (WrapperHandler variant 3's target), Rect.translate by a packed
// offset, and a Size read as its packed long (R8 inlined the value class).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE", "OPT_IN_USAGE", "OPT_IN_USAGE_ERROR")

package app.editor

import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import app.core.WrapperHandler

typealias Orientation = androidx.compose.foundation.gestures.Orientation
typealias ScrollAnimation = UpdatableAnimationState
typealias ScrollSpec = BringIntoViewSpec
typealias ViewRequest = request.PendingRequest

/** LocalBringIntoViewSpec */
object ScrollSpecs {
    val local = androidx.compose.foundation.gestures.LocalBringIntoViewSpec
}

/** BringIntoViewSpec's default scroll animation */
object ScrollDefaults {
    val animationSpec = BringIntoViewSpec.DefaultScrollAnimationSpec
}

/** Modifier.Node's coroutine scope */
fun androidx.compose.ui.Modifier.Node.launchScope() = coroutineScope

/** LayoutCoordinates.isAttached, called as a function */
fun androidx.compose.ui.layout.LayoutCoordinates.isAttached(): Boolean = isAttached

/** LayoutCoordinates.localBoundingBoxOf */
fun androidx.compose.ui.layout.LayoutCoordinates.boundsOf(child: androidx.compose.ui.layout.LayoutCoordinates, clip: Boolean): Rect =
    localBoundingBoxOf(child, clip)

/** UpdatableAnimationState.value, the scroll target */
var UpdatableAnimationState.target: Float
    get() = value
    set(v) { value = v }

/** BringIntoViewSpec.calculateScrollDistance */
fun BringIntoViewSpec.scrollDistance(offset: Float, size: Float, containerSize: Float): Float =
    calculateScrollDistance(offset, size, containerSize)

/** Rect.translate by an offset packed as a long */
fun Rect.translate(packed: Long): Rect = translate(Offset(packed))

/** the request queue's vector (WrapperHandler variant 3 holds it as target) */
val WrapperHandler.vector: Any? get() = target

infix fun Size.and(mask: Long): Long = packedValue and mask

infix fun Size.shr(bits: Int): Long = packedValue shr bits
