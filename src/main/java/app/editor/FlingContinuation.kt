/*
 * Keeps the state of a suspended EditorStateManager.fling call. invokeSuspend stores the resume
 * result and sets the top bit of label while keeping its lower bits, then re-enters fling with
 * this object.
 */
package app.editor

import continuations.ContinuationBase

/**
 * Continuation state for the suspending [EditorStateManager.fling] call.
 */
class FlingContinuation(
    val owner: EditorStateManager,
    completion: ContinuationBase?,
) : ContinuationBase(completion) {
    var state: ScrollLogic? = null
    var velocityRef: kotlin.jvm.internal.w_2? = null
    var initialVelocity: Float = 0f
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Integer.MIN_VALUE
        return EditorStateManager.fling(owner, null, null, 0.0f, 0.0f, this)
    }
}
