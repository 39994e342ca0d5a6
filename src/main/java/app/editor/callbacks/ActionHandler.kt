/*
 * Runs one parameterless action, picked by the caseId given at construction. The actions cover
 * navigation changes through NavigationUtils on host.callbackHolder, screen transitions, a
 * battery-optimization request and check, a short vibration, cancelling queued FFmpeg sessions,
 * and clearing flags in host.mutableState. The state cases replace the EditorState with a copy, so
 * only the named flag changes. Case 1 returns a Boolean; every other case returns Unit.
 */
package app.editor.callbacks

import app.debug.DebugFlags
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import android.os.Vibrator
import android.provider.Settings
import android.widget.Toast
import app.model2.ExportScreen
import app.model2.HelpScreen
import app.model2.HomeScreen
import app.model2.OutputFileConfigModel
import app.model2.SettingsScreen
import com.draranor.video_editor.activity.MainActivity
import app.ffmpeg.FFmpegSessionQueue
import app.draft.DraftHolder as DraftRepository
import app.export.ui.ExportViewModel
import kotlin.coroutines.resume
import navigation.NavigationUtils
import jsonutil.JsonProvider
import transitions.SlideSpec

class ActionHandler(
    val host: RootComponent,
    val caseId: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (caseId) {
            0 -> {
                val activity = host.rootInterface.target as MainActivity
                // isAppLaunched is set before the settings screen is launched. Only
                // ActivityNotFoundException is caught and shown as a toast; other exceptions
                // propagate.
                ExportViewModel.isAppLaunched = true
                val component = Intent().apply {
                    action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                }
                val pkg = "package:${activity.packageName}"
                component.data = Uri.parse(pkg)
                try {
                    activity.batteryOptimizationLauncher.launch(component)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(
                        activity, "Something went wrong.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

            1 -> {
                val activity: Context = host.rootInterface.target as MainActivity
                val pkgName = activity.packageName
                val pm = activity.getSystemService(Context.POWER_SERVICE) as PowerManager
                // Returns true while the app is still under battery optimization, meaning the
                // exemption has not been granted.
                return !pm.isIgnoringBatteryOptimizations(pkgName)
            }

            2 -> {
                host.callbackHolder.setTransition(SlideSpec(1, 4), TransitionSpec(2, 2))
            }

            3 -> {
                host.rootInterface.prepareEditorLaunch()
            }

            4 -> {
                host.rootInterface.handleUserAction()
            }

            5 -> {
                val callbackHolder = host.callbackHolder
                NavigationUtils.popScreen(callbackHolder)
                // Popping then pushing replaces the top screen with HomeScreen. Case 7 does the
                // same with SettingsScreen.
                NavigationUtils.pushScreen(callbackHolder, HomeScreen)
            }

            6 -> {
                // Needs a stored output config in the draft wrapper. A null value makes !! throw
                // and malformed JSON makes decoding throw, both before any navigation state is
                // changed.
                val outputFileConfig: OutputFileConfigModel = JsonProvider.json().decodeFromString(
                    OutputFileConfigModel.serializer(),
                    DraftRepository.draftWrapper.getOutputFileConfigModel()!!
                )
                val navigationState = host.navigationState
                val exportConfig = outputFileConfig.visualConfigModel
                navigationState.exportConfig = exportConfig
                navigationState.outputFileConfig = outputFileConfig
                host.navigationState.isExportStart = true
                NavigationUtils.pushScreen(host.callbackHolder, ExportScreen)
            }

            7 -> {
                NavigationUtils.popScreen(host.callbackHolder)
                NavigationUtils.pushScreen(host.callbackHolder, SettingsScreen)
            }

            8 -> {
                NavigationUtils.pushScreen(host.callbackHolder, HelpScreen)
            }

            9 -> {
                host.rootInterface.handleUserAction()
            }

            10 -> {
                val activity: Context = host.rootInterface.target as MainActivity
                val vibrator: Vibrator =
                    activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                if (vibrator.hasVibrator()) {
                    // Vibrates for 50 ms, and only on devices that report a vibrator.
                    vibrator.vibrate(50L)
                }
            }

            11 -> {
                val callbackHolder = host.callbackHolder
                val enterSpec = SlideSpec(1, 3)
                val exitSpec = TransitionSpec(2, 1)
                callbackHolder.setTransition(enterSpec, exitSpec)
            }

            12 -> {
                // fails when the root interface has not been set yet
                host.rootInterface
                // Cancels every queued session. Cases 12 and 17 also log a cancelled compression
                // event; case 13 does not.
                FFmpegSessionQueue.getInstance().cancelAll()
                DebugFlags.logEvent("file_compression_process_status_event", "cancelled", false)
            }

            13 -> {
                host.rootInterface
                FFmpegSessionQueue.getInstance().cancelAll()
            }

            14 -> {
                NavigationUtils.popScreen(host.callbackHolder)
            }

            15 -> {
                NavigationUtils.popScreen(host.callbackHolder)
            }

            16 -> {
                NavigationUtils.popScreen(host.callbackHolder)
            }

            17 -> {
                host.rootInterface
                FFmpegSessionQueue.getInstance().cancelAll()
                DebugFlags.logEvent("file_compression_process_status_event", "cancelled", false)
            }

            18 -> {
                NavigationUtils.popScreen(host.callbackHolder)
            }

            19 -> {
                val state = host.mutableState
                // Only shouldShowPurchaseScreen changes, and the other fields carry over through
                // copy. Case 20 below does the same and is the close action that ActionDispatcher
                // case 14 remembers for the paywall.
                state.value = state.value.copy(shouldShowPurchaseScreen = false)
            }

            20 -> {
                val state = host.mutableState
                state.value = state.value.copy(shouldShowPurchaseScreen = false)
            }

            else -> {
                // Covers every other caseId. It resumes the waiting coroutine with true, then
                // drops the reference, so a second call finds null instead of resuming the same
                // continuation twice. It then hides the premium item dialog.
                val continuation = host.pendingContinuation
                continuation?.resume(true)
                host.pendingContinuation = null
                val state = host.mutableState
                state.value = state.value.copy(showPremiumItemDialog = false)
            }
        }
        // Every case except 1 returns Unit.
        return Unit
    }
}
