package app.core2

import Mb.u_2
import analytics.Analytics
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import caption.CaptionState
import caption.CaptionUpdateTask
import cc.x_2
import cc.z_2
import com.draranor.editor.data.models.VisualConfigModel
import app.chart.ComposeComponents
import crop.CropSheet
import crop.SheetContentLambda
import app.core2.a_2
import app.core2.b_2
import app.core2.g_2
import app.core2.h_2
import app.attributes.DeviceInfo
import environment.AppPaths
import environment.ScreenSize
import events.EventType
import f0.m_2
import f0.r_2
import feature.ProcessType
import feature.ViewWrapper
import app.editor.shadow.FontModel
import overlay.OverlayContent
import panel.PanelCallbackLambda
import panel.PanelRestartLambda
import panel.PanelState
import app.fenberen.FenbeRenModel
import process.DragProcessModel
import process.RotateProcessModel
import process.ScaleProcessModel
import r0.o_2
import routing.EventRouter
import sheet.SheetHost
import state.SheetDismissLambda
import app.draft2.TextDraftModel
import theme.EditorDefaults
import toolbar.ContentRestartLambda
import toolbar.ToolbarModel
import track.TrackItem
import transform.TransformSheet
import viewmodel.EditorCallbackLambda
import viewmodel.EditorViewModel
import viewmodel.FeatureScreenLambda
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date

class EditorContext : F4.b_2, Kb.e_2 {
    @JvmField
    val kind: Int

    @JvmField
    var extra: Any? = null

    @JvmField
    var holder: Any? = null

    @JvmField
    var flag2: Any? = null

    @JvmField
    var flag1: Any? = null

    constructor(kind: Int, unused: Boolean) {
        this.kind = kind
    }

    companion object {
        @JvmField
        var instance: EditorContext? = null

        // Lazily creates the shared instance
        @JvmStatic
        @Synchronized
        fun getInstance(context: Context, taskExecutor: i3.a_2): EditorContext {
            // Synchronized, so concurrent first calls build only one instance.
            if (instance == null) {
                val e = EditorContext(0, false)
                // Only the application context is passed on, so the instance does not hold the
                // caller's Activity.
                val appContext = context.applicationContext

                e.flag1 = a_2(appContext, taskExecutor)
                e.flag2 = b_2(appContext, taskExecutor)
                e.extra = g_2(appContext, taskExecutor)
                e.holder = h_2(appContext, taskExecutor)

                // All four fields are set before the instance is published.
                instance = e
            }
            return instance!!
        }

        @JvmStatic
        fun setCaptionText(text: String) {
            CaptionState.textFlow.h(null, text)

            CaptionState.text = text

            // Cancel the previous job before starting a new one
            CaptionState.scope?.let { oldJob ->
                z_2.i(oldJob, null)
            }
            // Cleared before the new scope is made, so at most one scope is stored at a time.
            CaptionState.scope = null

            val newScope = z_2.c(jc.d_2.t)
            CaptionState.scope = newScope
            z_2.A(newScope, null, null, CaptionUpdateTask(2, 0, null), 3)
        }

        @JvmStatic
        fun loadCustomTypeface(draft: TextDraftModel): Typeface {
            val folderName = (draft.style.font.get() as FontModel).folder
            val isBold = draft.style.format.bold.get() as Boolean
            // Bold with italic picks boldItalic, then bold alone, then italic alone; any other
            // style leaves the name empty.
            val fileName = if (isBold && draft.style.format.italic.get() as Boolean) {
                val f = (draft.style.font.get() as FontModel).files
                f.boldItalic ?: ""
            } else if (draft.style.format.bold.get() as Boolean) {
                val f = (draft.style.font.get() as FontModel).files
                f.bold ?: ""
            } else if (draft.style.format.italic.get() as Boolean) {
                val f = (draft.style.font.get() as FontModel).files
                f.italic ?: ""
            } else {
                ""
            }
            // An empty name, from a plain style or an absent variant, falls back to regular. E.g.
            // bold with files.bold null loads the regular file.
            val finalFileName = fileName.ifEmpty { (draft.style.font.get() as FontModel).files.regular ?: "" }
            // An empty folder or file name gives an empty path, which loads Typeface.DEFAULT.
            val filePath = if (folderName != "" && finalFileName != "") {
                // The font folder is created if it does not exist before the file path is built.
                File(AppPaths.fontsRoot, folderName).let { dir ->
                    if (!dir.exists()) dir.mkdirs()
                }
                File(File(AppPaths.fontsRoot, folderName).toString(), finalFileName).toString()
            } else {
                ""
            }

            return try {
                if (filePath.isNotEmpty()) {
                    Typeface.createFromFile(filePath)
                } else {
                    Typeface.DEFAULT
                }
            } catch (e: Exception) {
                // A failed load is reported with the device model, message, path and an HH:mm:ss
                // time of day with no date, then DEFAULT is returned instead of the exception
                // propagating.
                val errorMessage = e.message ?: ""
                val destinations = EventRouter.destinationsFor(EventType.TYPEFACE_CRASH)
                val deviceModel = DeviceInfo.model
                val dateFormat = SimpleDateFormat("HH:mm:ss")
                val timeStamp = dateFormat.format(Date(System.currentTimeMillis()))
                val analyticsMap = mutableMapOf<String, String>()

                analyticsMap["deviceModel"] = deviceModel
                analyticsMap["errorMessage"] = errorMessage
                analyticsMap["fontFamily"] = filePath
                analyticsMap["timeStamp"] = timeStamp

                Analytics.reporter?.report(analyticsMap, destinations)
                Typeface.DEFAULT
            }
        }
    }

    fun RenderFeatureItem(feature: ViewWrapper, composer: r_2, changed: Int) {
        val context = flag1 as EditorViewModel
        composer.Y(-1352927090)
        // The low bit groups of changed describe each parameter: mask 6 for feature and mask 0x30
        // for this. When a group is zero the value is compared here, giving 4 if it differs and 2
        // if it matches.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.d(feature.ordinal)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(this)) 32 else 16)
        }
        // The body is skipped only when feature reads as unchanged (2), this reads as unchanged
        // (16) and bit 0 is clear, i.e. dirty and 0x13 equals 18.
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            // Shifting right by 3 moves the bits for this into the first parameter slot, e.g.
            // dirty 0x20 becomes 4, so RenderHeader learns that this changed.
            RenderHeader(dirty shr 3 and 0xe, composer)
            // This renderer sets expanded to true; the screen renderers below set it to false.
            context.setExpanded(true)
            context.setActiveFeature(feature)
            context.update()
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = FeatureScreenLambda(this, feature, changed, 3)
        }
    }

    fun isSameOrChildOf(u2: u_2): Boolean {
        // Walks up the flag1 chain: true when this or any ancestor holds u2 in flag2; a null flag1
        // ends the walk with false. Recursion depth equals the chain length.
        if ((flag2 as u_2) != u2) {
            val parent = flag1 as EditorContext?
            if (parent == null || !parent.isSameOrChildOf(u2)) {
                return false
            }
        }
        return true
    }

    fun RenderFeatureScreen(feature: ViewWrapper, composer: r_2, changed: Int) {
        val context = flag1 as EditorViewModel
        composer.Y(-1555764937)
        var dirty = if ((changed and 6) == 0) {
            (if (composer.d(feature.ordinal)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(this)) 32 else 16)
        }
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            val featureName = feature.featureName
            Analytics.logEvent("feature_view_open_event", featureName.value, false)
            context.setExpanded(false)
            context.reset()

            val empty = m_2.a
            val changed1 = composer.h(this)
            // Each K() reads the next remembered slot, so these three reads must stay in this
            // order on every pass. A lambda is rebuilt only when this changed or the slot still
            // holds the empty marker.
            var first = composer.K()
            if (changed1 || first === empty) {
                first = EditorCallbackLambda(this, 15)
                composer.h0(first)
            }
            val changed2 = composer.h(this)
            var second = composer.K()
            if (changed2 || second === empty) {
                second = EditorCallbackLambda(this, 16)
                composer.h0(second)
            }
            val changed3 = composer.h(this)
            var third = composer.K()
            if (changed3 || third === empty) {
                third = EditorCallbackLambda(this, 17)
                composer.h0(third)
            }
            SheetHost(
                first as () -> Unit,
                second as () -> Unit,
                third as () -> Unit,
                context
            ).content(0, composer)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = FeatureScreenLambda(this, feature, changed, 13)
        }
    }

    fun RenderBottomSheet(changed: Int, composer: r_2) {
        val activityProvider = flag1 as Function0<*>
        val components = flag2 as ComposeComponents
        composer.Y(1652340804)
        // Only this is tracked here: 4 if it changed, 2 if not; dirty and 3 equal to 2 with bit 0
        // clear skips the body.
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            components.bindActivity(activityProvider.invoke() as Activity, composer, 0)
            components.observeActivity(activityProvider.invoke() as Activity, composer, 0)
            val sheetState = c0.J_2.f(null, composer, 6, 2)
            val empty = m_2.a
            // Remembered with no key, so the same coroutine scope is kept across recompositions.
            var scopeSlot = composer.K()
            if (scopeSlot === empty) {
                scopeSlot = f0.b_2.k(composer)
                composer.h0(scopeSlot)
            }
            val coroutineScope = scopeSlot as x_2
            val colors = EditorDefaults.colors
            val containerColor = colors.sheetBackground
            val contentColor = colors.sheetContent
            val topPadding = EditorDefaults.scaled(6.0f)
            val modifier = androidx.compose.foundation.layout.a_2.q(o_2.r, 0.0f, topPadding, 0.0f, 0.0f, 13)
            // onDismiss captures the scope, the sheet state and this, so it is rebuilt whenever
            // any of them changes.
            val anyChanged = composer.h(coroutineScope) or composer.f(sheetState) or composer.h(this)
            var onDismiss = composer.K()
            if (anyChanged || onDismiss === empty) {
                onDismiss = SheetDismissLambda(coroutineScope, sheetState, this, 5)
                composer.h0(onDismiss)
            }
            c0.J_2.a(
                onDismiss as () -> Unit, modifier, sheetState, 0.0f, null, containerColor, contentColor,
                0.0f, 0L, null, null, null,
                n0.c_2.e(-1584006047, SheetContentLambda(this, 8), composer), composer, 0, 3992
            )
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = PanelRestartLambda(this, changed, 3)
        }
    }

    fun RenderTransformFeature(feature: ViewWrapper, composer: r_2, changed: Int) {
        val context = flag1 as EditorViewModel
        composer.Y(1985997711)
        var dirty = if ((changed and 6) == 0) {
            (if (composer.d(feature.ordinal)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(this)) 32 else 16)
        }
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            val stateManager = context.stateManager
            val selectedTrack = context.selectedTrack
            val drag = stateManager.getProcess(ProcessType.DRAG, (selectedTrack.value as TrackItem).id)
            val scale = stateManager.getProcess(ProcessType.SCALE, (selectedTrack.value as TrackItem).id)
            val rotate = stateManager.getProcess(ProcessType.ROTATE, (selectedTrack.value as TrackItem).id)
            val emptyProcess = EditorDefaults.emptyProcess
            // All three processes must exist on the selected track; if any is empty the user is
            // sent back to the main toolbar without logging the open event.
            if (drag == emptyProcess || scale == emptyProcess || rotate == emptyProcess) {
                // Nothing to transform on the selected track: fall back to the main toolbar
                context.setNotice(EditorDefaults.selectTrackNotice)
                context.switchFeature(ViewWrapper.ALL)
                val scope = composer.r()
                if (scope != null) {
                    // This early return skips the registration at the end of the method, so the
                    // restart lambda has to be set here too.
                    scope.d = FeatureScreenLambda(this, feature, changed, 8)
                }
                return
            }
            val featureName = feature.featureName
            Analytics.logEvent("feature_view_open_event", featureName.value, false)
            context.setExpanded(false)
            context.reset()
            context.setActiveFeature(feature)
            // Gestures stay off while the transform sheet is shown.
            context.setGestureEnabled(false)
            TransformSheet(
                context,
                drag as DragProcessModel,
                scale as ScaleProcessModel,
                rotate as RotateProcessModel
            ).content(0, composer)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = FeatureScreenLambda(this, feature, changed, 9)
        }
    }

    // Kind 8 draws the panel box; every other kind renders its content directly
    fun RenderPanel(changed: Int, composer: r_2) {
        // Any kind other than 8 only delegates to RenderContent and registers its own restart
        // lambda.
        when (kind) {
            8 -> {
                val panelState = holder as PanelState
                composer.Y(490924466)
                val dirty = (if (composer.h(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    val background = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.c(o_2.r, 1.0f),
                        y0.o_2.d(4278782991L),
                        y0.o_2.a
                    )
                    val modifier = androidx.compose.foundation.layout.a_2.l(
                        background,
                        F.e_2.d(F.d_2.e(composer).g, composer)
                    )
                    val measurePolicy = F.q.d(r0.c_2.r, false)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = r0.a_2.c(composer, modifier)
                    val factory = Q0.i_2.b
                    composer.a0()
                    // A new node is created through the factory on first insertion; otherwise the
                    // existing one is reused.
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
                    f0.b_2.v(Q0.i_2.d, composer, localMap)
                    val setHash = Q0.i_2.f
                    // The compound key hash is written only for a new node or when the stored
                    // value differs.
                    if (composer.S || composer.K() != keyHash) {
                        s2.a_2.q(keyHash, composer, keyHash, setHash)
                    }
                    f0.b_2.v(Q0.i_2.c, composer, materialized)
                    val overlay = (panelState.sheetHost as SheetHost).overlay as OverlayContent?
                    if (overlay == null) {
                        // Separate group keys for the null and non-null overlay keep their slots
                        // apart.
                        composer.W(-1982473557)
                    } else {
                        composer.W(2014259222)
                        overlay.content(8, composer)
                    }
                    composer.p(false)
                    val toolbar = panelState.toolbar as ToolbarModel
                    val changedThis = composer.h(this)
                    var onAction = composer.K()
                    if (changedThis || onAction === m_2.a) {
                        onAction = PanelCallbackLambda(this, 0)
                        composer.h0(onAction)
                    }
                    EditorContext(toolbar, onAction as () -> Unit).RenderPanel(8, composer)
                    RenderOverlay(dirty and 0xe, composer)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                val scope = composer.r()
                if (scope != null) {
                    scope.d = PanelRestartLambda(this, changed, 0)
                }
            }
            else -> {
                composer.Y(1964161682)
                val dirty = changed or (if (composer.h(this)) 4 else 2)
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    RenderContent(dirty and 0xe, composer)
                } else {
                    composer.Q()
                }
                val scope = composer.r()
                if (scope != null) {
                    scope.d = ContentRestartLambda(this, changed, 0)
                }
            }
        }
    }

    fun RenderPlayerFeature(feature: ViewWrapper, composer: r_2, changed: Int) {
        val context = flag1 as EditorViewModel
        composer.Y(1734758049)
        var dirty = if ((changed and 6) == 0) {
            (if (composer.d(feature.ordinal)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(this)) 32 else 16)
        }
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            val stateManager = context.stateManager
            val selectedTrack = context.selectedTrack
            var baseScale = stateManager.getProcess(ProcessType.CROP, (selectedTrack.value as TrackItem).id).duplicate()

            // Convert the stored crop edges into the preview's coordinate space
            if (baseScale != EditorDefaults.emptyProcess) {
                val cropModel = baseScale as FenbeRenModel
                baseScale = cropModel
                val trackId = (selectedTrack.value as TrackItem).id

                val targetFile = context.allTracks().firstOrNull { (it as TrackItem).id == trackId } as TrackItem?
                val ratio = if (targetFile == null) {
                    Pair(1.0f, 1.0f)
                } else {
                    val previewSize = stateManager.getTrackSize(trackId)
                    Pair(
                        targetFile.width / (previewSize.first as Number).toFloat(),
                        targetFile.height / (previewSize.second as Number).toFloat()
                    )
                }

                val left = cropModel.left
                left.set((left.get() as Number).toFloat() / ratio.first)
                val top = cropModel.top
                top.set((top.get() as Number).toFloat() / ratio.second)
                val right = cropModel.right
                right.set((right.get() as Number).toFloat() / ratio.first)
                val bottom = cropModel.bottom
                bottom.set((bottom.get() as Number).toFloat() / ratio.second)
            }

            // A track without a crop process gets the notice and the main toolbar instead of the
            // crop sheet, and no open event is logged.
            if (baseScale == EditorDefaults.emptyProcess) {
                context.setNotice(EditorDefaults.selectTrackNotice)
                context.switchFeature(ViewWrapper.ALL)
                val scope = composer.r()
                if (scope != null) {
                    // Returning early must still register a restart lambda, as on the transform
                    // path.
                    scope.d = FeatureScreenLambda(this, feature, changed, 4)
                }
                return
            }

            val featureName = feature.featureName
            Analytics.logEvent("feature_view_open_event", featureName.value, false)
            context.setExpanded(false)
            context.reset()

            // The panel spans 30% to 65% of the screen height; on a 2000 px screen that is 600 to
            // 1300.
            val canvasBounds = Pair(ScreenSize.get().height * 0.3f, ScreenSize.get().height * 0.65f)
            val visualConfig = stateManager.visualConfig as VisualConfigModel
            val playerSize = context.playerSize
            // Multiplying the current player size by these ratios works out to playerViewWidth and
            // playerViewHeight, truncated by toInt().
            val heightRatio = visualConfig.playerViewHeight /
                    ((playerSize.get() as Pair<*, *>).second as Number).toFloat()
            val widthRatio = visualConfig.playerViewWidth /
                    ((playerSize.get() as Pair<*, *>).first as Number).toFloat()

            context.setPanelBounds(canvasBounds)
            context.resizePlayer(
                (((playerSize.get() as Pair<*, *>).first as Number).toFloat() * widthRatio).toInt(),
                (((playerSize.get() as Pair<*, *>).second as Number).toFloat() * heightRatio).toInt()
            )
            // The active feature is set only after the player has been resized for the crop panel.
            context.setActiveFeature(feature)

            CropSheet(
                context.cropController,
                context.cropCallbacks,
                selectedTrack.value as TrackItem,
                baseScale as FenbeRenModel,
                visualConfig.canvasWidth,
                visualConfig.canvasHeight,
                flag1 as EditorViewModel
            ).content(0, composer)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = FeatureScreenLambda(this, feature, changed, 5)
        }
    }
}
