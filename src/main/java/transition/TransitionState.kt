package transition

import app.fenberen.TransitionProcessModel
import kotlinx.coroutines.Job

/**
 * The transition being edited, as WatermarkPanel's applyTransition reads it: the clip it belongs
 * to, the edited model, the preview player and where the transition starts, and the pending
 * preview job.
 */
interface TransitionState {
    val fileUuid: String
    val transitionModel: TransitionProcessModel
    val player: Player
    val startPosition: Long
    var seekJob: Job?

    /** The preview player the transition is seeked in. */
    interface Player {
        fun seekTo(position: Long)
    }
}
