/*
 * Dispatches one untyped argument to one of ten editor actions picked by kind, such as attaching
 * an export listener, opening or creating drafts, requesting video permission, sharing outputs and
 * resolving an output's video path. Branches that use the argument cast it, so a mismatched
 * argument throws ClassCastException. Branch 3 returns the result of uriExists and branch 8
 * returns a new DisposeAction; all other branches return Unit.
 */
package app.editor.callbacks

import Pa.M
import Pa.O
import android.net.Uri
import analytics.Analytics.logEvent
import app.permission.PermissionAnswer as CallbackMapper
import app.media3.MediaTaskHelper
import app.model2.ExportResult
import app.model2.OutputFileConfigModel
import app.model2.ResetEvent
import bridge.AndroidInterfaceHolder
import app.slider.defaults.MediaFileManager
import app.permission.AnswerLambda as DispatchLambda
import app.ui.lifecycle.DisposeAction
import com.draranor.editor.data.models.DraftCardModel
import filemodels.VideoFileModel
import com.draranor.iPlayer.listeners.ListenerExport
import com.draranor.video_editor.activity.MainActivity
import model.EditorFeature as FeatureType
import model.ShareType
import x.j0_2

/**
 * Single-argument callbacks of [RootComponent]; [kind] selects the action.
 */
class EditorActionHandler(
    private val state: RootComponent,
    private val kind: Int
) : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = when (kind) {
        0 -> run {
            val listener = it as ListenerExport
            val activity = state.rootInterface.target as MainActivity

            activity.exportListener = listener
            // An export that finished before the listener was attached is reported now.
            if (activity.navigatedToResult) {
                listener.onExportCompleted()
                // The flag is cleared after the immediate report, so attaching another listener
                // later does not report the same export twice.
                activity.navigatedToResult = false
            }
            Unit
        }
        1 -> run {
            val drModel = it as DraftCardModel
            // When a draft is opened, callbackHolder.M and the export-notification cancel run
            // first, and the draft and the ALL feature are stored before dispatchIntent is called.
            state.callbackHolder.M()
            state.rootInterface.cancelExportNotification()
            state.navigationState.draftCardModel = drModel
            state.navigationState.selectedFeature = FeatureType.ALL
            state.dispatchIntent()
            Unit
        }
        2 -> run {
            val timelineEvent = it as ExportResult
            state.callbackHolder.O(timelineEvent)
            Unit
        }
        3 -> run {
            val file = it as String
            (state.rootInterface.target as MainActivity).uriExists(Uri.parse(file))
        }
        4 -> run {
            val zoom = it as FeatureType
            state.navigationState.selectedFeature = zoom
            Unit
        }
        5 -> run {
            val callback = it as (Any?) -> Any?
            val rootInterface = state.rootInterface
            val wrappedCallback = DispatchLambda(15, callback)
            val activity = rootInterface.target as MainActivity
            val permissionHelper = MediaTaskHelper(activity, "NEED_VIDEO_PERMISSION")
            // The launcher is created and stored on the activity before requestPermission is
            // called, so it is already in place when the request is made.
            activity.permissionLauncher = permissionHelper.createLauncher()
            permissionHelper.requestPermission(CallbackMapper(2, activity, wrappedCallback))
            Unit
        }
        6 -> run {
            val mediaFileModelList = it as List<*>
            // Each element is cast, so any element that is not a VideoFileModel throws before
            // anything changes; an empty list leaves all state untouched.
            val videoFileModelList = mediaFileModelList.map { it as VideoFileModel }
            if (videoFileModelList.isNotEmpty()) {
                state.rootInterface.cancelExportNotification()
                val drModel = DraftCardModel()
                // The first video supplies the draft's thumbnail and title; a null title makes the
                // !! throw after the export notification has already been cancelled.
                drModel.thumbUri = videoFileModelList.first().fileUri.toString()
                drModel.projectTitle = videoFileModelList.first().title!!
                val modelList = arrayListOf<VideoFileModel>()
                videoFileModelList.mapTo(modelList) { it }
                drModel.videoFileModelList = modelList
                state.navigationState.draftCardModel = drModel
                logEvent("draft_creation_event", "created_by", true)
                state.dispatchIntent()
            }
            Unit
        }
        7 -> run {
            val configModelList = it as ArrayList<OutputFileConfigModel>
            val rootInterface = state.rootInterface
            // Output URIs are collected as strings and parsed back into Uri objects, so a list of
            // two configs produces a share of two Uris with ShareType.OTHERS.
            val uriList = configModelList.map { it.outputFileUri }
            val stringList = arrayListOf<String>()
            uriList.mapTo(stringList) { it }
            val fileUriList = stringList.map { Uri.parse(it) }
            val fileList = arrayListOf<Uri>()
            fileUriList.mapTo(fileList) { it }
            MediaTaskHelper(
                fileList,
                ShareType.OTHERS,
                j0_2(23)
            ).shareVideo(rootInterface.target as MainActivity)
            Unit
        }
        8 -> run {
            // Nothing runs here; a new DisposeAction bound to state is returned for the caller to
            // use.
            DisposeAction(state, 16)
        }
        else -> run {
            val outputFileConfigModel = it as OutputFileConfigModel
            val navigationState = state.navigationState
            // Without an initialized AndroidInterfaceHolder this branch throws before
            // navigationState is touched.
            val androidInterface = AndroidInterfaceHolder.instance
                ?: throw Exception("AndroidInterface not initialized")
            val applicationContext = androidInterface.context.applicationContext
            navigationState.videoPath = MediaFileManager.resolveVideoPath(
                applicationContext,
                outputFileConfigModel.outputFileUri
            )
            state.callbackHolder.O(ResetEvent)
            Unit
        }
    }
}
