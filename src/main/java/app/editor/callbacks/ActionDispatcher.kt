/*
 * Runs one of many two-argument actions, chosen by the caseId fixed at construction. Most cases
 * cast the first argument to the composer and call one of the host's render methods; the others
 * act on navigation or on files. The navigation cases write the draft, feature or export settings
 * into host.navigationState, then pop or push a screen through NavigationUtils or call
 * host.dispatchIntent. The deletion case turns output configs into URIs and deletes them, either
 * through a system delete request or directly, and reports the outcome to a Boolean callback.
 * Every case returns Unit.
 */
package app.editor.callbacks

import adapters.ResultCallbackAdapter
import android.app.PendingIntent
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Log
import f0.r_2 as Composer
import f0.b_2.updateChangedFlags
import app.model2.ExportScreen
import app.model2.MediaPickerDestination
import app.model2.OutputFileConfigModel
import com.draranor.editor.data.models.DraftCardModel
import com.draranor.editor.data.models.VisualConfigModel
import com.draranor.video_editor.activity.MainActivity
import documents.DocumentHandle
import app.export.ui.LabelItem
import kotlin.jvm.internal.Ref
import mediaPicker.data.MediaPickerScreenModel
import model.EditorFeature as Feature
import model.MediaType
import navigation.NavigationUtils
import app.paywall.PaywallScreen
import results.DeleteFlagCallback
import transitions.SlideSpec

/**
 * Each instance stands for one fixed action. The types of p1 and p2 depend on caseId, and a wrong
 * type makes the casts below throw ClassCastException.
 */
class ActionDispatcher(
    val host: RootComponent,
    val caseId: Int
) : (Any?, Any?) -> Any? {

    constructor(host: RootComponent, variant: Int, caseId: Int) : this(host, caseId)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseId) {
            0 -> {
                val composer = p1 as Composer
                // updateChangedFlags(1) becomes the render call's changed flags. Cases 3, 6, 7, 8,
                // 10, 11, 12, 13, 15, 16 and the else branch follow the same pattern, while case 2
                // passes 9.
                host.renderEditorScreen(updateChangedFlags(1), composer)
            }

            1 -> {
                val model = p1 as DraftCardModel
                val quickAction = p2 as LabelItem
                // Branches on the quick action's ordinal; ordinals other than 0, 1 and 2 do
                // nothing.
                when (quickAction.ordinal) {
                    0 -> {
                        val callbackHolder = host.callbackHolder
                        val enterSpec = SlideSpec(1, 5)
                        val exitSpec = TransitionSpec(2, 3)
                        callbackHolder.setTransition(enterSpec, exitSpec)
                        // Opens the picker for video only, with quickCutStart and hideHeader set.
                        // The draft model is not used on this path.
                        NavigationUtils.pushScreen(
                            host.callbackHolder,
                            MediaPickerDestination(
                                MediaPickerScreenModel(
                                    pickerType = MediaType.VIDEO,
                                    quickCutStart = true,
                                    hideHeader = true
                                )
                            )
                        )
                    }

                    1 -> {
                        // Pops the current screen, stores the draft and raises exportDialogShow
                        // before dispatchIntent is called. Case 2 below does the same but sets
                        // selectedFeature to RATIO instead of the export flag.
                        NavigationUtils.popScreen(host.callbackHolder)
                        host.rootInterface.prepareEditorLaunch()
                        host.navigationState.draftCardModel = model
                        host.navigationState.exportDialogShow = true

                        host.dispatchIntent()
                    }

                    2 -> {
                        NavigationUtils.popScreen(host.callbackHolder)
                        host.rootInterface.prepareEditorLaunch()
                        host.navigationState.draftCardModel = model
                        host.navigationState.selectedFeature = Feature.RATIO
                        host.dispatchIntent()
                    }
                }
            }

            2 -> {
                val composer = p1 as Composer
                host.renderThemedRoot(updateChangedFlags(9), composer)
            }

            3 -> {
                val composer = p1 as Composer
                host.renderHomePrompt(updateChangedFlags(1), composer)
            }

            // Unlike cases 1 and 2, no screen is popped here. onEditorScreenOpened runs only after
            // dispatchIntent returns, so an exception in the launch steps skips it.
            4 -> {
                val model = p1 as DraftCardModel
                val onEditorScreenOpened = p2 as () -> Any?
                host.rootInterface.prepareEditorLaunch()
                host.navigationState.draftCardModel = model
                host.dispatchIntent()
                onEditorScreenOpened.invoke()
            }

            5 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // shouldExecute receives whether the low two bits of changed differ from 2, and
                // bit 0. For example, changed = 2 gives (false, 0) and changed = 3 gives (true,
                // 1). When it returns false, skipToGroupEnd runs in place of the render.
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    host.renderBottomSheet(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            6 -> {
                val composer = p1 as Composer
                host.renderBackHandler(updateChangedFlags(1), composer)
            }

            7 -> {
                val composer = p1 as Composer
                host.renderSideEffects(updateChangedFlags(1), composer)
            }

            8 -> {
                val composer = p1 as Composer
                host.renderScreen(updateChangedFlags(1), composer)
            }

            // Stores the chosen visual and output configs and sets isExportStart, which is read
            // back as exportRequested, before ExportScreen is pushed. ActionHandler case 6 does
            // the same with a config decoded from the draft store.
            9 -> {
                val visualConfig = p1 as VisualConfigModel
                val outputFileConfig = p2 as OutputFileConfigModel
                val navigationState = host.navigationState
                navigationState.exportConfig = visualConfig
                navigationState.outputFileConfig = outputFileConfig
                host.navigationState.isExportStart = true
                NavigationUtils.pushScreen(host.callbackHolder, ExportScreen)
            }

            10 -> {
                val composer = p1 as Composer
                host.renderScreen(updateChangedFlags(1), composer)
            }

            11 -> {
                val composer = p1 as Composer
                host.renderCloseButton(updateChangedFlags(1), composer)
            }

            12 -> {
                val composer = p1 as Composer
                host.renderDataSource(updateChangedFlags(1), composer)
            }

            13 -> {
                val composer = p1 as Composer
                host.renderHomeScreen(updateChangedFlags(1), composer)
            }

            14 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
                    val hostChanged = composer.changed(host)
                    // The close action lives in the composer's remembered slot. It is rebuilt only
                    // when host has changed or the slot is still Empty, so the same ActionHandler
                    // is reused across passes. Its case 20 clears shouldShowPurchaseScreen.
                    var purchaseScreen = composer.rememberedValue()
                    if (hostChanged || purchaseScreen === Composer.Empty) {
                        purchaseScreen = ActionHandler(host, 20)
                        composer.updateRememberedValue(purchaseScreen)
                    }
                    PaywallScreen(purchaseScreen as () -> Unit).drawMainScreen(0, composer)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            15 -> {
                val composer = p1 as Composer
                host.renderOverlay(updateChangedFlags(1), composer)
            }

            16 -> {
                val composer = p1 as Composer
                host.renderRootComponent(updateChangedFlags(1), composer)
            }

            // Deletes the files named by each config's outputFileUri. On the older path the
            // callback is called here with the overall result; on API 30 and up it is stored in
            // the main component's settingsResultCallback instead.
            17 -> {
                val paths = p1 as ArrayList<OutputFileConfigModel>
                val callback = p2 as (Boolean) -> Unit
                val rootInterface = host.rootInterface
                val files = paths.map { file -> file.outputFileUri }.toCollection(ArrayList())
                val resultCallback = ResultCallbackAdapter(14, callback)
                val activity = rootInterface.target as MainActivity
                val storageHelper = activity.storageHelper
                val uriList = files.map { Uri.parse(it) }.toCollection(ArrayList<Uri>())

                val context: Context = storageHelper.context
                // Persistable read/write permission is requested for each URI. A failure is only
                // logged and deletion goes on, but the first throwing URI ends the loop, so later
                // URIs get no attempt.
                try {
                    uriList.forEach {
                        context.contentResolver.takePersistableUriPermission(
                            it, Intent.FLAG_GRANT_READ_URI_PERMISSION
                                    or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        )
                    }
                } catch (e: Exception) {
                    Log.e("AndroidStorageHelper", "deleteFileUsingUri $e")
                }
                // API 30 (R) and up builds a MediaStore delete request, which the system shows to
                // the user for confirmation. Request code 120 tags the activity result that comes
                // back.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    try {
                        val contentResolver: ContentResolver = context.contentResolver
                        val deleteRequest: PendingIntent = MediaStore.createDeleteRequest(contentResolver, uriList)
                        activity.getMainComponent().settingsResultCallback = callback
                        activity.startIntentSenderForResult(
                            deleteRequest.intentSender,
                            120,
                            null, 0, 0, 0, null
                        )
                    } catch (e: Exception) {
                        // If building or starting the request throws, the storage helper deletes
                        // the whole list and reports through the adapter.
                        storageHelper.delete(uriList, resultCallback)
                        Log.e("AndroidStorageHelper", "deleteFileUsingUri $e")
                    }
                } else {
                    try {
                        // Starts true. The same Ref goes to DeleteFlagCallback for each fallback
                        // delete, so the value reported at the end is whatever those callbacks
                        // left in it.
                        val allDeleted = Ref.BooleanRef()
                        allDeleted.element = true
                        uriList.forEach { uri ->
                            context.contentResolver.delete(uri, null, null)
                            // A DocumentHandle on the same URI checks whether the file still
                            // exists after the resolver delete.
                            val document = DocumentHandle(17, false)
                            document.context = context
                            document.uri = uri
                            // the resolver did not remove it, fall back to the storage helper
                            if (document.exists()) {
                                storageHelper.delete(arrayListOf(uri), DeleteFlagCallback(allDeleted, 1))
                            }
                        }
                        resultCallback.invoke(allDeleted.element)
                    } catch (e: Exception) {
                        // An exception anywhere in the loop abandons it and hands the whole list,
                        // including URIs already removed, to the storage helper.
                        storageHelper.delete(uriList, resultCallback)
                        Log.e("AndroidStorageHelper", "deleteFileUsingUri $e")
                    }
                }
            }

            else -> {
                // Any other caseId, including negative ones, renders the bottom sheet.
                val composer = p1 as Composer
                host.renderBottomSheet(updateChangedFlags(1), composer)
            }
        }
        // Every case yields Unit, so callers get nothing back from this function.
        return Unit
    }
}
