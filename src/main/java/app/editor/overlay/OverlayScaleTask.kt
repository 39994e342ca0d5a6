package app.editor.overlay

import app.model.Timing
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

/**
 * Handles pinch updates for the selected overlay element while it is visible at the
 * current playback time.
 *
 * When scaleHandler is false, multiplies the element's zoom state by scaleFactor, unless
 * the result would exceed 16x zoom.
 *
 * When scaleHandler is true, adds scaleFactor to the element's length (rotation) state.
 */
internal suspend fun OverlayScaleTask(
    scaleFactor: Float,
    scaleHandler: Boolean,
    editor: WatermarkPanel
) {
    // Throws CancellationException if the job was cancelled, before any state is read.
    coroutineContext.ensureActive()
    if (!scaleHandler) {
        val presenter = (editor.model as OverlayPresenter)
        val currentTime = (editor.secondary as () -> Long)()
        if (!presenter.isSelectedActiveAt(currentTime)) return
        val target = presenter.overlays.firstOrNull { it.label == presenter.selectedId }
        if (target != null) {
            val timing = target as Timing
            // The cap is checked on the product; an over-limit step leaves zoom unchanged rather
            // than clamping it, so 10 x 2 = 20 stays at 10. There is no lower bound.
            if ((timing.scale.value as Float) * scaleFactor <= 16f)
                timing.scale.value = (timing.scale.value as Float) * scaleFactor
        }
        presenter.applyOverlayLayout()
    } else {
        val presenter = (editor.model as OverlayPresenter)
        val currentTime = (editor.secondary as () -> Long)()
        if (!presenter.isSelectedActiveAt(currentTime)) return
        val target = presenter.overlays.firstOrNull { it.label == presenter.selectedId }
        if (target != null) {
            val timing = target as Timing
            // Adds without wrapping or limits, so the value can grow past one full turn.
            timing.rotation.value = (timing.rotation.value as Float) + scaleFactor
        }
        presenter.applyOverlayLayout()
    }
}
