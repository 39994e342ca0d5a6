/*
 * Turns lifecycle callbacks into one of two behaviours, chosen by the constructor that built the
 * object. Given a state callback, each callback reports a LifecycleState and steps back down on
 * pause and stop. Given an editor context, only onDestroy acts, destroying each created child and
 * disposing its keeper.
 */
package app.lifecycle

import assets.AssetRepository
import children.CreatedChild
import editor.EditorContext
import lifecycle.LifecycleCallbacks
import lifecycle.LifecycleState

// Variant 0 forwards lifecycle callbacks to a state callback; variant 1 tears down created children on destroy.
class LifecycleObserver private constructor(
    private val variant: Int,
    private val delegate: Any,
) : LifecycleCallbacks {

    /**
     * The function receives every reported lifecycle state.
     */
    constructor(callback: (LifecycleState) -> Unit) : this(0, callback)

    constructor(editorContext: EditorContext) : this(1, editorContext)

    private fun unbind() {}
    private fun clearCallbacks() {}
    private fun detach() {}
    private fun release() {}
    private fun reset() {}

    override fun onCreate() {
        when (variant) {
            0 -> (delegate as (LifecycleState) -> Unit)(LifecycleState.CREATED)
            else -> {}
        }
    }

    override fun onStart() {
        when (variant) {
            0 -> (delegate as (LifecycleState) -> Unit)(LifecycleState.STARTED)
            else -> {}
        }
    }

    override fun onResume() {
        when (variant) {
            0 -> (delegate as (LifecycleState) -> Unit)(LifecycleState.RESUMED)
            else -> {}
        }
    }

    /**
     * Pausing reports STARTED, the same state onStart reports.
     */
    override fun onPause() {
        when (variant) {
            0 -> (delegate as (LifecycleState) -> Unit)(LifecycleState.STARTED)
            else -> {}
        }
    }

    /**
     * Stopping reports CREATED, the same state onCreate reports.
     */
    override fun onStop() {
        when (variant) {
            0 -> (delegate as (LifecycleState) -> Unit)(LifecycleState.CREATED)
            else -> {}
        }
    }

    override fun onDestroy() {
        when (variant) {
            0 -> (delegate as (LifecycleState) -> Unit)(LifecycleState.DESTROYED)
            else -> {
                val context = delegate as EditorContext
                // The context's items must be an ArrayList or the cast throws.
                val elements = context.items as ArrayList<*>
                // Destroy in reverse order of creation.
                val reversed = elements.asReversed()
                // Entries that are not CreatedChild are skipped, and each child has its registry
                // destroyed before its keeper is disposed.
                reversed.forEach {
                    if (it is CreatedChild) {
                        it.registry.destroy()
                        AssetRepository.dispose(it.keeper)
                    }
                }
            }
        }
    }
}
