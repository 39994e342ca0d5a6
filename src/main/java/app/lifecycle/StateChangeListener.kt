/*
 * Records each new state in stateRef, then merges it with the state held in stateSource through
 * ComparableUtils.combine and moves the listener to the result. Both variant values run the same
 * steps.
 */
package app.lifecycle

import app.core.WrapperHandler
import kotlin.jvm.internal.Ref
import lifecycle.LifecycleState
import ordering.ComparableUtils

class StateChangeListener(
    private val stateRef: Ref.ObjectRef<LifecycleState>,
    private val listener: WrapperHandler,
    private val stateSource: Ref.ObjectRef<*>,
    private val variant: Int,
) : (LifecycleState) -> Unit {

    override fun invoke(newState: LifecycleState) {
        when (variant) {
            0 -> {
                stateRef.element = newState
                // The merge reads stateSource at call time, so a later change there shapes the
                // next move.
                val state = ComparableUtils.combine(newState, stateSource.element as Comparable<*>) as LifecycleState
                listener.moveTo(state)
            }
            else -> {
                stateRef.element = newState
                val state = ComparableUtils.combine(newState, stateSource.element as Comparable<*>) as LifecycleState
                listener.moveTo(state)
            }
        }
    }
}
