/*
 * Runs one of two suspendable editor jobs, chosen by which constructor built it: adding a list of
 * video files as picture-in-picture items, or opening a draft card. In draft mode it either
 * restores a saved project from its stored JSON config or imports the draft's videos fresh. Both
 * draft paths then share one tail that refreshes the editor, builds thumbnails and signals the
 * main thread. The work lands in editor.configStore and the editor, and each withContext call
 * suspends until its task finishes, so the steps run strictly in order.
 */
package app.editor3

import analytics.Analytics
import android.content.pm.PackageInfo
import app.callbacks.TaggedWrapper
import app.model.Track as FeatureTimelineModel
import com.draranor.editor.data.models.DraftCardModel
import com.draranor.editor.data.models.VisualConfigModel
import com.draranor.editor.data.models.*
import filemodels.VideoFileModel
import app.util.EditorDefaults as RatioModels
import jsonutil.JsonProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import project.PipVideoTask
import project.VideoTask
import storage.ConfigFileStore
import thumbnail.ThumbnailTask

class DraftCardProcessor : suspend (CoroutineScope) -> Any? {
    /**
     * 0 means list mode and 1 means draft mode; input holds the matching object and is cast back
     * in the run method, so the two must agree or the cast throws ClassCastException.
     */
    val caseIndex: Int
    val editor: EditorViewModel
    val input: Any?

    constructor(editor: EditorViewModel, draft: DraftCardModel) {
        caseIndex = 1
        this.editor = editor
        input = draft
    }

    constructor(editor: EditorViewModel, list: List<*>) {
        caseIndex = 0
        input = list
        this.editor = editor
    }

    /**
     * Any caseIndex other than 0 takes the draft path; both paths return Unit.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? {
        if (caseIndex == 0) {
            runList()
            return Unit
        }
        runDraft()
        return Unit
    }

    /**
     * Every item must be a VideoFileModel or the cast throws; files are added one at a time, and
     * the sort runs only after all are added (for an empty list it just sorts).
     */
    private suspend fun runList() {
        for (item in input as List<*>) {
            val videoFile = item as VideoFileModel
            withContext(Dispatchers.Default, PipVideoTask(videoFile, editor, 3))
        }
        val pipConfigList = (editor.configStore.visualConfig as VisualConfigModel).pipConfigList
        EditorViewModel.sortTimelineItems(pipConfigList as ArrayList<FeatureTimelineModel>)
    }

    private suspend fun runDraft() {
        val draft = input as DraftCardModel
        val repository = editor.repository
        val configStore = editor.configStore

        // Main-thread task case 3 runs before any loading; case 4 at the end closes the sequence.
        withContext(Dispatchers.Main, EditorMainTask(editor, 3))
        configStore.draftCard = draft.copy()

        // A non-empty projectId marks a saved project to reopen; an empty one means the draft's
        // videos are imported as a new project.
        if (draft.projectId.length > 0) {
            // Reopen a saved project from its stored config
            val packageInfo: PackageInfo = repository.context.packageManager
                .getPackageInfo(repository.context.packageName, 0)
            val projectId = draft.projectId
            val loadedConfig = JsonProvider.get()
                .decodeFromString(VisualConfigModel.serializer(), ConfigFileStore.getConfig(projectId))
            val configOperations = (configStore.listener as TaggedWrapper).getConfigHelper().getConfigOperations(loadedConfig)
            val configCopy = loadedConfig.getConfigCopy()
            configCopy.configOperationList = configOperations
            val versionName = packageInfo.versionName
            // Adjustments run only when the saved versionName differs from the installed app's
            // version name.
            if (configCopy.versionName != versionName) {
                configCopy.playerViewWidth
                configCopy.playerViewHeight
                configCopy.canvasWidth
                configCopy.canvasHeight
                configCopy.projectDuration
                configCopy.canvasRatioModel == RatioModels.original
                if (configCopy.originalRatioModel == RatioModels.empty) {
                    val fileConfigList = configCopy.fileConfigList
                    // Needs at least one file config, otherwise indexing [0] throws.
                    configCopy.setOriginalRatio(fileConfigList[0].width, fileConfigList[0].height)
                }
                // The "-1" marker is replaced with the installed version name, and only inside
                // this mismatch branch.
                if (configCopy.versionName == "-1") {
                    configCopy.versionName = packageInfo.versionName.toString()
                }
            }
            configStore.configHistory.add(configCopy.getConfigCopy())
            (configStore.listener as TaggedWrapper).onConfigLoaded(configCopy)
            editor.isNewProject = false
        } else {
            // Two or more videos log the multiple-video event; one or zero log the single-video
            // event.
            if (draft.videoFileModelList.size > 1) {
                Analytics.logEvent("feature_usage_event", "multiple_video_feature", true)
            } else {
                Analytics.logEvent("feature_usage_event", "single_video_feature", true)
            }
            for (videoFile in draft.videoFileModelList) {
                withContext(Dispatchers.Default, VideoTask(videoFile, editor, null, 8))
            }
            val fileConfigList = (configStore.visualConfig as VisualConfigModel).fileConfigList
            val visualConfig = configStore.visualConfig as VisualConfigModel
            // The original ratio comes from the first imported file, so an empty video list throws
            // here.
            visualConfig.setOriginalRatio(fileConfigList[0].width, fileConfigList[0].height)
        }

        // Shared tail for both draft paths: apply file configs, refresh timeline and canvas, then
        // build thumbnails on IO before reporting the project as loaded.
        val fileConfigs = editor.getFileConfigs()
        editor.applyFileConfigs(fileConfigs)
        editor.refreshTimeline()
        editor.updateCanvas()
        withContext(Dispatchers.IO, ThumbnailTask(editor.thumbnailGenerator, 1))
        editor.onProjectLoaded()
        withContext(Dispatchers.Main, EditorMainTask(editor, 4))
    }
}
