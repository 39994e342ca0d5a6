/*
 * Turns one small function class into many different callbacks, picking the behaviour from an
 * index fixed at construction. Each branch of invoke casts the two captured values, and sometimes
 * the argument, to the types it needs. It then does one job: starting groups of editor jobs,
 * filling lazy lists, forwarding slider values, handling an unlock choice through a rewarded ad,
 * drawing, updating permission state, or acting on a media picker item. Most branches return Unit,
 * some return a disposable object, and branch 0 returns a file path. A capture of the wrong type
 * throws ClassCastException at the cast.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package org.draranor.cross_promo.helpers

import app.chart.ui.BackgroundPanel
import Zb.q
import access.AccessChecker
import adutils.AdUtils
import analytics.AnalyticsLogger
import android.app.ProgressDialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.util.Log
import android.widget.Toast
import androidx.compose.foundation.layout.c_2
import androidx.lifecycle.P_2
import bridgeholder.AndroidInterfaceHolder
import cc.x_2
import cc.y_2
import cc.z_2
import cleanup.Disposable
import com.draranor.video_editor.activity.MainActivity
import contenttype.ListContentTypeGetter
import app.ui.ContentLambdaDispatcher
import disposal.OwnerDisposable
import editor.compose.EditorPanelHolder
import editorjobs.EditorCollectJob
import effects.JobListDisposable
import app.editor.overlay.StickerDisposable
import app.editor.overlay.WatermarkPanel
import f0.P0_2
import fc.W_2
import app.draft2.FilterDraftModel
import app.filter.FilterViewModel
import app.editor.ui.AnnotationLoader
import holders.RelativeArcSegment
import lazyitems.FilterIntensityJob
import app.media.LazyItemRenderer
import app.media.ListIndexGetter
import media.MediaItem
import mediafiles.MediaFile
import mediapicker.MediaPickerController
import paneljobs.PanelCollectJob
import panels.PanelTarget
import pickerhost.MediaPickerHost
import pickerhost.StateObserveJob
import pickermodel.MediaItemAction
import pickermodel.SelectionMode
import app.picker.model.MediaPickerModel
import prefs.BatchPrefs
import rewarded.DelayedAdRunnable
import rewarded.RewardedAdLoader
import app.ads.rewarded.RewardedAdManager
import rewards.RewardCallback
import app.editor.callbacks.ActionHandler
import app.editor.callbacks.EditorState
import app.editor.callbacks.RootComponent
import scopejobs.ScopeCollectJob
import scopes.EditorScope
import app.ui4.ScreenHolder
import uimodel.ContentMode
import uimodel.SpacerLevel
import uimodel.UnlockOption
import app.state.ObservableValue
import y0.s_2
import z4.b
import z4.t
import z4.u

/**
 * Holds a branch selector and two captured objects whose types depend entirely on switchIndex, so
 * whoever builds an instance must pair each index with the matching captures. The JvmField
 * annotations expose the three values as plain Java fields without getters.
 */
class MultiCaseLambda(
    @JvmField val switchIndex: Int,
    @JvmField val firstCaptured: Any?,
    @JvmField val secondCaptured: Any?,
) : (Any?) -> Any? {
    /**
     * Dispatches on switchIndex; the argument is read only by branches that cast it, and branches
     * 1, 3, 12 to 17 and 24 ignore it. Every index outside 0 to 25, including negative ones,
     * reaches the media picker branch at the end.
     */
    override fun invoke(p1: Any?): Any? {
        when (switchIndex) {
            0 -> {
                // The argument must be a non-null String or the cast throws; the picked path from
                // CrossPromoAd is returned unchanged as this function's result.
                return CrossPromoAd.getRandomFilePath(
                    firstCaptured as CrossPromoAd,
                    secondCaptured as Context,
                    p1 as String
                )
            }

            1 -> {
                val scope = firstCaptured as x_2
                val editorPanelHolder = secondCaptured as EditorPanelHolder
                // Makes five calls to z_2.A with the same scope and holder, one per
                // EditorCollectJob index 0 to 4, and keeps their results in that order.
                val coroutineFetchJobs = listOf(
                    z_2.A(scope, null, null, EditorCollectJob(0, editorPanelHolder, null), 3),
                    z_2.A(scope, null, null, EditorCollectJob(1, editorPanelHolder, null), 3),
                    z_2.A(scope, null, null, EditorCollectJob(2, editorPanelHolder, null), 3),
                    z_2.A(scope, null, null, EditorCollectJob(3, editorPanelHolder, null), 3),
                    z_2.A(scope, null, null, EditorCollectJob(4, editorPanelHolder, null), 3)
                )
                // Returning the list wrapped in JobListDisposable hands all five results to
                // whoever owns this callback's return value as one object.
                return JobListDisposable(coroutineFetchJobs, 9)
            }

            2 -> {
                val itemsState = firstCaptured as P0_2
                val watermarkPanel = secondCaptured as WatermarkPanel
                val lazyGridScope = p1 as I.g_2
                // The list is read from the state once, so the item count, the content type getter
                // and the renderer below all work on this same list instance.
                val content = itemsState.value as ArrayList<*>
                val size = content.size
                val itemContentType = ListIndexGetter(5, content)
                val itemRenderer = LazyItemRenderer(content, watermarkPanel, 11)
                lazyGridScope.n(size, null, itemContentType, n0.b_2(-1117249557, itemRenderer, true))
                return Unit
            }

            3 -> {
                val scope = firstCaptured as EditorScope
                val editorPanelHolder = secondCaptured as EditorPanelHolder
                // Same pattern as branch 1, but with an EditorScope and six ScopeCollectJob
                // indexes, 0 to 5, so the returned JobListDisposable holds six results.
                val coroutineFetchJobs = listOf(
                    z_2.A(scope, null, null, ScopeCollectJob(0, editorPanelHolder, null), 3),
                    z_2.A(scope, null, null, ScopeCollectJob(1, editorPanelHolder, null), 3),
                    z_2.A(scope, null, null, ScopeCollectJob(2, editorPanelHolder, null), 3),
                    z_2.A(scope, null, null, ScopeCollectJob(3, editorPanelHolder, null), 3),
                    z_2.A(scope, null, null, ScopeCollectJob(4, editorPanelHolder, null), 3),
                    z_2.A(scope, null, null, ScopeCollectJob(5, editorPanelHolder, null), 3)
                )
                return JobListDisposable(coroutineFetchJobs, 10)
            }

            4 -> {
                val annotationLoader = firstCaptured as AnnotationLoader
                val selectionState = secondCaptured as P0_2
                val lazyRowScope = p1 as H.g_2
                // The items come from the loader's itemsHolder, which must be a ScreenHolder whose
                // items are an ArrayList, or the casts throw.
                val content = (annotationLoader.itemsHolder as ScreenHolder).items as ArrayList<*>
                val size = content.size
                val itemContentType = ListContentTypeGetter(content, 3)
                // The selection state is passed to the dispatcher together with the list and
                // loader, so each rendered item can read or change the current selection.
                val itemRenderer = ContentLambdaDispatcher(content, annotationLoader, selectionState, 11)
                lazyRowScope.o(size, null, itemContentType, n0.b_2(802480018, itemRenderer, true))
                return Unit
            }

            5 -> {
                val newEditPanelState = firstCaptured as ObservableValue<Any?>
                val annotationLoader = secondCaptured as AnnotationLoader
                val value = p1 as Float
                // The new value is stored before onUpdate and refresh run, so both callbacks see
                // the updated state rather than the previous value.
                newEditPanelState.update(value)
                (annotationLoader.onUpdate as () -> Any?).invoke()
                (annotationLoader.screenHolder as ScreenHolder).refresh()
                return Unit
            }

            6 -> {
                val onClose = firstCaptured as () -> Any?
                val switchPanelState = secondCaptured as (Any?) -> Any?
                if (p1 as ContentMode == ContentMode.CLOSE) {
                    onClose.invoke()
                } else {
                    switchPanelState.invoke(PanelTarget.FALLBACK)
                }
                return Unit
            }

            7 -> {
                val newEditPanelState = firstCaptured as ObservableValue<Any?>
                val watermarkPanel = secondCaptured as WatermarkPanel
                val value = p1 as Float
                // Mirrors branch 5 for the watermark panel: store the value, run onUpdate, then
                // apply the changes through the panel's EditorPanelHolder, in that order.
                newEditPanelState.update(value)
                (watermarkPanel.onUpdate as () -> Any?).invoke()
                (watermarkPanel.editorHolder as EditorPanelHolder).applyChanges()
                return Unit
            }

            8 -> {
                val watermarkPanel = firstCaptured as WatermarkPanel
                val selectionState = secondCaptured as P0_2
                val lazyRowScope = p1 as H.g_2
                val horizontalArrangement = F.k.a
                ArrayList<Any?>()
                arrayListOf(
                    MediaItem("Brightness", false, BatchPrefs.mediaCompButtonBrightnessText, false),
                    MediaItem("Contrast", false, BatchPrefs.mediaCompButtonContrastText, false),
                    MediaItem("Saturation", false, BatchPrefs.mediaCompButtonSaturationText, false),
                    MediaItem("Hue", false, BatchPrefs.mediaCompButtonHueText, false),
                    MediaItem("HSL", false, BatchPrefs.mediaCompButtonHslText, false),
                    MediaItem("Sharpness", false, BatchPrefs.mediaCompButtonSharpnessText, false),
                    MediaItem("Curve", false, BatchPrefs.mediaCompButtonCurveText, false),
                    MediaItem("Temperature", false, BatchPrefs.mediaCompButtonTemperatureText, false),
                    MediaItem("Vignette", false, BatchPrefs.mediaCompButtonVignetteText, false),
                    MediaItem("Grain", false, BatchPrefs.mediaCompButtonGrainText, false)
                )
                // This eight-entry list is what the row shows: its size (8) becomes the item
                // count, and the same list goes to both the content type getter and the
                // dispatcher.
                val colors = arrayListOf(
                    s_2(s_2.e),
                    s_2(y0.o_2.d(4294944000L)),
                    s_2(s_2.h),
                    s_2(s_2.f),
                    s_2(s_2.i),
                    s_2(s_2.g),
                    s_2(y0.o_2.d(4287299839L)),
                    s_2(s_2.j_2)
                )
                // The horizontal padding uses spacer level 7, while both modifiers share the level
                // 5 vertical padding.
                val horizontalPadding = BatchPrefs.spacerSize(SpacerLevel.SPACER_LEV_7)
                val verticalLevel = SpacerLevel.SPACER_LEV_5
                val verticalPadding = BatchPrefs.spacerSize(verticalLevel)
                val modifier = c_2.k(r0.o_2.r, horizontalPadding, verticalPadding)
                val modifier2 = c_2.k(
                    r0.o_2.r,
                    BatchPrefs.spacerSize(SpacerLevel.SPACER_LEV_22),
                    BatchPrefs.spacerSize(verticalLevel)
                )
                val size = colors.size
                val itemContentType = ListIndexGetter(6, colors)
                val itemRenderer = ContentLambdaDispatcher(colors, watermarkPanel, selectionState, 12)
                lazyRowScope.o(size, null, itemContentType, n0.b_2(2039820996, itemRenderer, true))
                return Unit
            }

            9 -> {
                val filterViewModel = (firstCaptured as RelativeArcSegment).viewModel as FilterViewModel
                val item = secondCaptured as FilterDraftModel
                // A true argument applies the filter straight away. A false one stores the item as
                // pending and shows the dialog, so nothing is applied until that dialog acts on
                // pendingItem.
                if (p1 as Boolean) {
                    // The starting intensity depends on the filter id: an id of -1 is applied at
                    // 0.0f, and any other id at 0.8f. For example, id 7 gives 0.8f.
                    filterViewModel.applyItem(item, if (item.filter.id == -1) 0.0f else 0.8f)
                } else {
                    filterViewModel.pendingItem.value = item
                    filterViewModel.isDialogVisible.value = true
                }
                return Unit
            }

            10 -> {
                val filterViewModel = firstCaptured as FilterViewModel
                val item = secondCaptured as FilterDraftModel
                val intensity = p1 as Float
                // The captured item and the slider value are both passed into FilterIntensityJob,
                // and P_2.h receives the view model, so the intensity change is handled there and
                // not in this branch.
                z_2.A(P_2.h(filterViewModel), null, null, FilterIntensityJob(item, intensity, null, 4), 3)
                return Unit
            }

            11 -> {
                val content = firstCaptured as List<*>
                val backgroundPanel = secondCaptured as BackgroundPanel
                // Unlike branches 4 and 25, this list is captured directly rather than read from a
                // holder at call time.
                val lazyColumnScope = p1 as H.g_2
                val size = content.size
                val itemContentType = ListContentTypeGetter(content, 8)
                val itemRenderer = LazyItemRenderer(content, backgroundPanel, 13)
                lazyColumnScope.o(size, null, itemContentType, n0.b_2(802480018, itemRenderer, true))
                return Unit
            }

            12 -> {
                val commandManager = firstCaptured as x.E_2
                val commandPart = secondCaptured as x.B_2
                // The command part is handed to the manager and b.value is set to true before the
                // disposable is built, and the disposable keeps both objects.
                commandManager.a.b(commandPart)
                commandManager.b.value = true
                return StickerDisposable(11, commandManager, commandPart)
            }

            13 -> {
                val scope = firstCaptured as x_2
                val ctx = secondCaptured as x.d0_2
                // y_2.UNDISPATCHED is the only non-null third argument passed to z_2.A in this
                // class; the call's result is not kept, and the returned Disposable(2) does not
                // refer to it.
                z_2.A(scope, null, y_2.UNDISPATCHED, StateObserveJob(ctx, null), 1)
                return Disposable(2)
            }

            14 -> {
                val ctx = firstCaptured as x.d0_2
                val childCtx = secondCaptured as x.d0_2
                // The child is added to ctx.j here, and the returned StickerDisposable receives
                // both contexts.
                ctx.j.add(childCtx)
                return StickerDisposable(12, ctx, childCtx)
            }

            15 -> {
                val ctx = firstCaptured as x.d0_2
                val listener = secondCaptured as x.Z
                // Pairs the context and listener in a StickerDisposable with tag 13 and returns
                // it; ctx is not touched in this branch.
                return StickerDisposable(13, ctx, listener)
            }

            16 -> {
                val ctx = firstCaptured as x.d0_2
                val listener = secondCaptured as x.c0_2
                // Mirrors branch 14, but the listener goes into ctx.i and the disposable uses tag
                // 14.
                ctx.i.add(listener)
                return StickerDisposable(14, ctx, listener)
            }

            17 -> {
                val scope = firstCaptured as EditorScope
                val editorPanelHolder = secondCaptured as EditorPanelHolder
                // Same shape as branch 1, with an EditorScope and five PanelCollectJob indexes 0
                // to 4, wrapped with tag 12.
                val coroutineFetchJobs = listOf(
                    z_2.A(scope, null, null, PanelCollectJob(0, editorPanelHolder, null), 3),
                    z_2.A(scope, null, null, PanelCollectJob(1, editorPanelHolder, null), 3),
                    z_2.A(scope, null, null, PanelCollectJob(2, editorPanelHolder, null), 3),
                    z_2.A(scope, null, null, PanelCollectJob(3, editorPanelHolder, null), 3),
                    z_2.A(scope, null, null, PanelCollectJob(4, editorPanelHolder, null), 3)
                )
                return JobListDisposable(coroutineFetchJobs, 12)
            }

            18 -> {
                val onValueChange = firstCaptured as (Any?) -> Any?
                val valueState = secondCaptured as f0.Z
                val value = p1 as Float
                // The value is written to the state before onValueChange runs, so the callback and
                // any reader of valueState agree on the latest value.
                valueState.value = value
                onValueChange.invoke(value)
                return Unit
            }

            19 -> {
                val rootComponent = firstCaptured as RootComponent
                val state = secondCaptured as f0.Z
                val option = p1 as UnlockOption
                // Chooses by enum ordinal, so reordering UnlockOption entries changes which branch
                // each option takes.
                when (option.ordinal) {
                    0 -> {
                        // The double bang means a state without a rewardItem throws
                        // NullPointerException before any access check.
                        val rewardItem = (state.value as EditorState).rewardItem!!
                        val onSuccess = ActionHandler(rootComponent, 21)
                        // With access already granted, onSuccess runs at once and no ad, dialog or
                        // network check happens.
                        if (!AccessChecker.hasAccess()) {
                            // The reward callback is stored before the ad flow starts, so a later
                            // reward can reach onSuccess through RewardedAdManager.
                            RewardedAdManager.pendingReward = RewardCallback(12, rewardItem, onSuccess)
                            val label = "attempted_for_" + rewardItem.id
                            AnalyticsLogger.logEvent("rewarded_ad_activity_event", label, false)
                            val androidInterface = AndroidInterfaceHolder.instance
                                ?: throw Exception("AndroidInterface not initialized")
                            val activity: MainActivity = androidInterface.activity
                            // rewardEarned is reset before each attempt so a reward from an
                            // earlier ad is not counted for this one.
                            RewardedAdManager.rewardEarned = false
                            var bodyText: String? = activity.resources.getString(2131886258)
                            val progressDialog = ProgressDialog(activity, 2)
                            progressDialog.setProgressStyle(0)
                            // Falls back to a second string resource when the first lookup yields
                            // null.
                            if (bodyText == null) {
                                bodyText = activity.getString(2131886463)
                            }
                            progressDialog.setMessage(bodyText)
                            // A non-cancelable dialog stays up until code elsewhere dismisses it,
                            // because the user cannot close it.
                            progressDialog.setCancelable(false)
                            RewardedAdManager.progressDialog = progressDialog
                            // Online if the active network is connected, or Wi-Fi is enabled and connected.
                            var isOnline = true
                            var networkError: Exception? = null
                            var connected = false
                            try {
                                val connectivityManager =
                                    activity.getSystemService("connectivity") as ConnectivityManager
                                connected = connectivityManager.activeNetworkInfo?.isConnectedOrConnecting ?: false
                                // The Wi-Fi check runs only when no active network is connected.
                                // For example, when activeNetworkInfo is null, connected is false
                                // and isOnline then depends on the Wi-Fi state text.
                                if (!connected) {
                                    try {
                                        val wifiManager = activity.applicationContext
                                            .getSystemService("wifi") as WifiManager
                                        val networkState = connectivityManager.getNetworkInfo(1)!!.state
                                        isOnline = wifiManager.isWifiEnabled &&
                                            q.j0(networkState.toString(), "CONNECTED")
                                    } catch (e: Exception) {
                                        networkError = e
                                        // When the Wi-Fi lookup fails, connected is known to be
                                        // false at this point, so isOnline becomes false.
                                        isOnline = connected
                                    }
                                }
                            } catch (e: Exception) {
                                networkError = e
                                // A failure in the connectivity lookup itself also marks the
                                // device offline.
                                isOnline = false
                            }
                            // Errors are only logged; they never stop the flow, which goes on with
                            // the isOnline value set above.
                            if (networkError != null) {
                                Log.e("Network Avail Error", networkError.message ?: networkError.toString())
                            }
                            // When ads are allowed, the device is online and ads are enabled, an
                            // ad that is already loaded is shown at once and the branch returns.
                            if (AdUtils.isAdAllowed(activity) && isOnline && RewardedAdManager.adsEnabled) {
                                if (RewardedAdLoader.instance == null) {
                                    RewardedAdLoader.instance = RewardedAdLoader()
                                }
                                val rewardedAd = RewardedAdLoader.instance!!
                                val loadedAd = rewardedAd.loadedAd
                                if (loadedAd != null && loadedAd.ad != null) {
                                    if (RewardedAdLoader.instance == null) {
                                        RewardedAdLoader.instance = RewardedAdLoader()
                                    }
                                    val rewardedAd2 = RewardedAdLoader.instance!!
                                    rewardedAd2.show(AdUtils.buildAdRequest(activity))
                                    return Unit
                                }
                            }
                            // Under the same three conditions but with no ad ready, the progress
                            // dialog is shown and DelayedAdRunnable is posted for 3000 ms later.
                            if (AdUtils.isAdAllowed(activity) && isOnline && RewardedAdManager.adsEnabled) {
                                if (RewardedAdLoader.instance == null) {
                                    RewardedAdLoader.instance = RewardedAdLoader()
                                }
                                val rewardedAd = RewardedAdLoader.instance!!
                                val loadedAd = rewardedAd.loadedAd
                                if (loadedAd == null || loadedAd.ad == null) {
                                    RewardedAdManager.progressDialog?.show()
                                    RewardedAdManager.handler.postDelayed(DelayedAdRunnable(activity, 0), 3000L)
                                    return Unit
                                }
                            }
                            // The offline toast appears only when isOnline is false. If the device
                            // is online but ads are not allowed or are disabled, this path ends
                            // silently with the pending reward still set.
                            if (!isOnline) {
                                Toast.makeText(activity, activity.getString(2131886428), 0).show()
                            }
                        } else {
                            onSuccess.invoke()
                        }
                    }

                    1 -> {
                        val stateFlow: W_2 = rootComponent.stateFlow
                        // Publishes a copy of the current EditorState built by copyDefault with
                        // the flags true and false, and only then reports the option as handled.
                        stateFlow.h(
                            null,
                            EditorState.copyDefault(stateFlow.value as EditorState, true, false, null, 10)
                        )
                        rootComponent.onOptionHandled()
                    }

                    2 -> {
                        rootComponent.onOptionHandled()
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }

            20 -> {
                val fill = firstCaptured as y0.h_2
                val shape = secondCaptured as y0.o_2
                val drawScope = p1 as Q0.L_2
                // Calls drawScope.a() first, then passes the captured fill and shape to A0.d_2.T
                // with the same fixed arguments that branch 21 uses.
                drawScope.a()
                A0.d_2.T(drawScope, fill, shape, 0.0f, null, 60)
                return Unit
            }

            21 -> {
                val solidFill = firstCaptured as y0.C
                val shape = secondCaptured as y0.o_2
                val drawScope = p1 as Q0.L_2
                drawScope.a()
                // Same drawing call as branch 20, but it passes the e field of the captured y0.C
                // rather than the object itself.
                A0.d_2.T(drawScope, solidFill.e, shape, 0.0f, null, 60)
                return Unit
            }

            22 -> {
                val interactionSource = firstCaptured as D.k
                val interaction = secondCaptured as D.j
                interactionSource.b(interaction)
                return Unit
            }

            23 -> {
                val permissionState = firstCaptured as z4.a_2
                val onResult = secondCaptured as (Any?) -> Any?
                val granted = p1 as Boolean
                val status = permissionState.b()
                // The value from b() is stored in t.value before onResult is called with the
                // granted flag, so that callback runs only after the state is updated.
                permissionState.t.value = status
                onResult.invoke(granted)
                return Unit
            }

            24 -> {
                val permissionState = firstCaptured as z4.a_2
                val launcher = secondCaptured as d.h_2
                // The launcher is stored on the permission state, and the returned OwnerDisposable
                // keeps a reference to that same state.
                permissionState.u = launcher
                return OwnerDisposable(permissionState, 17)
            }

            25 -> {
                val backgroundPanel = firstCaptured as BackgroundPanel
                val selectionState = secondCaptured as P0_2
                val lazyRowScope = p1 as H.g_2
                // The list is read from the panel's editorHolder at call time, so the row shows
                // whatever items that holder has when this branch runs.
                val content = (backgroundPanel.editorHolder as EditorPanelHolder).items as ArrayList<*>
                val size = content.size
                val itemContentType = ListContentTypeGetter(content, 10)
                val itemRenderer = ContentLambdaDispatcher(content, backgroundPanel, selectionState, 13)
                lazyRowScope.o(size, null, itemContentType, n0.b_2(802480018, itemRenderer, true))
                return Unit
            }

            else -> {
                val pickerHost = firstCaptured as MediaPickerHost
                val mediaFile = secondCaptured as MediaFile
                val action = p1 as MediaItemAction
                when (action.ordinal) {
                    0 -> {
                        // A selection is confirmed only in SINGLE mode and only when a controller
                        // is present; in any other mode this action does nothing.
                        if (pickerHost.selectionMode as SelectionMode == SelectionMode.SINGLE) {
                            val controller = pickerHost.picker as MediaPickerController?
                            controller?.confirmSelection()
                        }
                    }

                    1 -> {
                        val controller = pickerHost.picker as MediaPickerController?
                        controller?.onItemsPicked(arrayListOf(mediaFile))
                    }

                    2 -> {
                        val controller = pickerHost.picker as MediaPickerController?
                        if (controller != null) {
                            (controller.source.model as MediaPickerModel).pendingAction
                        }
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
                // The picker branch always returns Unit, whatever the action was and whether or
                // not a controller was present.
                return Unit
            }
        }
    }
}
