/*
 * Mode 0 needs a non-null editor and any other mode needs a non-null seekTarget; otherwise the !!
 * throws.
 */
package app.editor3

import app.media3.SeekTarget
import app.promo.TrimPromoCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.math.min

/**
 * Runs a trim seek by [leftDuration], either through the editor (capped at the project duration) or directly on [seekTarget].
 */
class TrimSeekCoroutine(
    private val mode: Int,
    private val fastJump: Boolean,
    private val leftDuration: Long,
    private val editor: EditorViewModel?,
    private val seekTarget: SeekTarget?,
) {
    suspend fun run() {
        if (mode == 0) {
            val duration = editor!!.projectDuration.value
            // For example, a leftDuration of 9000 with a 6000 project gives 6000.
            val safeDurationMs = min(leftDuration, duration)
            val segment = RelativeSmoothQuadSegment(editor, 3)
            // The trim promo runs on the IO dispatcher, and run suspends until it finishes.
            withContext(Dispatchers.IO) {
                TrimPromoCoroutine(segment, fastJump, safeDurationMs).run()
            }
        } else {
            val target = seekTarget!!
            // fastJump passes leftDuration as the first seek argument with 0 as the second;
            // otherwise the order is swapped.
            if (fastJump) {
                target.seeker.seek(leftDuration, 0L)
            } else {
                target.seeker.seek(0L, leftDuration)
            }
        }
    }
}
