/*
 * Runs one of several editor actions for a WatermarkPanel each time it is invoked, chosen by the
 * branch number fixed at construction. Every branch except 0 reads target.model as a
 * TransitionViewModel, and branches 2 to 4 also read target.contextProvider as an EditorViewModel;
 * a different type there throws ClassCastException. Branches 2, 3 and 4 end alike: they cancel and
 * clear the view model's loadJob, update the preview, restore the zoom limit and the ALL feature
 * view, and mark the project dirty.
 */
package editor.transition

import analytics.Analytics.logEvent
import app.callbacks.LambdaFactory
import app.fenberen.TransitionProcessModel
import app.editor.EditorSuspendLambda
import app.editor.overlay.WatermarkPanel
import app.editor3.EditorViewModel
import app.slider.defaults.MediaConstants
import app.transition.TransitionOption
import androidx.lifecycle.viewModelScope
import com.draranor.editor.data.models.VisualConfigModel
import model.EditorFeature

class TransitionAction(val target: WatermarkPanel, val branch: Int) : () -> Unit {

    override fun invoke() {
        when (branch) {
            0 -> target.applyTransition()
            1 -> run {
                (target.model as TransitionViewModel).applyTransition(TransitionOption.None.type)
                target.applyTransition()
            }
            2 -> run {
                val sVar = target.contextProvider as EditorViewModel
                val btnDemo = target.model as TransitionViewModel
                val aovHandler = btnDemo.transitionModel
                val store = sVar.projectState
                val fileConfigModels = (store.config as VisualConfigModel).fileConfigList
                // Each file gets the result of a separate copy() call instead of the view model's
                // transitionModel itself.
                for (model in fileConfigModels) {
                    val cloned = aovHandler.copy()
                    model.transition = cloned
                }
                // The last file gets a default transition model.
                val last = fileConfigModels.last()
                // The last() call above throws NoSuchElementException on an empty file list,
                // before any refresh runs.
                last.transition = TransitionProcessModel()
                (store.config as VisualConfigModel).fileConfigList = fileConfigModels
                // Times and offsets are recomputed only after the edited list is written back into
                // the config, so they work from the new transitions.
                store.relinkFileTimes()
                store.recalculateFileOffsets()
                sVar.scheduleUiUpdate(LambdaFactory(12))
                sVar.refreshEffectsPreview()

                val job = btnDemo.loadJob

                // Cancelling and then nulling the field means a later reader of loadJob, or of
                // seekJob which delegates to it, finds no job.
                if (job != null) {
                    job.cancel(null)
                    btnDemo.loadJob = null
                }
                sVar.refreshPreview()
                sVar.setZoomLimit(MediaConstants.gutterPadding)
                sVar.setEditorFeatureView(EditorFeature.ALL)
                sVar.setDirty(true)
                logEvent("feature_usage_event", "transition_apply_all_feature", true)
            }
            3 -> run {
                val sVar = target.contextProvider as EditorViewModel
                val btnDemo = target.model as TransitionViewModel
                val job = btnDemo.loadJob
                if (job != null) {
                    job.cancel(null)
                    btnDemo.loadJob = null
                }
                // Unlike branches 2 and 4, this path calls resetPreview instead of refreshPreview
                // and logs no event.
                sVar.resetPreview()
                sVar.setZoomLimit(MediaConstants.gutterPadding)
                sVar.setEditorFeatureView(EditorFeature.ALL)
                sVar.setDirty(true)
            }
            4 -> run {
                logEvent("feature_usage_event", "transition_feature", true)
                val sVar = target.contextProvider as EditorViewModel
                val btnDemo = target.model as TransitionViewModel
                val job = btnDemo.loadJob
                if (job != null) {
                    job.cancel(null)
                    btnDemo.loadJob = null
                }

                sVar.refreshPreview()
                sVar.setZoomLimit(MediaConstants.gutterPadding)
                sVar.setEditorFeatureView(EditorFeature.ALL)
                sVar.setDirty(true)
            }
            else -> {
                // Any other branch value passes the view model's viewModelScope and an
                // EditorSuspendLambda to cc.z_2.A, the same call TransitionViewModel makes in its
                // second init block.
                val sVar = target.model as TransitionViewModel
                cc.z_2.A(sVar.viewModelScope, cc.J_2.a, null,
                    EditorSuspendLambda(sVar, null, 7), 2)
            }
        }
        return
    }
}
