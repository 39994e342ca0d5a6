/*
 * Turns a chosen menu action into editor changes: kind 0 handles undo, redo, fit, play, back,
 * export and dismiss timeline, and any other kind handles clip tool actions. Undo and redo move
 * snapshots between the two stacks of editor.projectState, then notify, persist the draft and
 * schedule a UI refresh. Back and export both require exportState ACTIVE and set it to INACTIVE
 * before launching their coroutine on editor.viewModelScope. Tool actions end by choosing an
 * EditorFeature view, or they log an event and show a toast.
 */
package app.editor3

import androidx.lifecycle.viewModelScope
import app.filter.FilterAction
import app.canvas.MenuItems
import app.debug.DebugFlags
import data.AppDefaults
import model.EditorFeature
import model.ExportState
import model.LoadState
import app.handlers.HandlerUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs as a no-argument function in which action.id picks the branch inside the kind group; in
 * kind 0 an id that matches no branch does nothing.
 */
class EditorActionHandler(
    val action: FilterAction,
    val editor: EditorViewModel,
    val kind: Int
) : Function0<Any> {
    /**
     * Always returns Unit, so callers get only the side effects on editor.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                when (action.id) {
                    MenuItems.undo.id -> {
                        val isController = editor.isControlsVisible
                        val pm = editor.projectState
                        // The cast throws if isControlsVisible holds null or a non-Boolean.
                        // Requiring more than one snapshot keeps the oldest one on the undo stack:
                        // undo [A, B, C] with redo [] becomes undo [A, B] and redo [C], while undo
                        // [A] does nothing.
                        if (isController.value as Boolean && pm.undoStack.size > 1) {
                            editor.pausePlayback()
                            val s = pm.undoStack
                            if (s.size > 1) {
                                // Move the newest snapshot onto the redo stack
                                pm.redoStack.add(s.last())
                                s.removeAt(s.size - 1)
                                pm.notifyConfigChanged()
                                pm.persistDraft()
                                editor.scheduleUiUpdate(RelativeCubicSegment(editor, 4))
                            }
                            // Runs after every accepted undo, once the stack move and the refresh
                            // have been queued.
                            editor.resetEditorState()
                        }
                    }
                    MenuItems.redo.id -> {
                        val isController = editor.isControlsVisible
                        val pm = editor.projectState
                        // Redo needs at least one entry; continuing the undo example, redo [C]
                        // moves C back and gives undo [A, B, C] with redo [].
                        if (isController.value as Boolean && pm.redoStack.size > 0) {
                            editor.pausePlayback()
                            val edits = pm.redoStack
                            if (edits.isNotEmpty()) {
                                // Move the newest redo entry back onto the snapshot stack
                                pm.undoStack.add(edits.last())
                                edits.removeAt(edits.size - 1)
                                pm.notifyConfigChanged()
                                pm.persistDraft()
                                editor.scheduleUiUpdate(RelativeCubicSegment(editor, 3))
                            }
                            editor.resetEditorState()
                        }
                    }
                    MenuItems.fitToScreen.id -> {
                        editor.toggleFullscreen()
                    }
                    MenuItems.play.id -> {
                        EditorViewModel.togglePlayback(editor, 3)
                    }
                    MenuItems.back.id -> {
                        // isReady is set before the load check, so while loading the rest is
                        // skipped, and with isReady now true later back actions skip this branch
                        // as well until something resets it.
                        if (!editor.isReady && editor.exportState == ExportState.ACTIVE) {
                            editor.isReady = true
                            if (editor.loadState.value != LoadState.loading) {
                                editor.player.value = true
                                // Setting INACTIVE means a second back or export action fails the
                                // ACTIVE check while this one runs.
                                editor.exportState = ExportState.INACTIVE
                                editor.clearProject()
                                editor.saveDraftConfig()
                                // The session task gets the launched coroutine's scope as its
                                // receiver, and viewModelScope cancels it when the view model is
                                // cleared.
                                editor.viewModelScope.launch { EditorSessionTask(editor, null, 1).invoke(this) }
                            }
                        }
                    }
                    "resolution" -> {
                        // Resolution changes are not handled here
                    }
                    MenuItems.export.id -> {
                        // Export is ignored while loading or when exportState is not ACTIVE;
                        // playback is paused before the export starts.
                        if (editor.loadState.value != LoadState.loading && editor.exportState == ExportState.ACTIVE) {
                            editor.pausePlayback()
                            editor.player.value = true
                            editor.exportState = ExportState.INACTIVE
                            // The work runs on Dispatchers.IO, and the cast lets
                            // ExportContinuation act as the coroutine body.
                            editor.viewModelScope.launch(Dispatchers.IO, block = ExportContinuation(editor, null, 2) as suspend CoroutineScope.() -> Unit)
                        }
                    }
                    MenuItems.dismissTimeline.id -> {
                        // Sets the selection back to the default file and returns to the full
                        // feature view.
                        editor.setSelectedFile(AppDefaults.DEFAULT)
                        editor.setEditorFeatureView(EditorFeature.ALL)
                    }
                }
            }
            else -> {
                // Edit selects the file at the playhead here and then also reaches the second
                // when, which opens that clip's edit menu.
                when (action.id) {
                    MenuItems.edit.id -> {
                        // The second when maps edit to INTERMEDIATE_EDIT, so this selection is in
                        // place before that view is chosen.
                        editor.setSelectedFile(editor.findFileAtPlayhead())
                    }
                }
                when (action.id) {
                    MenuItems.enhanceVoice.id -> {
                        // Every feature entry logs the same event name with the feature's name
                        // value, and each call here passes false as the third argument.
                        DebugFlags.logEvent("feature_view_open_event", EditorFeature.ENHANCE_VOICE.featureName.value, false)
                        EditorViewModel.openNoiseReducerApp(editor.view.context)
                    }
                    // Extracts audio from whatever file selectedFile currently holds, without
                    // changing the feature view.
                    MenuItems.videoOnlyButton().id -> editor.extractAudio(editor.selectedFile.value)
                    MenuItems.captions.id -> {
                        DebugFlags.logEvent("feature_view_open_event", EditorFeature.CAPTIONS.featureName.value, false)
                        // Captions, overlay and effects only log and show a toast with length
                        // argument 0; the feature view stays as it is.
                        HandlerUtils.showToast(editor.view, "Coming Soon...", 0)
                    }
                    MenuItems.overlay.id -> {
                        DebugFlags.logEvent("feature_view_open_event", EditorFeature.OVERLAY.featureName.value, false)
                        HandlerUtils.showToast(editor.view, "Coming Soon...", 0)
                    }
                    MenuItems.effects.id -> {
                        DebugFlags.logEvent("feature_view_open_event", EditorFeature.INTERMEDIATE_EFFECTS.featureName.value, false)
                        HandlerUtils.showToast(editor.view, "Coming Soon...", 0)
                    }
                    else -> {
                        // Maps the remaining ids to a feature view, where the first matching id
                        // wins and any unknown id falls back to ALL; for example, edit and
                        // addSound both give INTERMEDIATE_EDIT and filter gives FILTER.
                        val feature = when (action.id) {
                            MenuItems.addSound.id -> EditorFeature.INTERMEDIATE_EDIT
                            MenuItems.secondaryButton().id -> EditorFeature.INTERMEDIATE_SPEED
                            MenuItems.standardModeButton().id -> EditorFeature.VOLUME
                            MenuItems.edit.id -> EditorFeature.INTERMEDIATE_EDIT
                            MenuItems.middleButton().id -> EditorFeature.TRANSFORM
                            MenuItems.finalToolButton().id -> EditorFeature.CROP
                            MenuItems.audio.id -> EditorFeature.AUDIO
                            MenuItems.text.id -> EditorFeature.TEXT
                            MenuItems.ratio.id -> EditorFeature.RATIO
                            MenuItems.filter.id -> EditorFeature.FILTER
                            MenuItems.adjust.id -> EditorFeature.ADJUST
                            MenuItems.addSticker.id -> EditorFeature.STICKER
                            MenuItems.replace.id -> EditorFeature.INTERMEDIATE_BACKGROUND
                            MenuItems.overlay.id -> EditorFeature.INTERMEDIATE_OVERLAY
                            MenuItems.effects.id -> EditorFeature.INTERMEDIATE_EFFECTS
                            else -> EditorFeature.ALL
                        }
                        editor.setEditorFeatureView(feature)
                    }
                }
            }
        }
        return Unit
    }
}
