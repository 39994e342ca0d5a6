package app.editor.timeline

import K0.c
import K0.v_2
import app.editor.actions.EditorAction
import app.editor.player.PointerOffsetTask
import app.editor.tasks.EditorTask
import f0.Z
import kotlinx.coroutines.launch

/**
 * Handles one of three gesture callbacks, chosen by the index it was built with: index 0 takes a
 * Float as speed, index 1 takes a Float as volume, and any other index takes a v_2 whose c field
 * holds a packed offset. Every case first launches an EditorTask with its own code on the view
 * model's scope. The speed and volume cases apply the value through the listener while
 * playingState holds true. Otherwise they hand it to DelayedValueJob if the frame or sticker flag
 * is set, and both mark viewModel.isDragging. The pointer case acts on the offset only when no
 * drag came before it, then clears that flag.
 */
class CropGestureHandler(
    val viewModel: EditorTimelineView,
    val playingState: Z,
    val frameMovableState: Z,
    val stickerMovableState: Z,
    val index: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (index) {
            0 -> {
                val speedValue = (p1 as Float)
                viewModel.scope.launch { EditorTask(8).run() }
                // Here playingState is read as a Boolean, but the pointer case reads the same
                // state as a Pair, so its contents must match the index this handler was built
                // with.
                if (playingState.value as Boolean) {
                    val listener = viewModel.listener
                    // Speed is written only when the listener allows editing the current feature,
                    // and the target file id is taken at the playhead.
                    if (listener.canEditCurrentFeature()) {
                        listener.projectState.setSpeed(listener.getFileIdAtPlayhead(), speedValue, true)
                        listener.scheduleUiUpdate(EditorAction(12))
                    }
                } else if (frameMovableState.value as Boolean || stickerMovableState.value as Boolean) {
                    // With playingState false, kind 0 makes DelayedValueJob emit the value as
                    // zoom, not speed.
                    viewModel.scope.launch { DelayedValueJob(speedValue, 0).run() }
                }
                // Marks a drag so the next pointer call skips its offset work.
                viewModel.isDragging = true

            }
            1 -> {
                val volumeValue = (p1 as Float)
                viewModel.scope.launch { EditorTask(9).run() }
                if (playingState.value as Boolean) {
                    viewModel.listener.applyVolume(volumeValue, true)
                } else if (frameMovableState.value as Boolean || stickerMovableState.value as Boolean) {
                    // Kind 1 makes DelayedValueJob emit the volume value as scroll.
                    viewModel.scope.launch { DelayedValueJob(volumeValue, 1).run() }
                }
                viewModel.isDragging = true

            }
            else -> {
                val pointerInput = p1 as v_2
                val offset = pointerInput.c
                val timeline = viewModel.listener
                viewModel.scope.launch { EditorTask(10).run() }

                if (!viewModel.isDragging) {
                    // The offset packs two float bit patterns: x in the high 32 bits, y in the low 32 bits.
                    val adjustedX = Float.fromBits((offset shr 32).toInt()) - ((playingState.value as Pair<*, *>).first as Number).toFloat() / 2.0f
                    val adjustedY = Float.fromBits((offset and 0xFFFFFFFFL).toInt()) - ((playingState.value as Pair<*, *>).second as Number).toFloat() / 2.0f
                    // Repacks both floats as raw bits, and the mask keeps y's sign-extended high
                    // bits from overwriting x.
                    val adjustedOffset = adjustedX.toRawBits().toLong() shl 32 or (adjustedY.toRawBits().toLong() and 0xFFFFFFFFL)
                    if (frameMovableState.value as Boolean || stickerMovableState.value as Boolean) {
                        // Kind 1 runs only when frame or sticker is movable, while kind 2 below
                        // runs on every non-drag update.
                        viewModel.scope.launch { PointerOffsetTask(adjustedOffset, 1).run() }
                    }
                    viewModel.scope.launch { PointerOffsetTask(adjustedOffset, 2).run() }
                }
                // Reload happens when snap is on, whether or not a drag came first.
                if (timeline.isSnapEnabled.value as Boolean) {
                    timeline.reloadProject()
                }

                // Cleared last, so a following speed or volume call starts a new drag.
                viewModel.isDragging = false

            }
        }
    }
}
