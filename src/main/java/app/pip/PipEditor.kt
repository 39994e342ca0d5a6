/*
 * Keeps the editor's PiP overlay list and starts its loading. The companion launches batch and
 * single-item load jobs on Main. Instances hold the list, the selected id and two observable UI
 * values. Construction pulls the list from the provider and starts a batch job right away.
 * selectItem sets the flag, state and id together. saveConfig writes the list into the view
 * model's visual config. reloadPipList redraws, refreshes the frame and restarts both jobs.
 */
package app.pip

import app.callbacks.setValue
import app.canvas.MenuItems
import app.editor.overlay.PageBatchJob
import app.editor.overlay.PageLoadJob
import app.filter.FilterAction
import app.model.Track
import app.model2.FileConfigModel
import com.draranor.editor.data.models.VisualConfigModel
import com.draranor.editor.data.models.pipConfigList
import app.session.EditorSession as PipDefaults
import app.editor3.EditorViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import model.FeatureTimelineType
import model.Dispatcher as SelectionType

class PipEditor(
    val getPipFileConfigModel: () -> ArrayList<FileConfigModel>,
    val listener: EditorViewModel
) {

    companion object
    {
        @JvmField
        val defaultItems = arrayListOf(MenuItems.addOverlay)
        @JvmField
        val allPipItems = ArrayList<FilterAction>()

        @JvmStatic
        fun updatePipList(list: ArrayList<FileConfigModel>)
        {
            // Each call makes its own Job and scope, so this call cancels no job started earlier.
            val job = Job()
            CoroutineScope(Dispatchers.Main + job).launch { PageBatchJob(list, job, 5).run() }
        }

        @JvmStatic
        fun launchWithId(id: String?)
        {
            val job = Job()
            CoroutineScope(Dispatchers.Main + job).launch {
                PageLoadJob(id, job, 5).run()
            }
        }
    }

    var pipConfigList = ArrayList<FileConfigModel>();
    val overlayFlag = com.bumptech.glide.d_2.b(false);
    val uiState = com.bumptech.glide.d_2.b(FeatureTimelineType.None);

    /**
     * Starts at the default item's uuid, so a reload before any selection reopens the default
     * item.
     */
    var selectedId = PipDefaults.defaultPipItem.uuid

    init
    {
        val flow = getPipFileConfigModel()
        pipConfigList = flow
        updatePipList(flow)
    }

    fun handleButtonItem(buttonItem: FilterAction) {
        // Any id other than add-overlay is ignored. Playback is paused before the thread type
        // becomes OVERLAY and the trimming flag is set.
        if (buttonItem.id == MenuItems.addOverlay.id) {
            val currentOverlayType = SelectionType.OVERLAY
            listener.pausePlayback()
            listener.threadType = currentOverlayType
            listener.isTrimmingActive.setValue(true)
        }
    }

    /**
     * Updates and saves the current state of the PIP configuration.
     */
    fun saveConfig() {
        val updated = pipConfigList
        // The cast throws ClassCastException if the config is not a VisualConfigModel. The list is
        // assigned as it stands.
        val visualConfig = (listener.editorStateManager.config as VisualConfigModel)
        visualConfig.pipConfigList = updated
    }


    fun  reloadPipList()
    {
        EditorViewModel.drawEditorContent(listener, 5)

        listener.refreshCurrentFrame()

        val itemList = pipConfigList

        updatePipList(itemList)

        launchWithId(selectedId)
    }

    /** selectItem, pipConfigList and reloadPipList under the names the layer selection's collector (EditorTaskLambda 24) uses. */
    fun select(item: Track) = selectItem(item)
    val layers get() = pipConfigList
    fun refresh() = reloadPipList()

    // The overlay flag is set whenever an item other than the default one is selected
    fun selectItem(item: Track)
    {
        val isItem = item.uuid != PipDefaults.defaultPipItem.uuid
        overlayFlag.setValue(isItem);
        this.uiState.setValue(item.state)
        selectedId = item.uuid
    }
}


/** The view model's selectedOverlay under the name the PiP panel's reset (ActionRunner) sets it by. */
val EditorViewModel.positionData get() = selectedOverlay
