/*
 * Holds the shared state of one gesture and offers two ways to wire pointer input into a
 * composable. gestureModifier installs a GestureInputHandler that is given this object, so that
 * handler can read and update the pointer maps, active set, drag state and scale and rotation
 * flags kept here. isActive is true while activePointers holds any entry. modifier instead relies
 * on Compose's stock detectors and touches none of this state.
 */
package app.gesture

import async.CoroutineScopes
import async.WorkScope
import dispatch.MainDispatcherHolder
import geometry.ComposeOffset
import model.DragState
import pointer.PointerChange
import pointer.PointerInputModifiers
import scopes.ViewModelScope
import ui.EmptyModifier
import ui.UiModifier
import util.Lists
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.detectTransformGestures

class GestureState {
    /**
     * Combines the main dispatcher's immediate form with a fresh job handle, so work launched here
     * runs on the main dispatcher under its own job.
     */
    val eventFlow: scopes.ViewModelScope = async.CoroutineScopes.scopeOf(
        util.Lists.combine(
            dispatch.MainDispatcherHolder.dispatcher.immediate,
            async.CoroutineScopes.createHandle()))
    var scope: async.WorkScope? = null
    /**
     * Starts at scale 1, the unzoomed baseline, whatever GestureTransform(0) would set.
     */
    val transform: app.gesture.GestureTransform = app.gesture.GestureTransform(0).apply { scale = 1f }
    val pointers = mutableMapOf<Any, Any>()
    val pointerStates = mutableMapOf<Any, Any>()
    val activePointers = mutableSetOf<Any>()
    /**
     * NONE until a drag begins.
     */
    var dragState = model.DragState.NONE
    var lastTimestamp = 0L
    var isScaling = false
    var isRotating = false

    /** A gesture is under way while a pointer of it is down (StateCollector kind 1 waits for its end). */
    val isActive: Boolean
        get() = activePointers.isNotEmpty()

    /**
     * Builds a modifier that routes pointer input of the element to the given gesture callbacks.
     */
    fun gestureModifier(
        onGestureStart: (Any?) -> Unit = {},
        onDrag: (pointer.PointerChange, ComposeOffset) -> Unit,
        onDragEnd: (Any?) -> Unit = {},
        onTransformEnd: (Any?) -> Unit = {},
        onScale: (Any?) -> Unit,
        onRotation: (Any?) -> Unit = {},
        onAllFingerUp: (Any?) -> Unit,
        onPointerDown: (Any?) -> Unit = {},
        onPointerUp: (Any?) -> Unit = {},
        onGestureEnd: (Any?) -> Unit = {},
    ): ui.UiModifier = pointer.PointerInputModifiers.installHandler(
        ui.EmptyModifier.INSTANCE,
        Unit,
        app.gesture.GestureInputHandler(
            this,
            onGestureStart,
            onPointerDown,
            onPointerUp,
            onDrag,
            onScale,
            onRotation,
            onTransformEnd,
            onDragEnd,
            onAllFingerUp,
            onGestureEnd
        )
    )

    /**
     * The canvas gestures EditorTimelineView's layer takes: pinch and pan as one transform, and
     * taps, double taps and presses.
     */
    fun modifier(
        onTransform: (androidx.compose.ui.geometry.Offset, Float) -> Unit,
        onTap: (androidx.compose.ui.geometry.Offset) -> Unit,
        onDoubleTap: (androidx.compose.ui.geometry.Offset) -> Unit,
        onPress: (androidx.compose.ui.geometry.Offset) -> Unit
    ): ui.UiModifier = ui.EmptyModifier.INSTANCE
        .then(androidx.compose.ui.Modifier.pointerInput(Unit) {
            // Centroid and rotation are dropped; pan is the per-event delta and zoom a per-event
            // factor, so callers must multiply zoom into their running scale.
            detectTransformGestures { _, pan, zoom, _ -> onTransform(pan, zoom) }
        })
        .then(androidx.compose.ui.Modifier.pointerInput(Unit) {
            // Runs in its own pointerInput block so taps are seen beside the transform detector;
            // because onDoubleTap is set, onTap fires only after the double-tap timeout passes.
            detectTapGestures(
                onDoubleTap = { onDoubleTap(it) }, onPress = { onPress(it) }, onTap = { onTap(it) })
        })
}
