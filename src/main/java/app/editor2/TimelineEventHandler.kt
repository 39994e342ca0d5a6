/*
 * Dispatches timeline gestures to the editor and timeline view models, with the mode fixed at
 * construction choosing the behaviour for every event. Mode 0 forwards a touch and mode 1 mirrors
 * a scroll value. Mode 2 ends a drag by committing a clip reorder, a trim or a feature move, then
 * resets the drag flags that the scroll coroutines poll. Mode 3 checks edge scrolling. Mode 4 and
 * all other values handle taps behind the shared TapGuard flag, with an unlock scheduled 250 ms
 * later on the main looper.
 */
package app.editor2

import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import app.core2.EditorContext
import data.AppDefaults
import app.editor.overlay.EditorActionLambda
import app.editor3.EditorViewModel
import app.input.TapGuard
import app.model.Track
import app.model2.FileConfigModel
import app.promo.ConfigPredicate
import app.promo.ItemMatcher
import app.util.HandlerUtils
import com.draranor.editor.data.models.VisualConfigModel
import kotlin.math.abs
import K0.c
import n1.a
import n1.b
import model.SelectionMode

class TimelineEventHandler(
    val editor: EditorContext,
    val mode: Int
) : Function1<Any, Unit> {

    /**
     * The timeline and scroll arguments are ignored, and the handler always runs in mode 2, the
     * drag-end branch.
     */
    constructor(editor: EditorContext, timeline: H.x_2, scroll: H.x_2) : this(editor, 2)

    override fun invoke(rawEvent: Any) {
        when (mode) {
            0 -> (editor.editorViewModel as EditorViewModel).onTimelineTouched()

            1 -> {
                val packedValue = (rawEvent as n1.q).a
                val timelineVm = editor.timelineViewModel as TimelineViewModel
                // The scroll offset follows the gesture only while neither trim handle is active,
                // so trimming does not also scroll the strip.
                if (!timelineVm.isLeftTrimActive && !timelineVm.isRightTrimActive) {
                    timelineVm.scrollOffsetPx.value = n1.q.b(packedValue)
                }
            }

            2 -> {
                val editorVm = editor.editorViewModel as EditorViewModel
                val timelineVm = editor.timelineViewModel as TimelineViewModel
                val currentSelection = timelineVm.activeFeature
                val playerTime = timelineVm.currentPlayerTime
                val previewEditor = timelineVm.editor
                val pendingConfig = timelineVm.pendingFileConfig
                val selectedConfig = timelineVm.selectedFileConfig
                val isLocked = editorVm.isLocked
                // When the editor is locked, the drag end commits nothing and resets no flags.
                if (isLocked.value as Boolean) return

                // Reorder file configs
                if (pendingConfig.value != AppDefaults.defaultPlayer) {
                    val currentPosition = timelineVm.playheadPosition
                    val originalIndex = timelineVm.videoFiles.indexOf(pendingConfig.value)
                    var resolvedIndex = originalIndex

                    // Picks the slot whose thumbnail is closest to the drop position
                    for (i in 0 until timelineVm.videoFiles.size) {
                        // The high 32 bits of the unwrapped offset are read as an integer x
                        // position, not as float bits.
                        val packed = (TimelineViewModel.unwrapPacked(timelineVm.activeFeatureOffset) shr 32).toInt()
                        val defaultThumbWidth = AppDefaults.scaleDp(44f)
                        val density = Resources.getSystem().displayMetrics.density
                        // The thumbnail width is scaleDp(44f) times the display density; a scaleDp
                        // result of 44 with density 2.0 gives 88 px.
                        val thumbWidth = defaultThumbWidth * density
                        val xOffset = packed.toFloat()
                        // This moves the dragged x back to where slot i would sit: x 300,
                        // originalIndex 3, i 1 and width 88 give 300 - 176 = 124.
                        val tappedPosAdjusted = xOffset - ((originalIndex - i) * thumbWidth)
                        val halfItem = thumbWidth / 2f

                        val playheadPosition = currentPosition.value as n1.j
                        val playheadFloat = (playheadPosition.a shr 32).toInt().toFloat()

                        // A slot matches when the playhead lies within half a thumbnail of it.
                        // Later slots overwrite earlier matches, so the highest matching index
                        // wins.
                        if (abs(playheadFloat.toFloat() - tappedPosAdjusted) <= halfItem) {
                            resolvedIndex = i
                        }

                        // A playhead past the right edge of the last slot clamps the result to the
                        // last index.
                        if (i == timelineVm.videoFiles.size - 1 &&
                            tappedPosAdjusted + halfItem <= playheadFloat
                        ) {
                            resolvedIndex = i
                        }

                        // A playhead before the left edge of the first slot clamps the result to
                        // index 0.
                        if (i == 0 &&
                            tappedPosAdjusted - halfItem >= playheadFloat
                        ) {
                            resolvedIndex = i
                        }
                    }

                    val config = pendingConfig.value as FileConfigModel
                    val projectState = previewEditor.projectState
                    val videoConfig = projectState.config as VisualConfigModel
                    val configList = videoConfig.fileConfigList

                    // Removing the config before adding it back keeps a single copy, so
                    // resolvedIndex is applied to the list without the moved entry.
                    configList.removeIf(ItemMatcher(0, ConfigPredicate(config, 0)))
                    configList.add(resolvedIndex, config)
                    videoConfig.fileConfigList = configList
                    projectState.relinkFileTimes()
                    projectState.recalculateFileOffsets()

                    previewEditor.scheduleUiUpdate(EditorActionLambda(19, previewEditor, config))
                    previewEditor.refreshEffectsPreview()
                    previewEditor.refreshPreview()
                    previewEditor.saveState()

                    // Clearing the position and the pending config keeps this reorder from running
                    // again on the next drag end.
                    currentPosition.value = n1.j(0L)
                    pendingConfig.value = AppDefaults.defaultPlayer
                }

                // Finalize trimming
                if (timelineVm.isLeftTrimActive || timelineVm.isRightTrimActive) {
                    // The offsets are zeroed because the auto-scroll coroutine accumulates them
                    // during a drag.
                    timelineVm.leftTrimOffset.value = 0.0f
                    timelineVm.rightTrimOffset.value = 0.0f

                    // The trimmed item is the selected clip config if there is one, otherwise the
                    // hovered feature. The cast throws if that value is not a Track.
                    val activeTrack = (
                        if (selectedConfig.value != AppDefaults.defaultPlayer)
                            selectedConfig.value
                        else
                            timelineVm.hoveredFeature.value
                        ) as Track

                    // The playhead jumps to the start for a left trim and to the end for a right
                    // trim. If both flags are set, the end wins because it is applied second.
                    if (timelineVm.isLeftTrimActive) {
                        editorVm.setPlayhead(activeTrack.position)
                    }

                    if (timelineVm.isRightTrimActive) {
                        editorVm.setPlayhead(activeTrack.endTime)
                    }

                    // A trimmed clip: the clips are laid end to end again and the project's new length recorded (undo).
                    if (selectedConfig.value != AppDefaults.defaultPlayer) {
                        previewEditor.projectState.relinkFileTimes()
                        previewEditor.projectState.recalculateFileOffsets()
                        previewEditor.refreshPreview()
                        previewEditor.saveState()
                    }

                    // The playback offset takes the player time captured when the event began.
                    timelineVm.playbackOffset.value = playerTime.value
                    timelineVm.isLeftTrimActive = false
                    timelineVm.isRightTrimActive = false
                    timelineVm.activeHandle.value = SelectionMode.NONE

                    // After trim state is cleared, a SyncCoroutine with code 0 is started through
                    // cc.z_2.A in a scope built by HandlerUtils.createScope.
                    val scope = cc.z_2.d()
                    cc.z_2.A(
                        HandlerUtils.createScope(hc.m_2.a, hc.m_2.a, scope),
                        null, null, SyncCoroutine(scope, null, 0), 3
                    )
                }

                // Finalize feature drag
                if (timelineVm.hasActiveFeature() && !(isLocked.value as Boolean)) {
                    // The drop target carries the track index and time span for the feature at the
                    // current playhead.
                    val dropTarget = timelineVm.createFeatureAt(editorVm.playhead)
                    val featureLabel = (currentSelection.value as Track).label

                    // The feature moves only if that track is free for the span and label;
                    // otherwise it keeps its old place.
                    if (timelineVm.isTrackFree(
                            dropTarget.index, dropTarget.position, dropTarget.endTime, featureLabel
                        )
                    ) {
                        (currentSelection.value as Track).index = dropTarget.index
                        (currentSelection.value as Track).update(
                            dropTarget.position, dropTarget.endTime, false
                        )
                        timelineVm.updateTrackCount()

                        val scope = cc.z_2.d()
                        cc.z_2.A(
                            HandlerUtils.createScope(hc.m_2.a, hc.m_2.a, scope),
                            null, null, SyncCoroutine(scope, null, 2), 3
                        )

                        timelineVm.selectFeature(currentSelection.value as Track)
                        timelineVm.reloadFeatures()
                        // Packs (-1, -1) into an offset
                        timelineVm.dragPosition.value = x0.b_2(
                            ((-1.0f).toRawBits().toLong() shl 32) or
                                ((-1.0f).toRawBits().toLong() and 0xffffffffL)
                        )
                        editorVm.reloadProject()
                    }

                    // The selection is replaced by defaultBlurStore whether or not the move
                    // succeeded.
                    currentSelection.value = AppDefaults.defaultBlurStore
                }

                // The scroll offset is cleared only when snapping was not enabled for this drag.
                if (!timelineVm.isSnapEnabled) {
                    timelineVm.scrollOffsetPx.value = 0.0f
                }

                // Clearing isDragging ends the autoScrollCoroutine loop, and clearing
                // isAutoScrolling ends the edgeScrollCoroutine loop at its next check.
                timelineVm.isDragging = false
                timelineVm.isAutoScrolling = false
                timelineVm.isSnapEnabled = false
                timelineVm.isFirstLayout = true
                previewEditor.isRendering = false

                if (selectedConfig.value != AppDefaults.defaultPlayer) {
                    val currentTime = (playerTime.value as Number).toLong()
                    val fileConfig = selectedConfig.value as FileConfigModel

                    // The seek is clamped to the clip: with start 1000 and end 5000, time 3000
                    // seeks to 3000, time 500 to 1001 and time 6000 to 5000. Time 1000 itself
                    // falls in the first case and seeks to 1000.
                    when {
                        currentTime >= fileConfig.startTime && currentTime <= fileConfig.endTime ->
                            previewEditor.seekTo((playerTime.value as Number).toLong())

                        currentTime <= fileConfig.startTime ->
                            previewEditor.seekTo(fileConfig.startTime + 1L)

                        else ->
                            previewEditor.seekTo(fileConfig.endTime)
                    }
                }
            }

            3 -> {
                val event = rawEvent as K0.v_2
                val timelineVm = editor.timelineViewModel as TimelineViewModel
                if (!((editor.editorViewModel as EditorViewModel).isLocked.value as Boolean)) {
                    // The scroll offset is reset before both edge checks run on the same event.
                    timelineVm.scrollOffsetPx.value = 0.0f
                    timelineVm.checkEdgeScroll(event, 24.0f)
                    timelineVm.checkEdgeScroll(event, 76.0f)
                }
            }

            4 -> {
                val event = rawEvent as K0.v_2
                // Only one tap is handled at a time
                synchronized(TapGuard.lock) {
                    // A tap arriving while another holds the flag is dropped, and no unlock is
                    // scheduled for it.
                    if (TapGuard.busy) return
                    TapGuard.busy = true
                }
                val timelineVm = editor.timelineViewModel as TimelineViewModel
                if (!((editor.editorViewModel as EditorViewModel).isLocked.value as Boolean)) {
                    timelineVm.isLeftTrimActive = false
                    timelineVm.isRightTrimActive = false
                    timelineVm.activeHandle.value = SelectionMode.NONE
                    // Trim state is cleared before selecting, so the tapped item starts with no
                    // active handle.
                    timelineVm.selectAt(event.c, true)
                    timelineVm.reloadFeatures()
                }
                // The unlock is scheduled even when the locked editor skipped the selection.
                HandlerUtils.scheduleUnlock(Handler(Looper.getMainLooper()), 250L)
            }

            else -> {
                val event = rawEvent as K0.v_2
                // The action is built before the guard check but runs only when this tap takes the
                // flag.
                val action = EditorActionLambda(5, editor, event)
                // Only one tap is handled at a time
                synchronized(TapGuard.lock) {
                    if (TapGuard.busy) return
                    TapGuard.busy = true
                }
                action.invoke()
                HandlerUtils.scheduleUnlock(Handler(Looper.getMainLooper()), 250L)
            }
        }
    }
}
