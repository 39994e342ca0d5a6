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

/**
 * gestureModifier passes its callbacks to GestureInputHandler by position, in a different order
 * from its own parameters, so reordering either list mismatches the callbacks.
 */
class GestureState {
    /**
     * Uses the main dispatcher's immediate variant, combined with a fresh handle from
     * createHandle.
     */
    val eventFlow: scopes.ViewModelScope = async.CoroutineScopes.scopeOf(
        util.Lists.combine(
            dispatch.MainDispatcherHolder.dispatcher.immediate,
            async.CoroutineScopes.createHandle()))
    /**
     * Stays null until something assigns a scope.
     */
    var scope: async.WorkScope? = null
    /**
     * Scale starts at 1, so an untouched transform leaves size unchanged.
     */
    val transform: app.gesture.GestureTransform = app.gesture.GestureTransform(0).apply { scale = 1f }
    val pointers = mutableMapOf<Any, Any>()
    val pointerStates = mutableMapOf<Any, Any>()
    val activePointers = mutableSetOf<Any>()
    /**
     * Starts at NONE until a gesture moves it on.
     */
    var dragState = model.DragState.NONE
    var lastTimestamp = 0L
    var isScaling = false
    var isRotating = false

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
}
