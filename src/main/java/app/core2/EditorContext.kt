@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package app.core2

import Mb.u_2
import K0.a
import K0.b
import analytics.Analytics
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import caption.CaptionState
import caption.CaptionUpdateTask
import cc.x_2
import cc.z_2
import com.draranor.editor.data.models.VisualConfigModel
import com.draranor.editor.data.models.canvasWidth
import com.draranor.editor.data.models.canvasHeight
import com.draranor.editor.data.models.playerViewWidth
import com.draranor.editor.data.models.playerViewHeight
import com.draranor.editor.data.models.canvasRatioModel
import app.chart.ComposeComponents
import crop.CropSheet
import crop.SheetContentLambda
import app.core2.a_2
import app.core2.b_2
import app.core2.g_2
import app.core2.h_2
import app.attributes.DeviceInfo
import app.slider.defaults.MediaFileManager as AppPaths
import screen.ScreenMetrics as ScreenSize
import app.events.EventType
import f0.m_2
import f0.r_2
import f0.compose
import model.FeatureTimelineType as ProcessType
import model.EditorFeature as ViewWrapper
import app.editor.shadow.FontModel
import overlay.OverlayContent
import panel.PanelCallbackLambda
import panel.PanelRestartLambda
import panel.PanelState
import app.fenberen.FenbeRenModel
import app.fenberen.DragProcessModel
import app.fenberen.RotateProcessModel
import app.fenberen.ScaleProcessModel
import r0.o_2
import app.report.BugReportHelper as EventRouter
import sheet.SheetHost
import state.SheetDismissLambda
import app.draft2.TextDraftModel
import data.AppDefaults as EditorDefaults
import toolbar.ContentRestartLambda
import app.compose.VideoProcessViewModel as ToolbarModel
import app.model2.FileConfigModel as TrackItem
import transform.TransformSheet
import viewmodel.EditorCallbackLambda
import viewmodel.FeatureScreenLambda
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import analytics.Analytics as EventLogger
import android.content.res.Resources
import android.media.MediaPlayer
import android.os.Handler
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope as EditorScope
import app.editor3.EditorAction
import editor.EditorValueAction
import model.EditorFeature as EditorFeatureView
import host.FeatureHost
import info.InfoSheet
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.model2.RatioIconModel as RatioModel
import models.TextSpec
import panel.FeaturePanel
import playback.ProgressListener
import progress.ArcDrawer
import app.session.EditorSession as CanvasRatios
import androidx.compose.foundation.lazy.LazyListState as ScrollController
import sheet.ToolSheet
import signal.SignalCollector
import theme.AppTheme
import java.lang.Runnable as ProgressTicker
import timeline.EdgeScrollTask
import timeline.EdgeScrollTask as FlingTask
import timeline.SnapTask
import app.editor2.TimelineViewModel as TimelineState
import app.canvas.TextStyles as AppTypography
import app.chart.ComposeComponents as LabelRenderer
import kotlin.math.abs
import kotlin.math.min
import actions.NoOpAction as ClickActions
import analytics.Analytics as DebugFlags
import android.Manifest
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.widget.TextView
import app.chart.ComposeComponents as ActionButtonHost
import content.ContentInterface
import app.editor.permission.PermissionDialogShowListener
import app.ui.dimens.Dimens
import app.editor3.ComposeLambdaCache
import app.editor3.EditorOptionHandler
import app.editor3.ModelGetter
import model.WatermarkPosition as PlaybackState
import focus.FocusRequestEffect
import hint.HintRecompose
import app.chart.ComposeComponents as AssetImageRenderer
import lifecycle.LifecycleInterface
import media.MediaItem
import model.MediaType
import app.model2.FileConfigModel
import app.model2.TextAttributeModel
import app.editor.overlay.WatermarkPanel
import editor.compose.EditorPanelHolder
import app.billing.ValueWriter as PermissionDialogClickListener
import java.lang.Runnable as PlaybackTicker
import app.fenberen.TransitionProcessModel
import theme.AppTheme as AppColors
import thumbnail.MediaThumbnailRecompose
import transition.TransitionType
import app.canvas.TextStyles
import app.canvas.MenuItems
import data.AppDefaults
import app.editor.ui.TextContainerUtils
import app.draft2.WatermarkDraftModel
import N1.T_2
import W2.k
import X.Z
import X.a0_2
import androidx.viewpager2.widget.ViewPager2
import app.compose.VideoProcessViewModel
import app.chart.ComposeComponents as RenderTitle
import app.layout.SizeModifiers
import sound.editor.SoundEditorViewModel as ProgressModel
import app.theme.AppSizes
import app.theme.Corners
import app.chart.ComposeComponents as UiComponents
import c0.B0_2
import c0.L0_2
import c0.g0_2
import c0.m0_2
import c0.y0_2
import ua.y_2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import app.canvas.ResIds as AppIcons
import app.editor.ui.AnnotationLoader
import app.editor3.EditorViewModel
import app.editor3.StepDispatcher
import app.events.Observer
import app.model2.IconAttributeModel
import app.render.Renderer
import app.sheet.PickerSheet
import model.FontWeights as IconSize
import model.ToggleItem
import app.dialog.DialogComposables
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import sound.editor.SoundEditorViewModel
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.State
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import app.items.ButtonSpec
import app.items.Button
import app.items.label
import theme.AppTheme as ThemeHolder
import app.icons.IconSizes
import app.filter.FilterAction as ButtonItem
import app.filter.FilterAction
import app.layout.Spacing
import app.picker.PickerMediaItem as MediaEntry
import model.LoadState as LoadStatus
import model.SpacerLevel
import app.model.TextSize
import app.picker.PickerMediaItem
import app.resources.Labels
import screen.ScreenMetrics as ScreenScale
import media.MediaModel as SelectedMedia
import app.style.LabelSpec
import app.submit.SubmitController
import app.thumbnail.ThumbnailView
import theme.AppTheme as IconTints
import widgets.Widgets
import java.util.concurrent.Executor
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import binding.Binder
import blocks.MediaRowContent
import categories.Category
import actions.NoOpAction as DismissAction
import app.model2.SoundAudioDraftModel as AudioSelection
import app.model2.SoundAudioDraftModel
import app.draft2.AudioFileDraftModel
import effects.LifecycleEffect
import app.picker.model.ItemEntry
import kotlinx.coroutines.flow.StateFlow
import app.picker.MediaTypeTabs as NavigationHost
import playback.ComposeRoot
import playback.PlaybackDialogContent
import app.grid.MediaSelectionController
import app.grid.ViewModelHolder
import sound.ClickAction
import sync.PlaybackSyncEffect
import app.core.WrapperHandler
import timeline.SeekJobBlock
import app.model.Track
import model.AudioStorageType
import model.FeatureTimelineType
import model.LoadState
import B7.FeatureScreen
import C8.MediaView
import D3.KeyEntry
import D3.ValueEntry
import timeline.EdgeScrollTask as I_2
import J2.SelectionToolbar
import K7.ToggleState
import M3.Entry
import N1.SelectionModel
import Z6.ItemDetails
import android.os.Looper
import android.util.SparseArray
import F.LayoutWeightElement
import b8.MediaColors
import f0.h0_2
import fc.W_2
import app.canvas.ResIds as IconNames
import app.canvas.TextStyles as Typography
import app.ui5.ToggleSpecs
import app.ui5.drawToggleItem
import java.lang.ref.ReferenceQueue
import hc.w
import java.util.concurrent.Executors
import specs.IconSpec
import u.p_2
import app.chart.ComposeComponents as Y_2
import android.app.Notification
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import B1.IconCompat
import app.billing.BillingState
import app.billing.BillingViewModel
import mediaPicker.data.MediaPickerScreenModel as ReceiverConfig
import app.editor.EditorViewUtils
import app.editor.overlay.StickerView as TextOverlayRenderer
import app.editor2.TimelineViewModel
import app.compose.VideoProcessViewModel as ProcessingViewModel
import app.receiver.ReceiverCallbacks
import com.draranor.sdl.SDLActivity
import sound.editor.SoundEditorViewModel as SoundItemActions

class EditorContext : F4.b_2, Kb.e_2, FeatureHost, SignalCollector, ContentInterface, LifecycleInterface, Renderer, Observer, Binder,
    editor.EditorContext {
    /**
     * Set once by a constructor and never changed afterwards, since it is a val. It decides which
     * constructor filled the four slots, and so which methods may run on this instance.
     * RenderPanel, Render and RenderContent branch on it directly for 8 and 10. Content sets 22
     * and 23 apart from every other value, and treats any other value as a sound row.
     */
    @JvmField
    val kind: Int

    /**
     * Set only by getInstance (a g_2 for the shared instance) and by the kind-8 constructor (the
     * picker view model); every other constructor leaves it null.
     */
    @JvmField
    var extra: Any? = null

    /**
     * Set by getInstance (an h_2) and by the kind-8 constructor, where it is the panel state that
     * RenderPanel casts to PanelState. RenderPanel's kind-8 branch therefore only works on an
     * instance built by the kind-8 constructor.
     */
    @JvmField
    var holder: Any? = null

    // The pieces name the four fields differently: flag1/flag2 here, context/slot/target/subject,
    // first..fourth and model/delegate/target/source are scope/job/cache/contentState, as the kinds'
    // constructors set them and their methods read them.
    var flag2: Any?
        get() = cache
        set(value) {
            cache = value
        }

    /**
     * getInstance stores an a_2 through this name. RenderBottomSheet reads it as the activity
     * provider, and the feature composables (RenderFeatureItem, RenderTransformFeature and the
     * others) read it as the EditorViewModel, so which of those it holds depends on how the
     * instance was built.
     */
    var flag1: Any?
        get() = contentState
        set(value) {
            contentState = value
        }

    /**
     * Leaves all four slots null. The Boolean only tells this signature apart from
     * constructor(kind: Int), which fills slots by kind. getInstance uses this form with kind 0 so
     * that the default branch's Handler and ticker are not created, and then assigns the slots
     * itself.
     */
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
            // The null check and the assignment both run inside the @Synchronized method, so
            // concurrent first calls build only one instance. Later calls ignore their context and
            // taskExecutor arguments and return the instance made by the first call.
            if (instance == null) {
                val e = EditorContext(0, false)
                // Each of the four pieces receives the application context instead of the Context
                // passed in, together with the same task executor.
                val appContext = context.applicationContext

                // flag1 writes contentState and flag2 writes cache, so a_2 ends up in contentState
                // and b_2 in cache, while g_2 and h_2 go to the extra and holder fields.
                e.flag1 = a_2(appContext, taskExecutor)
                e.flag2 = b_2(appContext, taskExecutor)
                e.extra = g_2(appContext, taskExecutor)
                e.holder = h_2(appContext, taskExecutor)

                instance = e
            }
            // The branch above assigns instance whenever it was null, and the whole method holds
            // the lock, so this non-null assertion holds for callers of getInstance.
            return instance!!
        }

        /**
         * Publishes the text in two places, first through CaptionState.textFlow.h and then into
         * CaptionState.text. It then replaces the caption coroutine scope: a scope left by the
         * previous call is handed to z_2.i and dropped, and a new one is made with z_2.c before a
         * CaptionUpdateTask (mode 2) is launched into it. After any number of calls,
         * CaptionState.scope holds only the scope from the latest call.
         */
        @JvmStatic
        fun setCaptionText(text: String) {
            CaptionState.textFlow.h(null, text)

            CaptionState.text = text

            // Cancel the previous job before starting a new one
            CaptionState.scope?.let { oldJob ->
                z_2.i(oldJob, null)
            }
            // The field is cleared before the new scope is built, so if z_2.c throws, no scope
            // from an earlier call is left in CaptionState.
            CaptionState.scope = null

            val newScope = z_2.c(jc.d_2.t)
            CaptionState.scope = newScope
            z_2.A(newScope, null, null, CaptionUpdateTask(2, 0, null), 3)
        }

        /**
         * A pass-through that hands the same draft to CustomTypeface.loadCustomTypeface and
         * returns its Typeface unchanged.
         */
        @JvmStatic
        fun loadCustomTypeface(draft: TextDraftModel): Typeface = CustomTypeface.loadCustomTypeface(draft)
    }

    /**
     * Main-menu screen for a feature. dirty gathers change bits: 4 or 2 from composer.d on the
     * feature's ordinal, and 32 or 16 from composer.h on this, each added only when the caller's
     * changed does not already carry them. With changed = 0 and both checks false, dirty is 2 or
     * 16 = 18, so (dirty and 0x13) != 18 is false and composer.N gets false. When N returns false
     * the body is skipped through composer.Q. Otherwise it draws RenderHeader, then sets expanded,
     * sets the active feature and calls update, in that order, on each run.
     */
    fun RenderFeatureItem(feature: ViewWrapper, composer: r_2, changed: Int) {
        val context = flag1 as EditorViewModel
        composer.Y(-1352927090)
        var dirty = if ((changed and 6) == 0) {
            (if (composer.d(feature.ordinal)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(this)) 32 else 16)
        }
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            // dirty shr 3 and 0xe moves this instance's bits (32 or 16) down into the 4/2 slot
            // that RenderHeader's changed uses: dirty 0x24 gives 0x4 and dirty 0x12 gives 0x2.
            RenderHeader(dirty shr 3 and 0xe, composer)
            context.setExpanded(true)
            context.setActiveFeature(feature)
            context.update()
        } else {
            composer.Q()
        }
        // Whichever branch ran, the method ends by storing a FeatureScreenLambda built from this,
        // the feature, changed and mode 3 into the d of the scope that composer.r returns, when
        // there is one. The other composables here close the same way, each with its own class and
        // mode number.
        val scope = composer.r()
        if (scope != null) {
            scope.d = FeatureScreenLambda(this, feature, changed, 3)
        }
    }

    /**
     * Walks up a chain through flag1. It returns true when flag2 equals u2, or when the
     * EditorContext in flag1 answers true for u2, and false once a level has a null flag1. The
     * recursion depth equals the chain length, and every level needs a non-null u_2 in flag2
     * (cache), or the cast throws before any comparison is made.
     */
    fun isSameOrChildOf(u2: u_2): Boolean {
        if ((flag2 as u_2) != u2) {
            val parent = flag1 as EditorContext?
            if (parent == null || !parent.isSameOrChildOf(u2)) {
                return false
            }
        }
        return true
    }

    /**
     * Logs feature_view_open_event with the feature's name, collapses and resets the view model,
     * and then shows a SheetHost with three callbacks (EditorCallbackLambda modes 15, 16 and 17).
     * Each callback is read from the composer slot and rebuilt only when composer.h(this) reports
     * a change or the slot still holds the empty marker m_2.a. Runs with the same this therefore
     * pass the same three lambda objects on. Restart mode 13.
     */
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

    /**
     * Kind 8's entry point, which Render picks when kind is 8. flag1 is the onGetActivity function
     * and flag2 the ComposeComponents kit from the kind-8 constructor. The provider is invoked
     * twice, once for bindActivity and once for observeActivity, and must return an Activity both
     * times or the cast throws. The coroutine scope is made once and kept in the composer slot,
     * while the dismiss lambda is rebuilt whenever that scope, the sheet state or this changes.
     * Restart uses PanelRestartLambda mode 3.
     */
    fun RenderBottomSheet(changed: Int, composer: r_2) {
        val activityProvider = flag1 as Function0<*>
        val components = flag2 as ComposeComponents
        composer.Y(1652340804)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            components.bindActivity(activityProvider.invoke() as Activity, composer, 0)
            components.observeActivity(activityProvider.invoke() as Activity, composer, 0)
            val sheetState = c0.J_2.f(null, composer, 6, 2)
            val empty = m_2.a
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

    /**
     * Opens the move, scale and rotate sheet for the selected track. It needs all three processes
     * (POSITION, SCALE and ROTATION) for the track's id, and an empty one makes it fall back.
     * Otherwise it logs, collapses, resets, sets the active feature and disables gestures, in that
     * order, before TransformSheet draws with the three processes cast to their models. The
     * selected track value must be a FileConfigModel for the id lookups.
     */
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
            val drag = stateManager.getProcess(ProcessType.POSITION, (selectedTrack.value as TrackItem).id)
            val scale = stateManager.getProcess(ProcessType.SCALE, (selectedTrack.value as TrackItem).id)
            val rotate = stateManager.getProcess(ProcessType.ROTATION, (selectedTrack.value as TrackItem).id)
            val emptyProcess = EditorDefaults.emptyProcess
            // If any one of the three equals EditorDefaults.emptyProcess, the view model gets
            // selectTrackNotice and switches to ALL. The method then returns after storing restart
            // mode 8, while the normal end stores mode 9, so every path leaves a restart block in
            // place.
            if (drag == emptyProcess || scale == emptyProcess || rotate == emptyProcess) {
                // Nothing to transform on the selected track: fall back to the main toolbar
                context.setNotice(EditorDefaults.selectTrackNotice)
                context.switchFeature(ViewWrapper.ALL)
                val scope = composer.r()
                if (scope != null) {
                    scope.d = FeatureScreenLambda(this, feature, changed, 8)
                }
                return
            }
            val featureName = feature.featureName
            Analytics.logEvent("feature_view_open_event", featureName.value, false)
            context.setExpanded(false)
            context.reset()
            context.setActiveFeature(feature)
            // Gestures are turned off before the sheet appears, and nothing in this method turns
            // them back on.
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
        when (kind) {
            8 -> {
                // holder is the PanelState that the kind-8 constructor builds from the picker view
                // model. Its sheetHost must be a SheetHost and its toolbar a
                // VideoProcessViewModel, or the casts below throw.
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
                    // From here to composer.p(true) the code emits one layout node. If composer.S
                    // is true, a new node is made from the factory through composer.k; otherwise
                    // composer.k0 runs. The measure policy, the local map and the materialized
                    // modifier are then written with f0.b_2.v, and the key hash only when the node
                    // is new or the stored K() differs from keyHash. Everything emitted before
                    // composer.p(true) becomes a child of this node. drawSlider, drawTitle,
                    // composeStateIcon and the other box and row builders repeat the same
                    // sequence.
                    val measurePolicy = F.q.d(r0.c_2.r, false)
                    val keyHash = composer.T.hashCode()
                    val localMap = composer.l()
                    val materialized = r0.a_2.c(composer, modifier)
                    val factory = Q0.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(factory)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
                    f0.b_2.v(Q0.i_2.d, composer, localMap)
                    val setHash = Q0.i_2.f
                    if (composer.S || composer.K() != keyHash) {
                        s2.a_2.q(keyHash, composer, keyHash, setHash)
                    }
                    f0.b_2.v(Q0.i_2.c, composer, materialized)
                    // The two branches open their own composer.W group with different keys, and
                    // composer.p(false) closes whichever one was opened. With no overlay the group
                    // is empty.
                    val overlay = (panelState.sheetHost as SheetHost).overlay as OverlayContent?
                    if (overlay == null) {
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
                    // A fresh kind-10 EditorContext (the ProcessingViewModel and Function0
                    // constructor) is built around the toolbar model on every run of this body,
                    // with PanelCallbackLambda mode 0 as its cancel action. Its RenderPanel takes
                    // the else branch and, through RenderContent, draws drawProgressIndicator only
                    // while the model's isProcessing is true.
                    EditorContext(toolbar, onAction as () -> Unit).RenderPanel(8, composer)
                    // RenderOverlay has an empty body and returns Unit, so this call emits nothing
                    // after the toolbar.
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
                // Every kind other than 8 comes here. changed is passed on with this instance's
                // 4/2 bit, and RenderContent draws kind 10's progress or Content for the other
                // kinds. Restart uses ContentRestartLambda mode 0.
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

    /**
     * Opens the crop sheet on whatever duplicate() returns for the track's CROP process. When that
     * equals emptyProcess, it sets selectTrackNotice, switches to ALL and returns with restart
     * mode 4, as RenderTransformFeature does. Otherwise it logs, collapses and resets, then sets
     * the panel bounds, resizes the player and sets the active feature before CropSheet draws with
     * the rescaled crop model and the canvas size from the visual config.
     */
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

                // The ratio is source size over preview size on each axis. A 1920 by 1080 track
                // shown at 960 by 540 gives (2.0, 2.0), and the edges below are divided by it, so
                // a stored left edge of 400 becomes 200. When the track id is not found in
                // allTracks, the ratio is (1, 1) and the edges keep their values.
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

            if (baseScale == EditorDefaults.emptyProcess) {
                context.setNotice(EditorDefaults.selectTrackNotice)
                context.switchFeature(ViewWrapper.ALL)
                val scope = composer.r()
                if (scope != null) {
                    scope.d = FeatureScreenLambda(this, feature, changed, 4)
                }
                return
            }

            val featureName = feature.featureName
            Analytics.logEvent("feature_view_open_event", featureName.value, false)
            context.setExpanded(false)
            context.reset()

            // The panel bounds are 30% and 65% of the screen height: a screen 2000 high gives
            // (600, 1300).
            val canvasBounds = Pair(ScreenSize.get().height * 0.3f, ScreenSize.get().height * 0.65f)
            val visualConfig = stateManager.visualConfig as VisualConfigModel
            val playerSize = context.playerSize
            // widthRatio is playerViewWidth over the current player width, so the current width
            // times widthRatio comes back to playerViewWidth, truncated by toInt. For example,
            // width 720 with playerViewWidth 1080 gives a ratio of 1.5, and 720 times 1.5 = 1080.
            // Height works the same way, so resizePlayer receives the visual config's player size.
            val heightRatio = visualConfig.playerViewHeight /
                    ((playerSize.get() as Pair<*, *>).second as Number).toFloat()
            val widthRatio = visualConfig.playerViewWidth /
                    ((playerSize.get() as Pair<*, *>).first as Number).toFloat()

            context.setPanelBounds(canvasBounds)
            context.resizePlayer(
                (((playerSize.get() as Pair<*, *>).first as Number).toFloat() * widthRatio).toInt(),
                (((playerSize.get() as Pair<*, *>).second as Number).toFloat() * heightRatio).toInt()
            )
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
    /**
     * Another name for kind; type further down returns the same value.
     */
    val variant: Int get() = kind
    var context: Any?
        get() = scope
        set(value) {
            scope = value
        }
    var slot: Any?
        get() = job
        set(value) {
            job = value
        }
    var target: Any?
        get() = cache
        set(value) {
            cache = value
        }
    var subject: Any?
        get() = contentState
        set(value) {
            contentState = value
        }

    // Cancels the scroll job the last drag launched into slot, if any.
    fun cancelJob() {
        (slot as Job?)?.cancel(null)
    }

    /**
     * Handles one drag step on the timeline for kind 4. context is the coroutine scope, target the
     * TimelineViewModel and subject the EditorViewModel. Nothing happens while isLocked is set.
     * The step is routed by state, in this order: an active tool, a dragged item, plain scrolling
     * or flinging, and then trimming. Each route that launches work calls cancelJob first, so slot
     * holds at most the newest job launched from here.
     */
    fun onDrag(
        dragAmount: Offset,
        position: Offset,
        first: ScrollController,
        second: ScrollController,
        fromFling: Boolean
    ) {
        val scope = context as EditorScope
        val timeline = target as TimelineState
        if (!(subject as EditorViewModel).isLocked.get()) {
            val tool = timeline.activeTool.get()
            val none = AppTheme.noSelection
            // With a clip picked up, the drag only moves it and never scrolls.
            if (tool != none) {
                timeline.updatePointer(position)
                return
            }
            // horizontalDrag is latched only on the first step after dragStarted, and only when
            // that step moves more sideways than vertically and is not part of a fling.
            // dragStarted is cleared right after, so later steps cannot change the decision until
            // something sets dragStarted again.
            if (timeline.dragStarted && abs(dragAmount.x) > abs(dragAmount.y) && !fromFling) {
                timeline.horizontalDrag = true
            }
            timeline.dragStarted = false
            if (timeline.isDraggingItem()) {
                timeline.autoScrolling = true
                // screenWidthDp times the system density gives the width in pixels, e.g. 360 times
                // 3.0 = 1080. The scaled 76 is converted the same way and subtracted from y before
                // dragPosition is updated.
                val screenWidth = TimelineState.screenWidthDp * Resources.getSystem().displayMetrics.density
                val topOffset = AppTheme.scaled(76f) * Resources.getSystem().displayMetrics.density
                timeline.dragPosition.update(Offset(position.x, position.y - topOffset))
                // Scroll the timeline while the dragged item is held near an edge
                if (position.x < 250f) {
                    // The step grows as the finger nears the edge and is capped at 150: x = 50
                    // gives 3500/50 = 70, and x = 10 gives 350, which is cut to 150. A dragged
                    // item gets positive steps at the left edge and negative steps at the right
                    // edge.
                    autoScroll(Offset(min(150f, 3500 / position.x), 0f), first, second)
                    return
                }
                // With a screen width of 1080 this fires beyond x = 830. At x = 1000 the step is
                // -min(150, 3500/80) = -43.75.
                if (position.x > screenWidth - 250) {
                    autoScroll(Offset(-min(150f, 3500 / (screenWidth - position.x)), 0f), first, second)
                    return
                }
                // The vertical checks run only when neither horizontal check returned. Near the
                // top the step is a fixed 28, and beyond the content height plus the scaled 62 it
                // is a fixed -2.
                if (position.y < AppTheme.scaled(104f) * Resources.getSystem().displayMetrics.density) {
                    autoScroll(Offset(0f, 28f), first, second)
                    return
                }
                if (position.y
                    > AppTheme.scaled(62f) * Resources.getSystem().displayMetrics.density + timeline.contentHeight
                ) {
                    autoScroll(Offset(0f, -2f), first, second)
                    return
                }
                // Reached only when the dragged item is away from all four edge zones, so
                // autoScrolling goes back to false.
                timeline.autoScrolling = false
                return
            }
            val trimmingStart = timeline.trimmingStart
            if (!trimmingStart && !timeline.trimmingEnd) {
                // Without the horizontal latch and outside a fling, the drag scrolls vertically by
                // the negated y amount truncated to Int: dragAmount.y = 12.7 scrolls by -12.
                if (!timeline.horizontalDrag && !fromFling) {
                    timeline.scrollBy(-dragAmount.y.toInt())
                    return
                }
                cancelJob()
                // FlingTask is an alias of EdgeScrollTask. Here it is launched on
                // Dispatchers.Main.immediate with mode 1 and the raw drag amount, while the
                // trimming edge scroll below runs in the scope's own context and passes no mode.
                slot = scope.launch(
                    Dispatchers.Main.immediate,
                    block = FlingTask(this, dragAmount, first, second, null, 1)
                )
                return
            }
            // While trimming, only keep going once a handle has been dragged past its bound
            if (!(trimmingStart && dragAmount.x < 0f
                        && position.x <= (timeline.startHandle.second as Offset).x)
            ) {
                // Trimming continues in only four cases: the start handle dragged left to or
                // beyond startHandle.second, the start handle dragged right at least the scaled 30
                // past startHandle.first, the end handle dragged left at least the scaled 30
                // before endHandle.second, or the end handle dragged right to or beyond
                // endHandle.first. Every other trimming step returns here without effect.
                val pastStart = timeline.trimmingStart && dragAmount.x > 0f
                        && position.x >= AppTheme.scaled(30f) * Resources.getSystem().displayMetrics.density +
                        (timeline.startHandle.first as Offset).x
                if (!pastStart) {
                    val pastEnd = (timeline.trimmingEnd && dragAmount.x < 0f
                            && position.x <= (timeline.endHandle.second as Offset).x
                            - AppTheme.scaled(30f) * Resources.getSystem().displayMetrics.density)
                            || (timeline.trimmingEnd && dragAmount.x > 0f
                            && position.x >= (timeline.endHandle.first as Offset).x)
                    if (!pastEnd) {
                        return
                    }
                }
            }
            // Sideways steps smaller than 1 pixel do nothing further, so a purely vertical
            // trimming drag changes neither scroll nor range.
            if (!(abs(dragAmount.x) < 1f)) {
                val screenWidth = TimelineState.screenWidthDp * Resources.getSystem().displayMetrics.density
                // During trimming the edge steps have the opposite signs to the dragged-item case:
                // x = 50 gives -70 at the left edge, and the right edge gives positive steps.
                // edgeScrolling stays true while a handle sits in an edge zone.
                if (position.x < 250f) {
                    timeline.edgeScrolling = true
                    val step = Offset(-min(150f, 3500 / position.x), 0f)
                    cancelJob()
                    slot = scope.launch(block = EdgeScrollTask(this, step, first, second, null))
                    return
                }
                if (position.x > screenWidth - 250) {
                    timeline.edgeScrolling = true
                    val step = Offset(min(150f, 3500 / (screenWidth - position.x)), 0f)
                    cancelJob()
                    slot = scope.launch(block = EdgeScrollTask(this, step, first, second, null))
                    return
                }
                timeline.edgeScrolling = false
                // Away from both edges, scrollTargetFor passes the drag to seekRange, which
                // resizes the selection and returns the width it moved. This runs before the
                // selection check, so the range changes even when no SnapTask is launched for it.
                val scrollTarget = scrollTargetFor(dragAmount)
                if (timeline.selectedClip.value != none) {
                    cancelJob()
                    slot = scope.launch(block = SnapTask(this, scrollTarget, first, null))
                }
            }
        }
    }

    /**
     * refresh runs on every composition of this panel, before the four EditorAction callbacks
     * (modes 0 to 3) are read. Each callback is kept by remember(this) until this instance
     * changes.
     */
    @Composable
    fun ToolsPanel(view: EditorFeatureView) {
        (subject as EditorViewModel).refresh()
        val onFirst = remember(this) { EditorAction(this, 0) }
        val onSecond = remember(this) { EditorAction(this, 1) }
        val onThird = remember(this) { EditorAction(this, 2) }
        val onFourth = remember(this) { EditorAction(this, 3) }
        val viewModel = subject as EditorViewModel
        FeaturePanel(onFirst, onSecond, onThird, onFourth, viewModel).Content(view)
    }

    /**
     * openFeature and hideToolbar run as part of composing the sheet, so they run again on every
     * recomposition. The one callback is EditorAction mode 9.
     */
    @Composable
    fun AdjustmentSheet(view: EditorFeatureView) {
        val viewModel = subject as EditorViewModel
        viewModel.openFeature(view)
        viewModel.hideToolbar()
        val onAction = remember(this) { EditorAction(this, 9) }
        ToolSheet(onAction, viewModel).Show()
    }

    /**
     * Acts only on a non-null player that is playing. It pauses the player, pushes one last
     * progress value through reportProgress, and then removes the ticker held in slot from the
     * Handler in context. A null or already paused player leaves the ticker in place.
     */
    fun pause() {
        val player = subject as MediaPlayer?
        if (player != null && player.isPlaying) {
            player.pause()
            reportProgress()
            (slot as ProgressTicker?)?.let { (context as Handler).removeCallbacks(it) }
        }
    }

    @Composable
    fun TrackedPanel(view: EditorFeatureView) {
        val name = view.featureName
        EventLogger.logEvent("feature_view_open_event", name.value, false)
        val viewModel = subject as EditorViewModel
        val onFirst = remember(this) { EditorAction(this, 13) }
        val onSecond = remember(this) { EditorAction(this, 14) }
        FeaturePanel(viewModel, onFirst, onSecond).Content(view)
    }

    /**
     * MediaPlayer reports milliseconds, and both values are multiplied by 1000 before they reach
     * the listener: 2500 ms of 60000 becomes (2,500,000, 60,000,000). A duration of 0 or below
     * skips the call, as does a null player or a null listener in target.
     */
    fun reportProgress() {
        val player = subject as MediaPlayer?
        if (player != null) {
            val position = player.currentPosition.toLong()
            val unit = 1000L
            val positionUs = position * unit
            val durationUs = player.duration * unit
            if (durationUs > 0L) {
                val listener = target as ProgressListener?
                if (listener != null) {
                    listener.onProgress(positionUs, durationUs)
                }
            }
        }
    }

    @Composable
    fun InfoPanel(view: EditorFeatureView) {
        val viewModel = subject as EditorViewModel
        viewModel.openFeature(view)
        viewModel.hideToolbar()
        InfoSheet(viewModel).Content()
    }

    /**
     * Draws the ring and its percentage text in one centred box. The text truncates: progress
     * 0.456 shows "45%" and 1.0 shows "100%".
     */
    @Composable
    fun ProgressIndicator(
        progress: Float,
        size: Int = 80,
        strokeWidth: Float = 8f,
        color: Color = AppTheme.colors.accent
    ) {
        Box(modifier = Modifier.fillMaxSize(1f), contentAlignment = Alignment.Center) {
            // strokeWidth is captured when the ArcDrawer is built, and the drawer is rebuilt only
            // when progress or color changes.
            val onDraw = remember(progress, color) { ArcDrawer(strokeWidth, progress, 0, color) }
            Canvas(modifier = Modifier.size(size.dp), onDraw = onDraw)
            // context (scope) must be the ComposeComponents kit, as the kind-10 constructor stores
            // there.
            val renderer = context as LabelRenderer
            val text = "${(100 * progress).toInt()}%"
            renderer.Label(TextSpec(text, AppTypography.caption, AppTheme.colors.text))
        }
    }

    @Composable
    fun CompactPanel(view: EditorFeatureView) {
        val viewModel = subject as EditorViewModel
        viewModel.openFeature(view)
        viewModel.hideToolbar()
        val onAction = remember(this) { EditorAction(this, 8) }
        FeaturePanel(onAction, viewModel).Compact()
    }

    /**
     * A fast check without the lock is followed by the same check under the Mutex. A caller that
     * arrives while initialize runs waits on the lock and then finds the deferred completed, so
     * initialize runs once per instance. If initialize throws, withLock releases the lock without
     * completing the deferred, and the next caller runs it again. Here subject (contentState) is
     * read as the Mutex and target (cache) as the deferred, both filled by kind 25's constructor.
     */
    suspend fun ensureInitialized() {
        if ((target as CompletableDeferred<Unit>).isCompleted) {
            return
        }
        (subject as Mutex).withLock {
            // Checked again under the lock so the work runs only once
            if (!(target as CompletableDeferred<Unit>).isCompleted) {
                initialize()
                (target as CompletableDeferred<Unit>).complete(Unit)
            }
        }
    }

    /**
     * Playback is hidden first, then the feature opens and the toolbar hides, and the open event
     * is logged before the sheet draws. Selections go to EditorValueAction mode 1, remembered per
     * instance. configHolder's value must be a VisualConfigModel.
     */
    @Composable
    fun CanvasRatioSheet(view: EditorFeatureView) {
        val viewModel = subject as EditorViewModel
        viewModel.setPlaybackVisible(false)
        viewModel.openFeature(view)
        viewModel.hideToolbar()
        val name = view.featureName
        EventLogger.logEvent("feature_view_open_event", name.value, false)
        val onRatioSelected = remember(this) { EditorValueAction(this, 1) }
        val holder = viewModel.configHolder
        // An id of -1 means no ratio has been chosen yet
        val ratio = if ((holder.value as VisualConfigModel).canvasRatioModel.ratioId == -1) {
            RatioModel.of(CanvasRatios.defaultRatio)
        } else {
            (holder.value as VisualConfigModel).canvasRatioModel
        }
        ToolSheet(onRatioSelected, viewModel, ratio).Show()
    }
    /**
     * The four storage slots behind all the property aliases, each typed by kind. scope holds, for
     * example, kind 4's coroutine scope, kind 28's SoundEditorViewModel, kind 10's component kit,
     * or the main-looper Handler of the default int-constructor branch.
     */
    @JvmField
    var scope: Any? = null

    /**
     * Holds, among others, the default branch's playback ticker, the last drag or timed job for
     * kind 4, kind 20's kind-21 request, kind 19's ViewPager2 and kind 28's component kit.
     */
    @JvmField
    var job: Any? = null

    /**
     * Holds, among others, kind 4's TimelineViewModel, kind 10's cancel action, a kind-21
     * request's permission array, kind 24's watermark draft, and the pointer-dispatch state that
     * onPointerEvent compares and resets.
     */
    @JvmField
    var cache: Any? = null

    /** The editor's view model, under the name app/editor3's pieces (EditorOptionHandler, FeatureRowBuilder, ModelGetter) read it by. */
    @JvmField
    var viewModel: Any? = null

    /**
     * A computed property over the viewModel field, so contentState, flag1, subject, fourth and
     * source all read and write that one field.
     */
    var contentState: Any?
        get() = viewModel
        set(value) {
            viewModel = value
        }

    /**
     * The change bits and restart follow RenderFeatureItem's scheme, with StepDispatcher mode 2 at
     * the end. The three toggles are written on each run of the body. The four ModelGetter
     * callbacks (modes 4 to 7) are rebuilt whenever this changes. The WatermarkPanel is rebuilt
     * when composer.d reports that the feature ordinal changed, or when the slot is still empty.
     */
    fun renderFeatureOptions(selectedFeature: ViewWrapper, composer: r_2, changed: Int) {
        val editorViewModel: EditorViewModel = contentState as EditorViewModel
        composer.Y(785147460)
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.d(selectedFeature.ordinal)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(this)) 32 else 16)
        }
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            // STICKER sets tracking, trim-pending and fade to (false, false, true), and any other
            // feature to (false, true, false).
            if (selectedFeature == ViewWrapper.STICKER) {
                editorViewModel.isTracking.c(false)
                editorViewModel.isTrimPending.c(false)
                editorViewModel.isFadeActive.c(true)
            } else {
                editorViewModel.isTracking.c(false)
                editorViewModel.isTrimPending.c(true)
                editorViewModel.isFadeActive.c(false)
            }
            val subFeature = editorViewModel
            val empty = m_2.a

            val changedThis1 = composer.h(this)
            var param1Offset = composer.K()
            if (changedThis1 || param1Offset === empty) {
                param1Offset = ModelGetter(this, 4)
                composer.h0(param1Offset)
            }
            val changedThis2 = composer.h(this)
            var param2Offset = composer.K()
            if (changedThis2 || param2Offset === empty) {
                param2Offset = ModelGetter(this, 5)
                composer.h0(param2Offset)
            }
            val changedThis3 = composer.h(this)
            var param3Offset = composer.K()
            if (changedThis3 || param3Offset === empty) {
                param3Offset = ModelGetter(this, 6)
                composer.h0(param3Offset)
            }
            val changedThis4 = composer.h(this)
            var param4Offset = composer.K()
            if (changedThis4 || param4Offset === empty) {
                param4Offset = ModelGetter(this, 7)
                composer.h0(param4Offset)
            }

            // The panel (and its presenter, which adds the new text) is made once per feature opened, as a remembered view model is.
            val featureChanged = composer.d(selectedFeature.ordinal)
            var panel = composer.K()
            if (featureChanged || panel === empty) {
                panel = WatermarkPanel(
                selectedFeature,
                subFeature,
                param1Offset as Ia.a_2,
                param2Offset as Ia.a_2,
                param3Offset as Ia.a_2,
                param4Offset as Ia.a_2
            )
                composer.h0(panel)
            }
            (panel as WatermarkPanel).renderContent(0, composer)
        } else {
            composer.Q()
        }
        val updateScope = composer.r()
        if (updateScope != null) {
            updateScope.d = StepDispatcher(this, selectedFeature, changed, 2)
        }
    }

    /**
     * Kind 24 keeps a fixed order: the draft (cache) is written first, the flow in job then emits
     * the same state, and the EditorViewModel in contentState is told last, which is the same
     * draft, flow and view-model order that setEnabled uses.
     */
    fun applyPlaybackState(playbackState: PlaybackState) {
        val draft = cache as WatermarkDraftModel
        draft.state = playbackState
        (job as fc.W_2).h(null, playbackState)
        (contentState as EditorViewModel).updateOverlays()
    }

    /**
     * Order within the body: log, set the feature view, turn snapping off, reset toggles, show
     * controls, and then draw the effects panel of a new EditorPanelHolder around the view model.
     * Restart mode 14.
     */
    fun renderFeatureOpened(selectedFeature: ViewWrapper, composer: r_2, changed: Int) {
        val editorViewModel: EditorViewModel = contentState as EditorViewModel
        composer.Y(1483282253)
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.d(selectedFeature.ordinal)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(this)) 32 else 16)
        }
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            val featureName = selectedFeature.featureName
            DebugFlags.logEvent("feature_view_open_event", featureName.value, false)
            editorViewModel.setFeatureView(selectedFeature)
            editorViewModel.setSnapEnabled(false)
            editorViewModel.resetToggles()
            editorViewModel.showControls()
            EditorPanelHolder(editorViewModel).drawEffectsPanel(0, composer)
        } else {
            composer.Q()
        }
        val updateScope = composer.r()
        if (updateScope != null) {
            updateScope.d = StepDispatcher(this, selectedFeature, changed, 14)
        }
    }

    /**
     * Chooses the asset by mediaType ordinal: 0 and 2 share the video icon, 1 gets the audio icon,
     * and any other ordinal throws O2.c_2(0). PHOTO gets the tint y0.s_2.k and every other type
     * the palette's iconTint. Here the first change bit comes from composer.h on the item itself
     * rather than an ordinal, and cache must be the component kit.
     */
    fun renderMediaThumbnail(mediaItem: MediaItem, composer: r_2, changed: Int) {
        composer.Y(1509997421)
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.h(mediaItem)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(this)) 32 else 16)
        }
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            val namingStrategy: AssetImageRenderer = cache as AssetImageRenderer
            val mediaType = mediaItem.mediaType

            namingStrategy.render(
                when (mediaType.ordinal) {
                    0 -> "ic_media_video.png"
                    1 -> "ic_media_audio.png"
                    2 -> "ic_media_video.png"
                    else -> throw O2.c_2(0)
                },
                androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.c_2.c(r0.o_2.r, 1.0f),
                    Dimens.iconPadding
                ),
                if (mediaItem.mediaType == MediaType.PHOTO) {
                    y0.s_2.k
                } else {
                    AppColors.palette.iconTint
                },
                composer,
                0,
                0
            )
        } else {
            composer.Q()
        }
        val updateScope = composer.r()
        if (updateScope != null) {
            updateScope.d = MediaThumbnailRecompose(this, mediaItem, changed, 1)
        }
    }

    /**
     * Logs and resets toggles, then builds the transition panel from the view model's
     * canvasRatioPair. maxDuration is the smaller of the two models' timeline durations, and the
     * panel is built anew on every run of the body. Restart mode 16.
     */
    fun renderTimelineRange(selectedFeature: ViewWrapper, composer: r_2, changed: Int) {
        val editorViewModel: EditorViewModel = contentState as EditorViewModel
        composer.Y(906469926)
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.d(selectedFeature.ordinal)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(this)) 32 else 16)
        }
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            val featureName = selectedFeature.featureName
            DebugFlags.logEvent("feature_view_open_event", featureName.value, false)
            editorViewModel.resetToggles()

            val (leftVM, rightVM) = editorViewModel.canvasRatioPair
            val maxDuration =
                min(leftVM.getTimelineDuration(), rightVM.getTimelineDuration())

            val transition = leftVM.transition
            if (transition.transitionType == TransitionType.NONE) {
                // With no transition type yet, the duration becomes half the shorter timeline,
                // capped at 400000: durations 600000 and 3000000 give 300000, while 5000000 and
                // 9000000 give 400000. A transition that already has a type keeps its duration.
                val halfDuration = maxDuration / 2
                TransitionProcessModel(15, null, null)
                val transitionDuration = min(halfDuration, 400000L)
                transition.transitionDuration = transitionDuration
            }
            val param1Fileconfigmodel: String = leftVM.label
            val endTime = leftVM.endTime
            val currentTransition = leftVM.transition
            // The panel's position is the left model's endTime plus half the transition duration:
            // endTime 2000000 with a duration of 400000 gives 2200000.
            val param2Fileconfigmodel: Long = currentTransition.transitionDuration / 2 + endTime
            val param4Fileconfigmodel: EditorViewModel = contentState as EditorViewModel

            WatermarkPanel(
                param1Fileconfigmodel,
                param2Fileconfigmodel,
                maxDuration,
                currentTransition,
                param4Fileconfigmodel
            )
                .renderWatermarkOptions(0, composer)
        } else {
            composer.Q()
        }
        val updateScope = composer.r()
        if (updateScope != null) {
            updateScope.d = StepDispatcher(this, selectedFeature, changed, 16)
        }
    }

    /**
     * Used by kind 20: contentState is the Activity and job the kind-21 request, whose
     * contentState must hold the type string, or an UninitializedPropertyAccessException is
     * thrown. Title and message are string resources chosen by type. For NEED_ALL_PERMISSION with
     * POST_NOTIFICATIONS granted, the texts match NEED_STORAGE_PERMISSION. Without that grant, and
     * for any type not listed (NEED_NOTIFICATION_PERMISSION included), the texts come from the
     * last else branches.
     */
    fun showPermissionDialog(canOpenSettings: Boolean) {
        val act = contentState as Activity
        val permissionOwner = job as EditorContext
        val needPermissionTypeForCurrentScreen = permissionOwner.contentState as String?
            ?: throw UninitializedPropertyAccessException("needPermissionTypeForCurrentScreen")

        val title =
            if (needPermissionTypeForCurrentScreen == "NEED_STORAGE_PERMISSION" ||
                needPermissionTypeForCurrentScreen == "NEED_AUDIO_PERMISSION" ||
                needPermissionTypeForCurrentScreen == "NEED_VIDEO_PERMISSION" ||
                needPermissionTypeForCurrentScreen == "NEED_IMAGE_PERMISSION"
            ) {
                act.getString(2131886474)
            } else if (needPermissionTypeForCurrentScreen ==
                "NEED_ALL_PERMISSION"
            ) {
                if (C1.c_2.checkSelfPermission(
                        act,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    act.getString(2131886222)
                } else {
                    act.getString(2131886474)
                }
            } else {
                act.getString(2131886222)
            }
        val dialogMsg =
            if (needPermissionTypeForCurrentScreen == "NEED_STORAGE_PERMISSION") {
                act.getString(2131886460)
            } else if (needPermissionTypeForCurrentScreen == "NEED_AUDIO_PERMISSION") {
                act.getString(2131886451)
            } else if (needPermissionTypeForCurrentScreen == "NEED_IMAGE_PERMISSION" ||
                needPermissionTypeForCurrentScreen == "NEED_VIDEO_PERMISSION"
            ) {
                act.getString(2131886461)
            } else if (needPermissionTypeForCurrentScreen ==
                "NEED_ALL_PERMISSION"
            ) {
                if (C1.c_2.checkSelfPermission(
                        act,
                        Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    act.getString(2131886431)
                } else {
                    act.getString(2131886460)
                }
            } else {
                act.getString(2131886431)
            }

        val clickListener =
            PermissionDialogClickListener(canOpenSettings, this)

        val layoutInflater = LayoutInflater.from(act)
        val dialogView = layoutInflater.inflate(2131558524, null, false)
        val builder = B3.A_2(act, 2131951935)
        val tvTitle: TextView? = dialogView.findViewById(2131362366)
        val tvNegativeBtn: TextView? = dialogView.findViewById(2131362379)
        if (tvNegativeBtn != null) {
            tvNegativeBtn.text = title
        }
        if (tvTitle != null) {
            tvTitle.text = dialogMsg
        }
        val alertParams = builder.t as i.d_2
        alertParams.j = dialogView
        alertParams.f = false
        val dialog = builder.j()
        // Click handling is attached when the dialog shows, through a PermissionDialogShowListener
        // that holds both the click listener and the dialog itself.
        dialog.setOnShowListener(
            PermissionDialogShowListener(
                clickListener,
                dialog,
            )
        )
        // The dialog is built in every case but shown only while the Activity is neither finishing
        // nor destroyed, since such an Activity has no window left to hold it.
        if (!act.isFinishing && !act.isDestroyed) {
            dialog.show()
        }
    }

    /**
     * Order within the body: log, turn snapping off, stop tracking, set the feature view, and then
     * read the volume list from the project config (which must be a VisualConfigModel) for a new
     * AnnotationLoader. The value must be an ArrayList for the cast to pass. Restart mode 15.
     */
    fun renderVolumeControls(selectedFeature: ViewWrapper, composer: r_2, changed: Int) {
        val editorViewModel: EditorViewModel = contentState as EditorViewModel
        composer.Y(394869419)
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.d(selectedFeature.ordinal)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(this)) 32 else 16)
        }
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            val featureName = selectedFeature.featureName
            DebugFlags.logEvent("feature_view_open_event", featureName.value, false)

            editorViewModel.setSnapEnabled(false)
            editorViewModel.isTracking.c(false)
            editorViewModel.setFeatureView(selectedFeature)

            val volumeList =
                ((editorViewModel.projectState.config as VisualConfigModel)
                    .getVolumeList())

            // The volume panel is AnnotationLoader's (listener, volumeList) form (its variant 8).
            @Suppress("UNCHECKED_CAST")
            AnnotationLoader(
                editorViewModel,
                volumeList as ArrayList<Any?>,
            ).render(0, composer)
        } else {
            composer.Q()
        }
        val updateScope = composer.r()
        if (updateScope != null) {
            updateScope.d = StepDispatcher(this, selectedFeature, changed, 15)
        }
    }

    /**
     * stop and release are each guarded on their own, so an IllegalStateException from stop does
     * not prevent release. A null player skips both steps, but the later lines run anyway.
     */
    fun releasePlayer() {
        (contentState as MediaPlayer?)?.apply {
            try {
                if (isPlaying) {
                    stop()
                }
            } catch (e: IllegalStateException) {
                //no-op
            }
            try {
                release()
            } catch (e: IllegalStateException) {
                //no-op
            }
        }
        // After the player is cleared, the ticker in job is removed from the Handler in scope.
        // This runs even when no player was present, and needs a Handler in scope and a non-null
        // ticker in job.
        contentState = null
        (scope as Handler).removeCallbacks(job as PlaybackTicker)
    }

    /**
     * The focus requester, its effect and the ClickActions(12) click handler are each created
     * once, with no key, for the life of this call site. The effect runs under the fixed key
     * ua.y_2.a. The field shows the panel's annotationType state read from cache, which must be a
     * WatermarkPanel. Edits go to EditorOptionHandler mode 1, which is rebuilt when this changes.
     */
    fun renderLabel(changed: Int, composer: r_2) {
        composer.Y(-1066228324)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val labelState = com.bumptech.glide.c_2.C(
                (cache as WatermarkPanel).annotationType as O3.a_2,
                composer
            )
            val empty = m_2.a
            var focusRequester = composer.K()
            if (focusRequester === empty) {
                focusRequester = w0.o_2()
                composer.h0(focusRequester)
            }
            focusRequester as w0.o_2
            var focusEffect = composer.K()
            if (focusEffect === empty) {
                focusEffect = FocusRequestEffect(focusRequester, null, 2)
                composer.h0(focusEffect)
            }
            f0.b_2.e(focusEffect as Ia.n_2, composer, ua.y_2.a)
            val labelText = labelState.value as String
            var onClick = composer.K()
            if (onClick === empty) {
                onClick = ClickActions(12)
                composer.h0(onClick)
            }
            val fieldModifier = androidx.compose.ui.focus.a_2.a(
                androidx.compose.foundation.a_2.d(r0.o_2.r, null, onClick as Ia.a_2, 15),
                focusRequester
            )
            val colors = AppDefaults.defaultLocale
            val separatorColor = colors.separatorPrimary
            val contentColor = colors.contentDefaultPrimary
            val fieldColors = Y.i1_2.c(contentColor, contentColor, separatorColor, composer, 2097110)
            val changedThis = composer.h(this)
            var onValueChange = composer.K()
            if (changedThis || onValueChange === empty) {
                onValueChange = EditorOptionHandler(this, 1)
                composer.h0(onValueChange)
            }
            Y.t1_2.a(
                labelText,
                onValueChange as Ia.k,
                fieldModifier,
                false,
                null,
                ComposeLambdaCache.fieldLabel,
                null,
                null,
                null,
                2,
                0,
                null,
                fieldColors,
                composer,
                12582912,
                196608,
                491384
            )
        } else {
            composer.Q()
        }
        val updateScope = composer.r()
        if (updateScope != null) {
            updateScope.d = PanelRestartLambda(this, changed, 2)
        }
    }

    /**
     * Acts only when cache reads Dispatching. In that case the event goes to K0.t_2.f with
     * coords.R(0L), an Ab.l_2 over the filter in job, and true. contentState must then hold the
     * coordinates, or an IllegalStateException is thrown. Afterwards cache is NotDispatching in
     * every case, so a repeated call does nothing until something sets Dispatching again.
     */
    fun onPointerEvent(pointerEvent: K0.m_2) {
        if ((cache as K0.A_2?) == K0.A_2.Dispatching) {
            val coords = contentState as O0.x_2?
                ?: throw IllegalStateException("layoutCoordinates not set")
            K0.t_2.f(
                pointerEvent,
                coords.R(0L),
                Ab.l_2(job as K0.B_2, 7),
                true,
            )
        }
        cache = K0.A_2.NotDispatching
    }

    /**
     * A full-width box, its height set from scaleDp(20) and its padding from scaleDp(4), holds the
     * fixed hint text in boldSmall and the tertiary content colour. job must be the
     * ComposeComponents kit, as the kind-28 constructor stores there. Restart uses HintRecompose
     * mode 4.
     */
    fun renderDragHint(changed: Int, composer: r_2) {
        composer.Y(1919605121)
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = (if (composer.h(this)) 4 else 2) or changed
        }
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val hintHeight = AppDefaults.scaleDp(20.0f)
            val hintModifier = androidx.compose.foundation.layout.a_2.o(
                androidx.compose.foundation.layout.c_2.d(
                    androidx.compose.foundation.layout.c_2.e(r0.o_2.r, hintHeight),
                    1.0f
                ),
                0.0f,
                AppDefaults.scaleDp(4.0f),
                1
            )
            // Box layout node holding the hint text
            val measurePolicy = F.q.d(r0.a_2.c, false)
            val hashCode = composer.T.hashCode()
            val localMap = composer.l()
            val materializedModifier = r0.a_2.c(composer, hintModifier)
            val nodeFactory = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
            f0.b_2.v(Q0.i_2.d, composer, localMap)
            val setCompositeKeyHash = Q0.i_2.f
            if (composer.S || composer.K() != hashCode) {
                s2.a_2.q(hashCode, composer, hashCode, setCompositeKeyHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, materializedModifier)

            val actionButtonHost = job as ActionButtonHost
            val textColor = AppDefaults.defaultLocale.contentDefaultTertiary
            val textStyle = TextStyles.boldSmall
            actionButtonHost.renderText(
                TextSpec("Drag to listen out the sound", textStyle, textColor, null, null, null, 504),
                false,
                null,
                composer,
                0,
                6
            )
            composer.p(true)
        } else {
            composer.Q()
        }
        val updateScope = composer.r()
        if (updateScope != null) {
            updateScope.d = HintRecompose(this, changed, 4)
        }
    }

    /**
     * Rebuilds the entry list in scope and the holder list in job from a new configuration list.
     * contentState is the asset manager handed to C3.a_2.A. It runs in three passes: match each
     * configuration to an existing or new entry, tear down active entries whose key has gone, and
     * then rebuild both lists in configuration order, moving each active entry to its requested
     * state.
     */
    fun updateConfigurations(configurations: ArrayList<M3.l_2>) {
        val audioAssetManager = contentState as L9.c_2
        val renderers = scope as ArrayList<M3.c_2>
        val uniqueKeys = configurations.mapTo(HashSet()) { it.a }
        // Keys must be distinct. Keys [a, b, a] give a set of 2 against 3 configurations, and
        // check throws IllegalStateException before any entry is changed.
        check(uniqueKeys.size == configurations.size) { "Configurations must be unique" }

        // Existing entries are looked up by the key their b() returns. If two stored entries share
        // a key, only the later one stays in this map.
        val rendererMap = renderers.associateBy { it.b() }

        // Pair each configuration with an existing or newly created entry
        val tracks =
            configurations.map { config ->
                val key = config.a
                // The key also serves as the first argument to C3.a_2.A and M3.b_2, so every
                // created entry carries its configuration's key.
                val shouldKeepAudio = config.a
                val state = config.b
                when (val renderer = rendererMap[key]) {
                    is M3.a_2 -> Pair(renderer, state)

                    is M3.b_2 -> {
                        // For a stored M3.b_2, ordinal 0 keeps it as it is. Ordinals 1 and 2 both
                        // build a new entry with C3.a_2.A, passing the old entry's b and mode 4,
                        // then call a.a_2.p on the new entry's c. Any other ordinal throws.
                        when (state.ordinal) {
                            0 -> Pair(renderer, state)

                            1 -> {
                                val created = C3.a_2.A(audioAssetManager, shouldKeepAudio, renderer.b, 4)
                                a.a_2.p(created.c)
                                Pair(created, state)
                            }

                            2 -> {
                                val created = C3.a_2.A(audioAssetManager, shouldKeepAudio, renderer.b, 4)
                                a.a_2.p(created.c)
                                Pair(created, state)
                            }

                            else -> throw O2.c_2(0)
                        }
                    }

                    // For a key not seen before, ordinal 0 makes a bare M3.b_2 with null as its
                    // second value. Ordinals 1 and 2 create an entry through C3.a_2.A with null
                    // and mode 6, then call a.a_2.p on its c.
                    null ->
                        when (state.ordinal) {
                            0 -> Pair(M3.b_2(shouldKeepAudio, null), state)

                            1 -> {
                                val newTrack = C3.a_2.A(audioAssetManager, shouldKeepAudio, null, 6)
                                a.a_2.p(newTrack.c)
                                Pair(newTrack, state)
                            }

                            2 -> {
                                val newTrack = C3.a_2.A(audioAssetManager, shouldKeepAudio, null, 6)
                                a.a_2.p(newTrack.c)
                                Pair(newTrack, state)
                            }

                            else -> throw O2.c_2(0)
                        }

                    else -> throw O2.c_2(0)
                }
            }

        // Destroy active entries that are no longer in the new configuration
        for (renderer in rendererMap.values) {
            // Active M3.a_2 entries whose key is no longer present are torn down in three steps:
            // f.e(), a.a_2.s on c, then e.b(). M3.b_2 entries are dropped with no call at all.
            val activeEntry = renderer as? M3.a_2
            if (activeEntry == null || uniqueKeys.contains(renderer.b())) {
                continue
            }
            activeEntry.f.e()
            a.a_2.s(activeEntry.c)
            activeEntry.e.b()
        }

        // Both lists are rebuilt from scratch below, in configuration order. The holder list
        // receives only entries whose state ordinal is 1 or 2.
        renderers.clear()
        val audioTrackHolders = (job as M3.i_2).a
        audioTrackHolders.clear()

        for ((audioTrack, state) in tracks) {
            var entry: M3.c_2 = audioTrack
            if (audioTrack is M3.a_2) {
                when (state.ordinal) {
                    0 -> {
                        // State 0 on an active entry first saves d.K(), then tears the entry down
                        // with the same three calls as above, and replaces it in the list with an
                        // M3.b_2 carrying its key and that saved value.
                        val savedState = audioTrack.d.K()
                        audioTrack.f.e()
                        a.a_2.s(audioTrack.c)
                        audioTrack.e.b()
                        entry = M3.b_2(audioTrack.a, savedState)
                    }

                    1 -> {
                        audioTrackHolders.add(audioTrack)
                        // State 1 calls f.e() and a.a_2.X only when c.s is not already
                        // R3.c_2.CREATED. State 2 calls f.d() and a.a_2.T only when c.s is not
                        // already RESUMED. Applying the same configuration twice therefore makes
                        // no second round of calls for entries already in place.
                        if (audioTrack.c.s != R3.c_2.CREATED) {
                            audioTrack.f.e()
                            a.a_2.X(audioTrack.c)
                        }
                    }

                    2 -> {
                        audioTrackHolders.add(audioTrack)
                        if (audioTrack.c.s != R3.c_2.RESUMED) {
                            audioTrack.f.d()
                            a.a_2.T(audioTrack.c)
                        }
                    }

                    else -> throw O2.c_2(0)
                }
            } else if (audioTrack !is M3.b_2) {
                throw O2.c_2(0)
            }
            renderers.add(entry)
        }
    }
    /**
     * The four slots are untyped, and each method casts them to its own types, so a slot holding
     * another type throws ClassCastException when that method runs. drawSlider needs first as
     * ProgressModel. drawProgressPercentPlaceholder also needs second as RenderTitle.
     * updateAccessibilityActions needs second as ViewPager2, third and fourth as its page commands (A.d_2, W2.k).
     * drawProgressIndicator needs first as RenderTitle and fourth as VideoProcessViewModel. The search
     * icon and label need third as UiComponents.
     */
    var first: Any?
        get() = scope
        set(value) {
            scope = value
        }

    var second: Any?
        get() = job
        set(value) {
            job = value
        }

    var third: Any?
        get() = cache
        set(value) {
            cache = value
        }

    var fourth: Any?
        get() = contentState
        set(value) {
            contentState = value
        }

    /** Renders a seek bar styled with the app palette. */
    fun drawSlider(changed: Int, composer: r_2) {
        // Kind 28 reaches this through the sound row's footer. There first is the
        // SoundEditorViewModel and second the ComposeComponents kit. The slider shows the progress
        // value taken from W.d_2.i on the model's progress, and that value must be a Number.
        composer.Y(806997220)
        val dirty = if ((changed and 6) == 0) {
            (if (composer.h(this)) 4 else 2) or changed
        } else {
            changed
        }
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val progressState = W.d_2.i((first as ProgressModel).progress, composer, 0)
            val companion = o_2.r
            val boxModifier = androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.c_2.d(companion, 1.0f), 28.0f)
            val measurePolicy = F.q.d(r0.c_2.v, false)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = r0.a_2.c(composer, boxModifier)
            val nodeFactory = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
            f0.b_2.v(Q0.i_2.d, composer, localMap)
            val setKeyHash = Q0.i_2.f
            if (composer.S || composer.K() != compositeKeyHash) {
                s2.a_2.q(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, materialized)
            val floatValue = (progressState.value as Number).toFloat()
            val sliderModifier = androidx.compose.foundation.layout.c_2.d(companion, 1.0f)
            val palette = AppDefaults.palette
            // Compiled form: the colours as their packed values (16 is Color.Unspecified).
            val thumbColor = palette.primary.value.toLong()
            val trackColor = palette.secondary.value.toLong()
            val unspecified = y0.s_2.l
            val defaults = m0_2.d(composer.j(c0.f_2.a) as c0.d_2)
            // A colour equal to 16L falls back to the slider defaults.
            val sliderColors = g0_2(
                    if (thumbColor != 16L) thumbColor else defaults.a,
                    if (thumbColor == 16L) defaults.b else thumbColor,
                    if (unspecified != 16L) unspecified else defaults.c,
                    if (trackColor == 16L) defaults.d else trackColor,
                    if (unspecified != 16L) unspecified else defaults.e,
                    if (unspecified != 16L) unspecified else defaults.f,
                    if (unspecified != 16L) unspecified else defaults.g,
                    if (unspecified != 16L) unspecified else defaults.h,
                    if (unspecified != 16L) unspecified else defaults.i,
                    if (unspecified != 16L) unspecified else defaults.j,
            )
            // The slider's range is fixed at 0 to 1. Changes go to S.f_2 mode 14, rebuilt when
            // this changes, while the finish callback A2.h_2(12) is created once and kept.
            val range = Oa.d_2(0.0f, 1.0f)
            val thisChanged = composer.h(this)
            var onValueChange = composer.K()
            val empty = m_2.a
            if (thisChanged || onValueChange == empty) {
                onValueChange = S.f_2(this, 14)
                composer.h0(onValueChange)
            }
            val onValueChangeFunction = onValueChange as Ia.k
            var onValueChangeFinished = composer.K()
            if (onValueChangeFinished == empty) {
                onValueChangeFinished = A2.h_2(12)
                composer.h0(onValueChangeFinished)
            }
            y0_2.b(floatValue, onValueChangeFunction, sliderModifier, false, range,
                    onValueChangeFinished as Ia.a_2, sliderColors, null, composer, 1573248)
            composer.p(true)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = Z6.c_2(this, changed, 1)
        }
    }

    /** Replaces the pager's page actions according to its orientation and layout direction. */
    fun updateAccessibilityActions() {
        val backwardCommand = third as androidx.core.view.accessibility.AccessibilityViewCommand
        val forwardCommand = fourth as androidx.core.view.accessibility.AccessibilityViewCommand
        val v = second as ViewPager2
        // Each of the four page actions goes through T_2.j and then T_2.h(v, 0) before any of them
        // is added back below.
        T_2.j(v, android.R.id.accessibilityActionPageLeft)
        T_2.h(v, 0)
        T_2.j(v, android.R.id.accessibilityActionPageRight)
        T_2.h(v, 0)
        T_2.j(v, android.R.id.accessibilityActionPageUp)
        T_2.h(v, 0)
        T_2.j(v, android.R.id.accessibilityActionPageDown)
        T_2.h(v, 0)
        if (v.adapter != null) {
            val itemCount = v.adapter!!.itemCount
            // Nothing is added back when the pager has no adapter, has no items, or v.I is false.
            if (itemCount != 0 && v.I) {
                if (v.orientation == 0) {
                    // In a horizontal pager with layoutDirection 1 (right to left), next is page
                    // left and previous is page right; otherwise the pair is reversed. A vertical
                    // pager uses page down and page up.
                    val isRtl = v.layoutDirection == 1
                    val nextPageAction: Int = if (isRtl) {
                        android.R.id.accessibilityActionPageLeft
                    } else {
                        android.R.id.accessibilityActionPageRight
                    }
                    val previousPageAction: Int = if (isRtl) {
                        android.R.id.accessibilityActionPageRight
                    } else {
                        android.R.id.accessibilityActionPageLeft
                    }
                    // Forward is offered while v.u < itemCount - 1, and backward while v.u > 0.
                    // With 3 items, v.u = 0 gets only forward, 1 gets both, and 2 gets only
                    // backward; with a single item neither is offered. forwardCommand comes from
                    // fourth and backwardCommand from third.
                    if (v.u < itemCount - 1) {
                        T_2.k(v, O1.e_2(nextPageAction, null as String?), forwardCommand)
                    }
                    if (v.u > 0) {
                        T_2.k(v, O1.e_2(previousPageAction, null as String?), backwardCommand)
                    }
                } else {
                    if (v.u < itemCount - 1) {
                        T_2.k(v, O1.e_2(android.R.id.accessibilityActionPageDown, null as String?), forwardCommand)
                    }
                    if (v.u > 0) {
                        T_2.k(v, O1.e_2(android.R.id.accessibilityActionPageUp, null as String?), backwardCommand)
                    }
                }
            }
        }
    }

    /** Lays out the title followed by the slider in a row. */
    fun drawTitle(changed: Int, composer: r_2) {
        composer.Y(-2092837916)
        val dirty = if ((changed and 6) == 0) {
            (if (composer.h(this)) 4 else 2) or changed
        } else {
            changed
        }
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val rowModifier = androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.c_2.d(o_2.r, 1.0f), AppDefaults.scaleDp(28.0f))
            val measurePolicy = F.d0_2.a(F.k.a, r0.c_2.A, composer, 0)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = r0.a_2.c(composer, rowModifier)
            val nodeFactory = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
            f0.b_2.v(Q0.i_2.d, composer, localMap)
            val setKeyHash = Q0.i_2.f
            if (composer.S || composer.K() != compositeKeyHash) {
                s2.a_2.q(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, materialized)
            // Both children read only this, so they receive just this instance's change bits:
            // dirty and 0xe. The percentage box is drawn first and the slider after it, in the
            // same row. Restart uses Z6.c_2 mode 0.
            val childChanged = dirty and 0xe
            drawProgressPercentPlaceholder(childChanged, composer)
            drawSlider(childChanged, composer)
            composer.p(true)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = Z6.c_2(this, changed, 0)
        }
    }

    fun drawProgressPercentPlaceholder(changed: Int, composer: r_2) {
        composer.Y(635964591)
        val dirty = if ((changed and 6) == 0) {
            (if (composer.h(this)) 4 else 2) or changed
        } else {
            changed
        }
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            // The title value comes from W.d_2.i on first's title and must be a String. second
            // must be the RenderTitle kit that draws it, in titleStyle and the palette's primary
            // colour. Restart uses Z6.c_2 mode 2.
            val titleState = W.d_2.i((first as ProgressModel).title, composer, 0)
            val boxModifier = androidx.compose.foundation.layout.c_2.m(
                    androidx.compose.foundation.layout.c_2.b(o_2.r, 1.0f), AppDefaults.scaleDp(61.0f))
            val measurePolicy = F.q.d(r0.c_2.v, false)
            val compositeKeyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = r0.a_2.c(composer, boxModifier)
            val nodeFactory = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
            f0.b_2.v(Q0.i_2.d, composer, localMap)
            val setKeyHash = Q0.i_2.f
            if (composer.S || composer.K() != compositeKeyHash) {
                s2.a_2.q(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, materialized)
            val renderTitle = second as RenderTitle
            val value = titleState.value as String
            val color = AppDefaults.palette.primary
            val style = TextStyles.titleStyle
            renderTitle.showTextPair(TextSpec(value, style, color, null, null, null, 504), false, null, composer, 0, 6)
            composer.p(true)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = Z6.c_2(this, changed, 2)
        }
    }

    /**
     * Lays out the progress title, the progress percentage, the current/total counter
     * and the cancel button.
     */
    fun drawProgressIndicator(progress: Float, ui: r_2, changed: Int) {
        // Kind 10: fourth is the VideoProcessViewModel and first the component kit. The column
        // draws, top to bottom: the fixed progressTitle, a level-6 spacer, the ring, a level-2
        // spacer, the current/total line, another level-6 spacer and the cancel button. Restart
        // uses L6.b_2 mode 0.
        val model = fourth as VideoProcessViewModel
        ui.Y(-1668229305)
        // Here the progress float adds 4 or 2 through ui.c and this adds 32 or 16, and both are
        // OR-ed into changed whatever bits it already has.
        val dirty = (if (ui.c(progress)) 4 else 2) or changed or (if (ui.h(this)) 32 else 16)
        if (ui.N(dirty and 1, (dirty and 0x13) != 18)) {
            val currentState = com.bumptech.glide.c_2.C(model.uuid, ui)
            val totalState = com.bumptech.glide.c_2.C(model.featureTimelineType, ui)
            val fillMax = Dimens.SPACER_FILL_MAX
            val columnModifier = SizeModifiers.sized(fillMax, fillMax)
            val measurePolicy = F.v_2.a(F.k.e, r0.c_2.E, ui, 54)
            val compositeKeyHash = ui.T.hashCode()
            val localMap = ui.l()
            val materialized = r0.a_2.c(ui, columnModifier)
            val nodeFactory = Q0.i_2.b
            ui.a0()
            if (ui.S) {
                ui.k(nodeFactory)
            } else {
                ui.k0()
            }
            f0.b_2.v(Q0.i_2.e, ui, measurePolicy)
            f0.b_2.v(Q0.i_2.d, ui, localMap)
            val setKeyHash = Q0.i_2.f
            if (ui.S || ui.K() != compositeKeyHash) {
                s2.a_2.q(compositeKeyHash, ui, compositeKeyHash, setKeyHash)
            }
            f0.b_2.v(Q0.i_2.c, ui, materialized)
            val titleRenderer = first as RenderTitle
            val title = AppDefaults.strings.progressTitle
            val style = TextStyles.bodyStyle
            titleRenderer.showTextPair(TextSpec(title, style, AppDefaults.palette.primary, null, null, null, 504),
                    false, null, ui, 0, 6)
            val outerSpacer = Dimens.SPACER_LEV_6
            val outerSpacerHeight = AppDefaults.spacerSize(outerSpacer)
            val companion = o_2.r
            F.e_2.b(ui, androidx.compose.foundation.layout.c_2.e(companion, outerSpacerHeight))
            // The mask keeps the progress bits (dirty and 0xe), sets 0x30, and moves dirty's 0x70
            // bits up by 12 into 0x70000: dirty 0x24 gives 0x4 or 0x30 or 0x20000 = 0x20034.
            renderProgressPercent(progress, 0, 0.0f, 0L, ui,
                    (dirty and 0xe) or 0x30 or ((dirty shl 12) and 0x70000))
            F.e_2.b(ui, androidx.compose.foundation.layout.c_2.e(companion, AppDefaults.spacerSize(Dimens.SPACER_LEV_2)))
            val counterRenderer = first as RenderTitle
            val current = (currentState.value as Number).toInt()
            // The counter reads the values of the states built from model.uuid and
            // model.featureTimelineType as Numbers: 3 and 10 show "3/10".
            val total = (totalState.value as Number).toInt()
            counterRenderer.showTextPair(TextSpec("$current/$total", style, AppDefaults.palette.primary, null, null, null, 504),
                    false, null, ui, 0, 6)
            F.e_2.b(ui, androidx.compose.foundation.layout.c_2.e(companion, AppDefaults.spacerSize(outerSpacer)))
            // (dirty shr 3) and 0xe moves this instance's bits into showCancelButton's first slot:
            // dirty 0x24 gives 0x4.
            showCancelButton((dirty shr 3) and 0xe, ui)
            ui.p(true)
        } else {
            ui.Q()
        }
        val scope = ui.r()
        if (scope != null) {
            scope.d = L6.b_2(this, progress, changed, 0)
        }
    }

    /**
     * The query comes from the state that f0.b_2.j gives for ComposeComponents.query. The focus
     * requester and its effect are made once, and the effect runs under the fixed key y_2.a. Text
     * changes go to K9.J_2(this), rebuilt when this changes. The done action A2.t_2(focusManager,
     * 27) is rebuilt when the focus manager changes. Restart uses O8.c_2 mode 1.
     */
    fun drawSearchField(changed: Int, composer: r_2) {
        composer.Y(899200087)
        val dirty = if ((changed and 6) == 0) {
            (if (composer.h(this)) 4 else 2) or changed
        } else {
            changed
        }
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val queryState = f0.b_2.j(ComposeComponents.query, composer, 0)
            var rememberedRequester = composer.K()
            val empty = m_2.a
            if (rememberedRequester == empty) {
                rememberedRequester = w0.o_2()
                composer.h0(rememberedRequester)
            }
            val focusRequester = rememberedRequester as w0.o_2
            val focusManager = composer.j(R0.o0_2.i) as w0.i_2
            var focusEffect = composer.K()
            if (focusEffect == empty) {
                focusEffect = E7.h_2(focusRequester, null, 1)
                composer.h0(focusEffect)
            }
            f0.b_2.e(focusEffect as Ia.n_2, composer, y_2.a)
            val companion = o_2.r
            val fieldModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.d(companion, 1.0f),
                    AppColors.current.background, L.f_2.a(Corners.regular))
                    .d(androidx.compose.ui.focus.a_2.a(companion, focusRequester))
            val value = queryState.value as String
            val keyboardOptions = M.O_2(119)
            val managerChanged = composer.h(focusManager)
            var onDone = composer.K()
            if (managerChanged || onDone == empty) {
                onDone = A2.t_2(focusManager, 27)
                composer.h0(onDone)
            }
            val keyboardActions = M.N_2(null, onDone as Ia.k, 47)
            val contentColor = AppColors.current.foreground.value.toLong()
            val fixedColor = y0.s_2.k
            val unspecified = y0.s_2.l
            val material = composer.j(c0.f_2.a) as c0.d_2
            // material.M caches the default colour set on the material object itself, so the long
            // B0_2 construction runs once per such object and later calls reuse it. The
            // W(27085453) group is closed by p(false) whether or not the set was built.
            var defaults = material.M
            composer.W(27085453)
            // The default text field colours are built once and cached.
            if (defaults == null) {
                defaults = B0_2(c0.f_2.b(material, 18), c0.f_2.b(material, 18), y0.s_2.b(c0.f_2.b(material, 18), 0.38f), c0.f_2.b(material, 18),
                        c0.f_2.b(material, 39), c0.f_2.b(material, 39), c0.f_2.b(material, 39), c0.f_2.b(material, 39), c0.f_2.b(material, 26),
                        c0.f_2.b(material, 2), composer.j(a0_2.a) as Z, c0.f_2.b(material, 26), c0.f_2.b(material, 19),
                        y0.s_2.b(c0.f_2.b(material, 18), 0.38f), c0.f_2.b(material, 2), c0.f_2.b(material, 19), c0.f_2.b(material, 19),
                        y0.s_2.b(c0.f_2.b(material, 18), 0.38f), c0.f_2.b(material, 19), c0.f_2.b(material, 19), c0.f_2.b(material, 19),
                        y0.s_2.b(c0.f_2.b(material, 18), 0.38f), c0.f_2.b(material, 2), c0.f_2.b(material, 26), c0.f_2.b(material, 19),
                        y0.s_2.b(c0.f_2.b(material, 18), 0.38f), c0.f_2.b(material, 2), c0.f_2.b(material, 19), c0.f_2.b(material, 19),
                        y0.s_2.b(c0.f_2.b(material, 18), 0.38f), c0.f_2.b(material, 19), c0.f_2.b(material, 19), c0.f_2.b(material, 19),
                        y0.s_2.b(c0.f_2.b(material, 18), 0.38f), c0.f_2.b(material, 2), c0.f_2.b(material, 19), c0.f_2.b(material, 19),
                        y0.s_2.b(c0.f_2.b(material, 19), 0.38f), c0.f_2.b(material, 19), c0.f_2.b(material, 19), c0.f_2.b(material, 19),
                        y0.s_2.b(c0.f_2.b(material, 19), 0.38f), c0.f_2.b(material, 19))
                material.M = defaults
            }
            composer.p(false)
            // A colour equal to 16L falls back to the text field defaults.
            val textFieldColors = B0_2(
                    if (contentColor == 16L) defaults.a else contentColor,
                    if (unspecified != 16L) unspecified else defaults.b,
                    if (unspecified != 16L) unspecified else defaults.c,
                    if (unspecified != 16L) unspecified else defaults.d,
                    if (fixedColor != 16L) fixedColor else defaults.e,
                    if (fixedColor != 16L) fixedColor else defaults.f,
                    if (fixedColor != 16L) fixedColor else defaults.g,
                    if (unspecified != 16L) unspecified else defaults.h,
                    if (unspecified != 16L) unspecified else defaults.i,
                    if (unspecified != 16L) unspecified else defaults.j,
                    defaults.k,
                    if (fixedColor != 16L) fixedColor else defaults.l,
                    if (fixedColor == 16L) defaults.m else fixedColor,
                    if (unspecified != 16L) unspecified else defaults.n,
                    if (unspecified != 16L) unspecified else defaults.o,
                    if (unspecified != 16L) unspecified else defaults.p,
                    if (unspecified != 16L) unspecified else defaults.q,
                    if (unspecified != 16L) unspecified else defaults.r,
                    if (unspecified != 16L) unspecified else defaults.s,
                    if (unspecified != 16L) unspecified else defaults.t,
                    if (unspecified != 16L) unspecified else defaults.u,
                    if (unspecified != 16L) unspecified else defaults.v,
                    if (unspecified != 16L) unspecified else defaults.w,
                    if (unspecified != 16L) unspecified else defaults.x,
                    if (unspecified != 16L) unspecified else defaults.y,
                    if (unspecified != 16L) unspecified else defaults.z,
                    if (unspecified != 16L) unspecified else defaults.A,
                    if (unspecified != 16L) unspecified else defaults.B,
                    if (unspecified != 16L) unspecified else defaults.C,
                    if (unspecified != 16L) unspecified else defaults.D,
                    if (unspecified != 16L) unspecified else defaults.E,
                    if (unspecified != 16L) unspecified else defaults.F,
                    if (unspecified != 16L) unspecified else defaults.G,
                    if (unspecified != 16L) unspecified else defaults.H,
                    if (unspecified != 16L) unspecified else defaults.I,
                    if (unspecified != 16L) unspecified else defaults.J,
                    if (unspecified != 16L) unspecified else defaults.K,
                    if (unspecified != 16L) unspecified else defaults.L,
                    if (unspecified != 16L) unspecified else defaults.M,
                    if (unspecified != 16L) unspecified else defaults.N,
                    if (unspecified != 16L) unspecified else defaults.O,
                    if (unspecified != 16L) unspecified else defaults.P,
                    if (unspecified != 16L) unspecified else defaults.Q,
            )
            val thisChanged = composer.h(this)
            var onValueChange = composer.K()
            if (thisChanged || onValueChange == empty) {
                onValueChange = K9.J_2(this)
                composer.h0(onValueChange)
            }
            L0_2.a(value, onValueChange as Ia.k, fieldModifier, false, null,
                    n0.c_2.e(-310130884, O8.b_2(this, 1), composer),
                    n0.c_2.e(413159549, O8.b_2(this, 2), composer), null, keyboardOptions, keyboardActions,
                    true, 0, 0, null, textFieldColors, composer, 113246208)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = O8.c_2(this, changed, 1)
        }
    }

    /**
     * third must be the UiComponents kit. It draws the search asset at AppSizes.icon in the
     * current foreground colour. Restart uses O8.b_2 mode 0, and the label below uses mode 3.
     */
    fun drawSearchIcon(changed: Int, composer: r_2) {
        composer.Y(360153662)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val components = third as UiComponents
            components.buildIcon("ic_media_picker_search.png",
                    androidx.compose.foundation.layout.c_2.j(o_2.r, AppSizes.icon),
                    AppColors.current.foreground, composer, 6, 0)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = O8.b_2(this, changed, 0)
        }
    }

    /** Renders the "Search" label. */
    fun drawSearchLabel(changed: Int, composer: r_2) {
        composer.Y(1086752441)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val components = third as UiComponents
            components.buildTitle("Search", AppTypography.regularLarge, AppColors.current.foreground,
                    0, 0, null, 0L, composer, 48, 120)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = O8.b_2(this, changed, 3)
        }
    }
  /**
   * Returns the same value as kind and variant. renderContent branches on it to tell kind 22 from
   * everything else.
   */
  val type: Int get() = kind


  /**
   * Kind 28's details half of the action row, 228 scaled units wide. A tap anywhere on it runs
   * onDetailsClick on the SoundEditorViewModel in scope, with no press indication. Inside, the
   * Select button comes first and then the column with the name, description and length, 12 scaled
   * units apart.
   */
  @Composable
  fun renderTopBar2() {
    Row(
      modifier = Modifier.width(AppDefaults.scaleDp(228f)).fillMaxHeight()
        .clickable(
          interactionSource = remember { MutableInteractionSource() },
          indication = null
        ) { (scope as SoundEditorViewModel).onDetailsClick() },
      horizontalArrangement = Arrangement.spacedBy(AppDefaults.scaleDp(12f)),
      verticalAlignment = Alignment.CenterVertically
    ) {
      drawSelectionButton()
      renderDetails()
    }
  }

  /**
   * Maps the downloadStatus ordinal to the status box: 0 shows the sound's length, 1 a spinner,
   * and 2 to 4 the accent plus; any other ordinal throws NoWhenBranchMatchedException. The status
   * is collected as state, so the box follows its changes.
   */
  @Composable
  fun renderStatusContent() {
    val viewModel = scope as SoundEditorViewModel
    val status by viewModel.downloadStatus.collectAsState()
    Box(modifier = Modifier.height(AppDefaults.scaleDp(28f)).width(AppDefaults.scaleDp(46f))) {
      when (status.ordinal) {
        0 -> drawInfoBar()
        1 -> drawLoadingIndicator()
        2, 3, 4 -> drawCloseIcon()
        else -> throw NoWhenBranchMatchedException()
      }
    }
  }

  /**
   * The tap launches toggleDownload in the scope that rememberCoroutineScope keeps for this
   * composition, so the coroutine is cancelled once the row leaves composition. The icon follows
   * isDownloading, named isMuted here: true shows toggleOnIcon.
   */
  @Composable
  fun renderToggleRow() {
    val coroutineScope = rememberCoroutineScope()
    val viewModel = scope as SoundEditorViewModel
    val isMuted by viewModel.isDownloading.collectAsState()
    Box(
      modifier = Modifier.height(AppDefaults.scaleDp(28f)).width(AppDefaults.scaleDp(46f))
        .clickable(
          interactionSource = remember { MutableInteractionSource() },
          indication = null
        ) { coroutineScope.launch { (scope as SoundEditorViewModel).toggleDownload() } }
    ) {
      (job as ComposeComponents).showIcon(
        IconAttributeModel(
          icon = if (isMuted) AppIcons.toggleOnIcon else AppIcons.toggleOffIcon,
          size = IconSize.md,
          tint = AppDefaults.colors.textPrimary
        )
      )
    }
  }

  /**
   * PlaybackControls passes isPlaying here, so the drag hint and the time slider under it appear
   * only while the sound plays, in a full-width column 48 scaled units high.
   */
  @Composable
  fun renderOptionalFooter(shouldShowFooter: Boolean) {
    if (!shouldShowFooter) return

    Column(
      modifier = Modifier.fillMaxWidth().height(AppDefaults.scaleDp(48f)),
    ) {
      renderDragHint()
      renderFooterIcon()
    }
  }

  /**
   * 96 scaled units wide: the toggle box and the status box, each 46 wide, with a 4-unit gap
   * between them (46 + 4 + 46 = 96).
   */
  @Composable
  fun renderMiddleSection() {
    Row(
      modifier = Modifier.width(AppDefaults.scaleDp(96f)).fillMaxHeight(),
      horizontalArrangement = Arrangement.spacedBy(AppDefaults.scaleDp(4f)),
      verticalAlignment = Alignment.CenterVertically
    ) {
      renderToggleRow()
      renderStatusContent()
    }
  }

  /**
   * Kind 22 shows its overlays independently, one per visible flag, so several can be on screen at
   * once. Any other kind, kind 23 through Body in practice, picks one feature panel by the view
   * type's ordinal.
   */
  @Composable
  fun renderContent() {
    when (type) {
      22 -> {
        val editor = contentState as EditorViewModel
        val merger = cache as WatermarkPanel
        // sheetState and pickerState are remembered without a key, so the same objects are read
        // for the life of this call site. Their values are read anew each time this body runs.
        val sheetState = remember { editor.showSheetState }
        val settingsVisible = com.bumptech.glide.c_2.C(merger.settingsVisible)
        val annotationVisible = com.bumptech.glide.c_2.C(editor.annotationVisible)
        val confirmVisible = com.bumptech.glide.c_2.C(editor.confirmDialogVisible)
        val previewVisible = com.bumptech.glide.c_2.C(editor.previewDialogVisible)
        val pickerState = remember { editor.pickerState }
        if (sheetState.value) {
          // The option list is rebuilt with every option unchecked before the sheet is shown.
          val options = merger.colorStore as MutableList<Any?>
          options.clear()
          options.add(ToggleItem(com.bumptech.glide.d_2.b(false), AppDefaults.localeConfig.firstSheetOption))
          options.add(ToggleItem(com.bumptech.glide.d_2.b(false), AppDefaults.localeConfig.secondSheetOption))
          options.add(ToggleItem(com.bumptech.glide.d_2.b(false), AppDefaults.localeConfig.thirdSheetOption))
          options.add(ToggleItem(com.bumptech.glide.d_2.b(false), AppDefaults.localeConfig.fourthSheetOption))
          options.add(ToggleItem(com.bumptech.glide.d_2.b(false), AppDefaults.localeConfig.fifthSheetOption))
          showSheet()
        }
        if (settingsVisible.value) {
          showSettingsDialog()
        }
        if (annotationVisible.value) {
          AnnotationLoader(
            onClick = { (contentState as EditorViewModel).dismissAnnotation() },
            videoPath = editor.videoSource.currentPath()
          ).render()
        }
        if (confirmVisible.value) {
          DialogComposables.ShowConfirmDialog { (contentState as EditorViewModel).dismissConfirmDialog() }
        }
        if (previewVisible.value) {
          DialogComposables.ShowDialogPreview()
        }
        if (pickerState.value) {
          // Each run of this body while pickerState is true builds a new PickerSheet(15, false)
          // with a fresh component kit. Picked results go to onPicked on the view model in
          // contentState.
          val sheet = PickerSheet(15, false)
          sheet.iconView = ComposeComponents(0)
          sheet.Show { result -> (contentState as EditorViewModel).onPicked(result) }
        }
      }
      else -> {
        // editorFeatureViewType's value must be the feature enum, because every branch below reads
        // its ordinal and passes the value on.
        val editor = contentState as EditorViewModel
        val mediaType = com.bumptech.glide.c_2.C(editor.editorFeatureViewType)
        // A new job and coroutine are started on the main dispatcher on every composition.
        val launchJob = Job()
        CoroutineScope(Dispatchers.Main + launchJob).launch { editor.syncState(launchJob) }
        // cancelAllJobs runs right after syncState is launched, within the same composition pass.
        editor.cancelAllJobs()
        // This dispatch uses raw ordinals, so it breaks if the enum is reordered. Ordinals
        // 22–24, 28, 33 and above 35 render nothing; the background panel's sections (4-7) stay on its panel.
        when (mediaType.value.ordinal) {
          0 -> renderFeatureItem(mediaType.value)
          1 -> renderFeatureScreen(mediaType.value)
          2 -> renderTransformFeature(mediaType.value)
          3 -> renderPlayerFeature(mediaType.value)
          31 -> renderTimeline(mediaType.value)
          32 -> renderEditorFeature(mediaType.value)
          34 -> composeFeatureView(mediaType.value)
          35 -> renderPlayerControls(mediaType.value)
          // Ordinals 8, 25, 26 and 29 share the compact panel. 9 and 10 share
          // renderFeatureOptions, whose STICKER test decides the toggle values.
          8, 25, 26, 29 -> renderToolbar(mediaType.value)
          30 -> AudioMenu()
          27 -> AudioVolume()
          9, 10 -> renderFeatureOptions(mediaType.value)
          11 -> renderVolumeControls(mediaType.value)
          // Ordinals 12 to 15 go to renderCanvasRatio, which draws AdjustmentSheet. The ratio
          // sheet itself is ordinal 35, through renderPlayerControls.
          12, 13, 14, 15 -> renderCanvasRatio(mediaType.value)
          4, 5, 6, 7, 16 -> renderFeatureOpen(mediaType.value)
          17 -> renderTimelineRange(mediaType.value)
          18, 19, 20, 21 -> renderFeatureOpened(mediaType.value)
          else -> {}
        }
      }
    }
  }

  // renderContent's calls into the compiled-form feature composables, handing on its composer.
  @Composable fun renderFeatureItem(feature: ViewWrapper) = RenderFeatureItem(feature, r_2(currentComposer), 0)
  @Composable fun renderFeatureScreen(feature: ViewWrapper) = RenderFeatureScreen(feature, r_2(currentComposer), 0)
  @Composable fun renderTransformFeature(feature: ViewWrapper) = RenderTransformFeature(feature, r_2(currentComposer), 0)
  @Composable fun renderPlayerFeature(feature: ViewWrapper) = RenderPlayerFeature(feature, r_2(currentComposer), 0)
  /**
   * This overload shares its name with the three-argument composeFeatureView further down, and
   * Kotlin picks that one here by the argument count.
   */
  @Composable fun composeFeatureView(feature: ViewWrapper) = composeFeatureView(feature, r_2(currentComposer), 0)
  @Composable fun renderFeatureOptions(feature: ViewWrapper) = renderFeatureOptions(feature, r_2(currentComposer), 0)
  @Composable fun renderVolumeControls(feature: ViewWrapper) = renderVolumeControls(feature, r_2(currentComposer), 0)
  @Composable fun renderTimelineRange(feature: ViewWrapper) = renderTimelineRange(feature, r_2(currentComposer), 0)
  @Composable fun renderFeatureOpened(feature: ViewWrapper) = renderFeatureOpened(feature, r_2(currentComposer), 0)
  // Its pieces' other feature panels under the names renderContent dispatches by: the filter and adjust
  // tools (12-15) AdjustmentSheet, the background's four tools (16) ToolsPanel, the canvas ratio (35)
  // CanvasRatioSheet; 31, 32 and 8 are the remaining three in their pieces' order (TrackedPanel, InfoPanel, CompactPanel).
  @Composable fun renderCanvasRatio(feature: ViewWrapper) = AdjustmentSheet(feature)
  @Composable fun renderFeatureOpen(feature: ViewWrapper) = ToolsPanel(feature)
  @Composable fun renderPlayerControls(feature: ViewWrapper) = CanvasRatioSheet(feature)
  @Composable fun renderTimeline(feature: ViewWrapper) = TrackedPanel(feature)
  @Composable fun renderEditorFeature(feature: ViewWrapper) = InfoPanel(feature)
  @Composable fun renderToolbar(feature: ViewWrapper) = CompactPanel(feature)
  // The feature composables under the names StepDispatcher (their first-commit recompose block, FeatureScreenLambda) re-runs them by,
  // its modes as their recompose sites pass them; the six source-form panels take modes 0, 1, 6, 7, 11, 12 in their pieces' order.
  fun FeatureToolbar(feature: ViewWrapper, composer: r_2, changed: Int) = renderFeatureOptions(feature, composer, changed)
  fun FeatureActions(feature: ViewWrapper, composer: r_2, changed: Int) = RenderFeatureItem(feature, composer, changed)
  fun FeatureDetails(feature: ViewWrapper, composer: r_2, changed: Int) = RenderPlayerFeature(feature, composer, changed)
  fun FeatureControls(feature: ViewWrapper, composer: r_2, changed: Int) = RenderTransformFeature(feature, composer, changed)
  fun featureSummary(feature: ViewWrapper, composer: r_2, changed: Int) = composeFeatureView(feature, composer, changed)
  fun FeatureBar(feature: ViewWrapper, composer: r_2, changed: Int) = RenderFeatureScreen(feature, composer, changed)
  fun FeatureLayout(feature: ViewWrapper, composer: r_2, changed: Int) = renderFeatureOpened(feature, composer, changed)
  fun FeatureNavigation(feature: ViewWrapper, composer: r_2, changed: Int) = renderVolumeControls(feature, composer, changed)
  fun FeatureMenu(feature: ViewWrapper, composer: r_2, changed: Int) = renderTimelineRange(feature, composer, changed)
  fun FeatureHeader(feature: ViewWrapper, composer: r_2, changed: Int) = composer.compose(changed) { ToolsPanel(feature) }
  fun FeatureEditor(feature: ViewWrapper, composer: r_2, changed: Int) = composer.compose(changed) { AdjustmentSheet(feature) }
  fun FeatureItems(feature: ViewWrapper, composer: r_2, changed: Int) = composer.compose(changed) { TrackedPanel(feature) }
  fun FeatureFooter(feature: ViewWrapper, composer: r_2, changed: Int) = composer.compose(changed) { InfoPanel(feature) }
  fun FeatureList(feature: ViewWrapper, composer: r_2, changed: Int) = composer.compose(changed) { CompactPanel(feature) }
  fun FeatureGrid(feature: ViewWrapper, composer: r_2, changed: Int) = composer.compose(changed) { CanvasRatioSheet(feature) }

  /** What kinds 22 (the editor's sheets and dialogs) and 23 (its feature screen, once loaded) show: renderContent by kind. */
  @Composable fun Body() = renderContent()

  /** ParamDispatcher's (its first-commit recompose block) content and body: Content and Body in compiled form. */
  fun content(changed: Int, composer: r_2) = render(changed, composer)
  fun body(changed: Int, composer: r_2) = composer.compose(changed) { Body() }

  /** setItems' category chips in a row, each drawn by LazyItemRenderer kind 4 (its entryItem). */
  @Suppress("UNCHECKED_CAST")
  @Composable
  fun CategoryList(mediaList: ArrayList<Category>) {
    // delegate (job) must be the MediaTypeTabs host. The row has one item per tab in its items
    // list, and mediaList itself is not read here; setItems is what fills the tabs from it.
    val tabs = (delegate as NavigationHost).items
    LazyRow {
      items(tabs.size, itemContent = app.media.LazyItemRenderer(tabs, this@EditorContext, 4) as @Composable LazyItemScope.(Int) -> Unit)
    }
  }

  /** One category chip of that row (LazyItemRenderer kind 4): its name, in the accent while selected; a tap selects it (EditorActionLambda kind 10). */
  override fun entryItem(item: ItemEntry, composer: r_2, changed: Int) = composer.compose(changed) {
    ComposeComponents(0).text(
      TextAttributeModel(item.name, TextStyles.body, if (item.selected.value) AppTheme.colors.primary else AppTheme.colors.disabled)
    ) { app.editor.overlay.EditorActionLambda(10, this, item).invoke() }
  }

  /** One row of the watermark sheet's options (LazyItemRenderer kind 5, WatermarkPanel's colorStore): its label and a switch telling [onToggle]. */
  override fun toggleRow(label: String, checked: Boolean, onToggle: () -> Unit, composer: r_2, changed: Int) = composer.compose(changed) {
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
      Box(Modifier.weight(1f)) { ComposeComponents(0).text(TextAttributeModel(label, TextStyles.body, AppTheme.colors.primary)) }
      ComposeComponents(0).toggle(checked, { _: Any? -> onToggle() }, composer, 0)
    }
  }

  /** One button of a filter list (LazyItemRenderer kind 6): drawButtonItem. */
  override fun filterItem(item: FilterAction, composer: r_2, changed: Int) = composer.compose(changed) { drawButtonItem(item) }

  /** A feature button's tap (drawButtonItem): the editor's view model (first) handles it. */
  fun onButtonItemClicked(item: ButtonItem) = (first as EditorViewModel).onButtonItemClicked(item)

  /** The main tool menu (RenderFeatureItem, ALL): the feature entries the editor's menu actions tell apart (EditorActionHandler kind 1), a tap running one (EditorActionLambda kind 18). */
  fun RenderHeader(changed: Int, composer: r_2) = composer.compose(changed) {
    // The thirteen menu entries appear in this fixed order. Each tap builds EditorActionLambda
    // kind 18 around the tapped item and this, and runs it at once.
    sheet.SheetHost.ToolRow(listOf(MenuItems.edit, MenuItems.enhanceVoice, MenuItems.captions, MenuItems.overlay, MenuItems.effects, MenuItems.addSound,
      MenuItems.audio, MenuItems.text, MenuItems.ratio, MenuItems.filter, MenuItems.adjust, MenuItems.addSticker, MenuItems.replace)) {
      app.editor.overlay.EditorActionLambda(18, it, this).invoke()
    }
  }

  /** The audio menu (INTERMEDIATE_AUDIO): its entries, a tap running one on the audio editor (EditorActionLambda kind 24); the track edits need a selected track. */
  @Composable
  fun AudioMenu() {
    val state = (contentState as EditorViewModel).audioEditor.axisHelper as app.audio.AudioEditorState
    // The first six entries keep their enabled state. The last four get isEnabled set to whether a
    // track is selected, each time the menu composes, so with no selected track, split, duplicate,
    // volume and delete are disabled.
    val selected = state.selectedTrack.value != AppDefaults.noSelection
    sheet.SheetHost.ToolRow(listOf(MenuItems.back(), MenuItems.sounds(), MenuItems.music(), MenuItems.extractAudio(), MenuItems.record, MenuItems.textToAudio()) +
      listOf(MenuItems.splitAudio(), MenuItems.duplicate(), MenuItems.volume(), MenuItems.deleteAction()).onEach { it.isEnabled = selected }) {
      app.editor.overlay.EditorActionLambda(24, it, state).invoke()
    }
  }

  /** The audio menu's Volume (AUDIO_VOLUME): the selected track's header with its done button over its slider (WatermarkPanel's audio kind 10); a change reloads the tracks. */
  @Composable
  fun AudioVolume() {
    val state = (contentState as EditorViewModel).audioEditor.axisHelper as app.audio.AudioEditorState
    // The panel is remembered by the selected track value, so choosing another track builds a new
    // WatermarkPanel. Its restore and refresh callbacks act on the same AudioEditorState.
    val panel = remember(state.selectedTrack.value) { WatermarkPanel(state.selectedAudio(), { state.restoreSelection() }, { state.refreshTracks() }) }
    Column { panel.Content(0, r_2(currentComposer)); panel.renderContent(0, r_2(currentComposer)) }
  }

  /** What kind 8's panel draws over its toolbar (RenderPanel): no file tells; nothing. */
  @Suppress("UNUSED_PARAMETER")
  fun RenderOverlay(changed: Int, composer: r_2) = Unit

  /** Kind 22's option sheet: the watermark panel's toggles (colorStore), each a toggleRow; closing it clears showSheetState. */
  @Suppress("UNCHECKED_CAST")
  @Composable
  fun showSheet() {
    // Dismissing sets showSheetState to false, and renderContent then stops calling this. Each row
    // is drawn by LazyItemRenderer kind 5 over the list that renderContent has just refilled.
    val editor = contentState as EditorViewModel
    val options = (cache as WatermarkPanel).colorStore as List<Any?>
    Dialog(onDismissRequest = { editor.showSheetState.value = false }) {
      androidx.compose.foundation.lazy.LazyColumn {
        items(options.size, itemContent = app.media.LazyItemRenderer(options, this@EditorContext, 5) as @Composable LazyItemScope.(Int) -> Unit)
      }
    }
  }

  /** Kind 22's watermark settings dialog: closing it clears the panel's settingsVisible. */
  @Composable
  fun showSettingsDialog() = DialogComposables.ShowConfirmDialog { ((cache as WatermarkPanel).settingsVisible as kotlinx.coroutines.flow.MutableStateFlow<Boolean>).value = false }

  /** A picker row's cross (drawItemContent): the row (its visibility, fourth) is hidden. */
  @Suppress("UNCHECKED_CAST")
  fun onCrossClicked() {
    (fourth as androidx.compose.runtime.MutableState<Boolean>).value = false
  }

  /** The trash before the picked media row (MediaRowHeader): the selection is cleared. */
  fun onTrashClicked() = (delegate as MediaSelectionController).clearSelection()

  /** The head of the picked media row (MediaList): its trash icon. */
  @Composable
  fun MediaRowHeader() = UiComponents(0).AssetImage("ic_media_picker_trash.png", Modifier.size(IconSizes.medium).clickable { onTrashClicked() }, IconTints.palette.trash)

  /** The host in source form, as EditorActivity draws its picker: kind 8's bottom sheet, the other kinds' panel. */
  @Composable fun Render(changed: Int) = if (kind == 8) RenderBottomSheet(changed, r_2(currentComposer)) else RenderPanel(changed, r_2(currentComposer))

  /** Every kind but 8 renders its content directly (RenderPanel): Content in compiled form. */
  fun RenderContent(changed: Int, composer: r_2) = if (kind != 10) render(changed, composer) else composer.compose(changed) {
    // Kind 10 (the picker panel's toolbar): the processing of the picked videos, while it runs.
    val processing = contentState as ProcessingViewModel
    // isProcessing and progress are read by value during composition. When processing is false,
    // nothing is drawn for kind 10.
    if (processing.isProcessing.value) drawProgressIndicator(processing.progress.value, r_2(currentComposer), 0)
  }

  /** The processing progress (kind 10) in source form, as the processing section (ComposeSectionLambda) draws it in its card. */
  @Composable fun ProgressContent(progress: Float) = drawProgressIndicator(progress, r_2(currentComposer), 0)

  /** The processing screen's cancel (kind 10: its cancel action in cache), under the row kit's cancel label. */
  @Suppress("UNCHECKED_CAST")
  fun showCancelButton(changed: Int, composer: r_2) = composer.compose(changed) {
    (scope as ComposeComponents).showCloseButton(cache as () -> Unit)
  }

  /** One text line of a labelled row (composeLabeledRow), by the row kit. */
  fun drawTextLine(spec: TextSpec, composer: r_2, changed: Int) = ComposeComponents(0).showTextPair(spec, false, null, composer, changed, 6)

  // The sound row's parts by storage type (Content, kind 28): local and server sounds get the action row,
  // every sound the footer (its drag hint) while it plays.
  /** The footer's time label and seek slider (drawTitle), under the hint to drag it. */
  @Composable fun renderFooterIcon() = drawTitle(0, r_2(currentComposer))
  // EditorActionInvoker's pieces (kinds 0-3, 5, 6; kind 2 was renderLabel's recompose block): the compiled-form parts under those names;
  // the divider (a 1 dp separator line) and spacer (a level-2 gap) are declared nowhere and written plainly.
  @Composable fun renderTitle() = drawTitle(0, r_2(currentComposer))
  @Composable fun renderFooter() = renderLabel(0, r_2(currentComposer))
  @Composable fun renderHeader() = RenderHeader(0, r_2(currentComposer))
  @Composable fun renderPanel() = RenderPanel(0, r_2(currentComposer))
  @Composable fun renderDivider() = androidx.compose.foundation.layout.Spacer(Modifier.fillMaxWidth().height(1.dp).background(AppDefaults.defaultLocale.separatorPrimary))
  @Composable fun renderSpacer() = androidx.compose.foundation.layout.Spacer(Modifier.height(AppDefaults.spacerSize(Dimens.SPACER_LEV_2).dp))
  @Composable fun LocalAudioControls(isPlaying: Boolean) = drawActionRow()
  @Composable fun ServerAudioControls() = drawActionRow()
  @Composable fun PlaybackControls(isPlaying: Boolean) = renderOptionalFooter(isPlaying)

  /** The status box before a download (kind 28): the sound's length. */
  @Composable
  fun drawInfoBar() {
    // Shows the audio's duration, formatted by SoundEditorViewModel.formatTime, centred in the
    // same 46 by 28 box that the other status states use.
    val viewModel = scope as SoundEditorViewModel
    Box(modifier = Modifier.height(AppDefaults.scaleDp(28f)).width(AppDefaults.scaleDp(46f)), contentAlignment = Alignment.Center) {
      (job as ComposeComponents).text(
        TextSpec(SoundEditorViewModel.formatTime(viewModel.audio.duration), TextStyles.body, AppTheme.colors.textPrimary)
      )
    }
  }

  /** The remove badge of a selected picker item: the item leaves the selection. */
  fun onMediaRemoved(media: SelectedMedia) {
    media.isSelected.value = false
  }

  /** The sound row's Select (kind 28): a sound not here yet downloads through DownloadCache (one download per file), then it is added (its onTapAdd). */
  fun onSelectionClicked() {
    // Runs in the view model's viewModelScope, so it ends if that scope is cancelled. When the
    // file is missing, downloadAudio starts and the code waits on the DownloadCache job for the
    // file's folder and path. If no cache entry or job is found, the wait is skipped and onTapAdd
    // runs at once.
    val viewModel = scope as SoundEditorViewModel
    viewModel.viewModelScope.launch {
      if (!SoundEditorViewModel.checkFileDownloaded(viewModel)) {
        viewModel.downloadAudio()
        app.download.DownloadCache.find(viewModel.audio.fileFolder, viewModel.audio.filePath)?.job?.join()
      }
      viewModel.onTapAdd(viewModel.audio)
    }
  }

  /** The plus on the status box's accent (drawCloseIcon, kind 28) adds the sound too. */
  fun onCloseIconClicked() = onSelectionClicked()
  @Composable fun renderDragHint() = renderDragHint(0, r_2(currentComposer))

  // drawActionRow's halves under its piece's names: the 228dp details row and the 96dp toggle/status row
  // (with its 4dp gap they fill the 328dp a 360dp row leaves inside its 16dp margins).
  @Composable fun drawActionRowStart() = renderTopBar2()
  @Composable fun drawActionRowEnd() = renderMiddleSection()

  // The sound row's texts, drawn by its kit (job, as its icon is).
  @Composable fun showLabel(model: TextAttributeModel) = (job as ComposeComponents).text(model)

  @Composable
  fun renderDetails() {
    // Three lines spread from top to bottom over the full height, with 1 scaled unit of vertical
    // padding: the draft's displayName, its shortDescription and its formatted duration. These are
    // read from draftModel, while drawInfoBar reads audio.
    val viewModel = scope as SoundEditorViewModel
    Column(
      modifier = Modifier.fillMaxSize().padding(vertical = AppDefaults.scaleDp(1f)),
      verticalArrangement = Arrangement.SpaceBetween
    ) {
      showLabel(
        TextAttributeModel(viewModel.draftModel.displayName, TextStyles.titleStyle, AppDefaults.colors.textPrimary)
      )
      showLabel(
        TextAttributeModel(viewModel.draftModel.shortDescription, TextStyles.captionStyle, AppDefaults.colors.textSecondary)
      )
      showLabel(
        TextAttributeModel(
          SoundEditorViewModel.formatTime(viewModel.draftModel.duration),
          TextStyles.captionStyle,
          AppDefaults.colors.textSecondary
        )
      )
    }
  }
    /**
     * Compose-drawn controls of the media picker editor: the cross and trash buttons,
     * the thumbnail, the action and item rows, the submit button and the button item.
     */

    @Composable
    fun drawRemoveButton(media: SelectedMedia) {
        // The click lambda is remembered per instance and media item, so each badge removes its
        // own item.
        val onClick = remember(this, media) { { onMediaRemoved(media) } }
        // The offset scales with the smaller screen dimension: if the smaller of ScreenScale.width
        // and height is 1.5, the badge moves 9 dp right and 9 dp up.
        val scale = min(ScreenScale.width, ScreenScale.height).toFloat()
        // The badge sits in the top end corner and is pushed slightly outwards.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .offset(x = (scale * 6).dp, y = (scale * -6).dp)
                .clickable { onClick() },
            contentAlignment = Alignment.TopEnd
        ) {
            (second as UiComponents).AssetImage("ic_media_picker_cross_circle.png", Modifier.size(IconSizes.medium))
        }
    }

    @Composable
    fun drawThumbnail() {
        Box(
            modifier = Modifier
                .size(AppTheme.scaledDp(50.0f))
                .clip(RoundedCornerShape(AppTheme.scaledDp(8.0f))),
            contentAlignment = Alignment.Center
        ) {
            // third holds whatever drawItemContent stored last, and must be a PickerMediaItem
            // whose file path the thumbnail loads.
            ThumbnailView(1).Content((third as MediaEntry).file.path)
        }
    }

    @Composable
    fun drawCrossButton() {
        // The tap sets the row's visibility state (fourth) to false, so drawItemContent returns
        // early on its next run.
        val onClick = remember(this) { { onCrossClicked() } }
        (second as UiComponents).AssetImage(
            "ic_media_picker_cross.png",
            Modifier
                .padding(Dimens.crossPadding.dp)
                .size(IconSizes.small)
                .clickable { onClick() },
            IconTints.palette.cross
        )
    }

    @Composable
    fun drawActionRow() {
        // A row 66 scaled units high with 8 above and 8 below leaves 50 for its two halves, which
        // sit 4 units apart.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(AppTheme.scaledDp(66.0f))
                .padding(vertical = AppTheme.scaledDp(8.0f)),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.scaledDp(4.0f)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            drawActionRowStart()
            drawActionRowEnd()
        }
    }

    @Composable
    fun drawTrashButton() {
        // The tap clears the whole selection through delegate, the MediaSelectionController that
        // MediaList stores there.
        val onClick = remember(this) { { onTrashClicked() } }
        (second as UiComponents).AssetImage(
            "ic_media_picker_trash.png",
            Modifier
                .padding(Dimens.trashPadding.dp)
                .size(IconSizes.medium)
                .clickable { onClick() },
            IconTints.palette.trash
        )
    }

    @Composable
    @Suppress("UNCHECKED_CAST")
    fun drawItemContent(item: PickerMediaItem) {
        // third is written on every call, before the visibility check, so it holds the latest item
        // even for a hidden row.
        third = item
        // Nothing is drawn while the row is hidden.
        if (!(fourth as State<Boolean>).value) {
            return
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = Dimens.headerStart.dp, end = Dimens.headerEnd.dp, bottom = Dimens.headerBottom.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            drawCrossButton()
            renderMiddleSection()
        }
    }

    @Composable
    fun drawSelectionButton() {
        val interactionSource = remember { MutableInteractionSource() }
        // The tap runs onSelectionClicked, remembered per instance. job must be the Widgets kit
        // for the label to draw.
        val onClick = remember(this) { { onSelectionClicked() } }
        Box(
            modifier = Modifier
                .width(AppTheme.scaledDp(46.0f))
                .height(AppTheme.scaledDp(28.0f))
                .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            (job as Widgets).Label(
                LabelSpec(text = Labels.select, size = TextSize.md, color = AppTheme.colors.primary)
            )
        }
    }

    @Composable
    fun drawCloseIcon() {
        val interactionSource = remember { MutableInteractionSource() }
        val onClick = remember(this) { { onCloseIconClicked() } }
        // Two bars centred in a 46 by 28 accent box with 6 dp corners, one 11.67 by 1.5 and the
        // other 1.5 by 11.67 scaled units, cross to make a plus. The tap runs onCloseIconClicked.
        Box(
            modifier = Modifier
                .width(AppTheme.scaledDp(46.0f))
                .height(AppTheme.scaledDp(28.0f))
                .background(AppTheme.colors.accent, RoundedCornerShape(6.0f.dp))
                .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            Box(
                Modifier
                    .height(AppTheme.scaledDp(11.67f))
                    .width(AppTheme.scaledDp(1.5f))
                    .background(AppTheme.colors.onAccent, RectangleShape)
            )
            Box(
                Modifier
                    .height(AppTheme.scaledDp(1.5f))
                    .width(AppTheme.scaledDp(11.67f))
                    .background(AppTheme.colors.onAccent, RectangleShape)
            )
        }
    }

    @Composable
    fun drawLoadingIndicator() {
        Box(
            modifier = Modifier
                .width(AppTheme.scaledDp(46.0f))
                .height(AppTheme.scaledDp(28.0f)),
            contentAlignment = Alignment.Center
        ) {
            // A 25 dp spinner with a 3 dp stroke, in the indicator colour, centred in the same 46
            // by 28 box as the other status states.
            CircularProgressIndicator(
                modifier = Modifier.size(25.dp),
                color = AppTheme.colors.indicator,
                strokeWidth = 3.dp
            )
        }
    }

    @Composable
    fun drawSubmitButton(onClickSubmit: () -> Unit) {
        // second must be the SubmitController, third the Widgets kit and fourth the theme holder.
        val canSubmit = com.bumptech.glide.c_2.C((second as SubmitController).enabled)
        val widgets = third as Widgets
        val colors = (fourth as ThemeHolder).colors
        val background = if (canSubmit.value) colors.accent else colors.disabled
        val initial = AppTheme.strings.submit
        val style = TextStyles.button
        val textColor = colors.onAccent
        val cornerRadius = 12.dp
        val shape = RoundedCornerShape(cornerRadius)
        val modifier = Modifier
            .background(background, shape)
            .clip(RoundedCornerShape(cornerRadius))
            .fillMaxWidth()
        val verticalLevel = SpacerLevel.SPACER_LEV_3
        val horizontalLevel = SpacerLevel.SPACER_LEV_0
        val start = AppTheme.spacing(horizontalLevel)
        val end = AppTheme.spacing(horizontalLevel)
        val top = AppTheme.spacing(verticalLevel)
        val bottom = AppTheme.spacing(verticalLevel)
        val padding = PaddingValues(start = start, top = top, end = end, bottom = bottom)
        val spec = TextSpec(initial, style, textColor, modifier, padding)
        // The button always takes the click, but this handler checks canSubmit.value at tap time,
        // so while submitting is off no call is made. The handler is rebuilt when the state object
        // or onClickSubmit changes. Padding is level 3 above and below and level 0 at the sides.
        val onClick = remember(canSubmit, onClickSubmit) { { if (canSubmit.value) onClickSubmit() } }
        widgets.TextButton(spec, onClick = onClick)
    }

    override fun get(): Any {
        // Each call reads all four providers (first to fourth) and builds a new kind-5
        // EditorContext. The five-argument constructor puts the Executor in contentState, the
        // K4.d_2 in cache, the L9.c_2 in scope and the L4.c_2 in job.
        val executor = (first as ta.a_2<*>).let { it.get() as Executor }
        val secondValue = (second as ta.a_2<*>).get() as K4.d_2
        val thirdValue = (third as ta.a_2<*>).get() as L9.c_2
        val fourthValue = (fourth as ta.a_2<*>).get() as L4.c_2
        return EditorContext(executor, secondValue, thirdValue, fourthValue, 5)
    }

    @Composable
    fun drawButtonItem(buttonItem: ButtonItem) {
        val viewModel = first as EditorViewModel
        // Both the enabled flag and the colours depend on whether the view model's status equals
        // LoadStatus.success; any other status draws the button disabled. Taps go to
        // onButtonItemClicked, which passes the item to the same view model in first.
        val succeeded = com.bumptech.glide.c_2.C(viewModel.status).value == LoadStatus.success
        val widgets = fourth as Widgets
        val components = third as UiComponents
        val label = components.label(
            buttonItem.imageRef,
            if (!succeeded) AppTheme.colors.disabled else AppTheme.colors.primary,
            TextSize.md
        )
        val textColor = if (!succeeded) AppTheme.colors.disabled else AppTheme.colors.primary
        val text = (third as UiComponents).text(buttonItem.title, TextStyles.body, textColor)
        val level = SpacerLevel.SPACER_LEV_2
        val padding = Spacing.padding(level, SpacerLevel.SPACER_LEV_4)
        val spacerHeight = AppTheme.spacing(level)
        val spacer = Modifier.height(spacerHeight)
        val spec = ButtonSpec(label, text, padding, spacer)
        val onClick = remember(this, buttonItem) { { onButtonItemClicked(buttonItem) } }
        widgets.Button(spec, succeeded, onClick = onClick)
    }
    /** The editor's panel (cache), as app/editor3's pieces name it. */
    val panel: Any?
        get() = cache

    /** Kind 28's sound view model (scope), as the sound row's lifecycle effect (DispatchLambda kind 8) reads it. */
    val soundViewModel: Any?
        get() = scope

    var model: Any?
        get() = scope
        set(value) {
            scope = value
        }

    var delegate: Any?
        get() = job
        set(value) {
            job = value
        }

    var source: Any?
        get() = contentState
        set(value) {
            contentState = value
        }

    @Composable
    fun MediaRow(mediaList: SnapshotStateList<*>) {
        // An empty list returns before anything else, so the WrapperHandler check on source
        // happens only for non-empty lists.
        if (mediaList.isEmpty()) return

        // Fails when the theme holder has not been set.
        source as WrapperHandler
        // The row content (MediaRowContent kind 28) is remembered per list and instance, and items
        // are spaced by Dimens.itemSpacing.
        val content = remember(mediaList, this) { MediaRowContent(28, mediaList, this) }
        LazyRow(
            modifier = Modifier.fillMaxWidth(1.0f),
            horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing.dp),
            content = content
        )
    }

    @Composable
    fun PlaybackDialog() {
        // source must be the ComposeRoot. The dialog is on screen while showDialog emits true, and
        // dismissing it runs DismissAction(12).
        val composeRoot = this.source as ComposeRoot

        if (composeRoot.showDialog.collectAsState().value) {
            Dialog(onDismissRequest = remember { DismissAction(12) }) {
                PlaybackDialogContent(this@EditorContext).invoke(currentComposer, 0)
            }
        }
    }

    /** Content in compiled form, as the sound list's rows (ListItemContent, as app.editing.EditorContext) draw kind 28. */
    fun render(changed: Int, composer: r_2) = composer.compose(changed) { Content() }

    @Composable
    fun Content() {
        when (kind) {
            22 -> Body()

            23 -> {
                // Kind 23 draws nothing until the view model's loadState reaches success, and then
                // draws the same Body as kind 22.
                if ((source as EditorViewModel).loadState.collectAsState().value != LoadState.success) {
                    return
                }
                Body()
            }

            else -> {
                // Every other kind is treated as a sound row. model must be the
                // SoundEditorViewModel, source the flow of the last played audio and target the
                // progress flow, as the kind-28 constructor arranges.
                val viewModel = model as SoundEditorViewModel
                val isPlaying = viewModel.isPlaying.collectAsStateWithLifecycle()
                val lifecycleOwner = LocalLifecycleOwner.current
                val storageType = viewModel.audio.storageType
                val audioSelection = (source as StateFlow<*>).collectAsState()
                val progress = (target as StateFlow<*>).collectAsState()
                // The lifecycle effect is keyed on Unit, so it is set up once while the row stays
                // in composition. Its remembered LifecycleEffect (kind 8) changes only with this
                // or the lifecycle owner.
                DisposableEffect(Unit, remember(this, lifecycleOwner) { LifecycleEffect(8, this, lifecycleOwner) })
                val selection = audioSelection.value as AudioSelection?
                val position = (progress.value as Number).toFloat()
                // PlaybackSyncEffect restarts whenever the selected audio or the progress value
                // changes. The progress value must be a Number, or the cast above throws.
                LaunchedEffect(
                    selection,
                    position,
                    remember(this, audioSelection, progress) { PlaybackSyncEffect(this, audioSelection, progress, null, 6) }
                )
                Column {
                    // The two storage checks are separate ifs, so a storage type that is in
                    // neither list gets only the footer.
                    if (storageType == AudioStorageType.USER_EXTERNAL_AUDIO ||
                        storageType == AudioStorageType.APP_INTERNAL_STORAGE_AUDIO
                    ) {
                        LocalAudioControls(isPlaying.value)
                    }
                    if (storageType == AudioStorageType.APP_SERVER_AUDIO) {
                        ServerAudioControls()
                    }
                    PlaybackControls(isPlaying.value)
                }
            }
        }
    }

    /** A consumed stream's cancel (its piece's name for onPointerEvent(pointerEvent), PointerInteropFilter's cancel dispatch). */
    fun cancelPointerEvent(event: K0.m_2) = onPointerEvent(event)

    fun onPointerEvent(event: K0.m_2, consumeChanges: Boolean) {
        // delegate (job) is the filter handed to the dispatch callback. Its t decides the event's
        // s flag below.
        val filter = delegate as K0.B_2
        val changes = event.a as List<*>
        val size = changes.size

        // A change that is already consumed cancels the dispatch.
        for (i in 0 until size) {
            if ((changes[i] as K0.v_2).b()) {
                cancelPointerEvent(event)
                return
            }
        }

        val coordinates = source as O0.x_2? ?: throw IllegalStateException("layoutCoordinates not set")
        // This call passes false as its last argument, where the single-argument onPointerEvent
        // passes true. contentState (source) must hold the coordinates, or an
        // IllegalStateException is thrown.
        K0.t_2.f(event, coordinates.R(0L), G3.c_2(1, this, filter), false)
        // Checked after the dispatch call, so it reads cache as that call left it. Only then is
        // a() called on each change (when consumeChanges is true) and the event's s set to the
        // inverse of filter.t.
        if (target == K0.A_2.Dispatching) {
            if (consumeChanges) {
                for (i in 0 until changes.size) {
                    (changes[i] as K0.v_2).a()
                }
            }
            val internalEvent = event.b
            if (internalEvent != null) {
                internalEvent.s = !filter.t
            }
        }
    }

    @Composable
    fun setItems(mediaList: ArrayList<Category>, viewModel: ViewModelHolder) {
        // model (scope) is overwritten with the ViewModelHolder on every call, before the tabs are
        // read.
        model = viewModel
        @Suppress("UNCHECKED_CAST")
        val items = (delegate as NavigationHost).items as SnapshotStateList<ItemEntry>
        // The tabs are filled only once, while the host's list is still empty and categories
        // exist: categories [Music, Voice] give [All (selected), Music, Voice]. Later calls with
        // other categories leave the tabs as they are.
        if (mediaList.isNotEmpty() && items.isEmpty()) {
            items.add(ItemEntry("All", mutableStateOf(true)))
            items.addAll(
                mediaList.map {
                    ItemEntry(it.name, mutableStateOf(false))
                }
            )
        }
        CategoryList(mediaList)
    }

    /** Kind 25's one-time work (ensureInitialized runs it once, under its Mutex): loadItems. */
    suspend fun initialize() = loadItems()

    suspend fun loadItems() {
        // model holds the list that kind 25's constructor built from its items. A non-empty list
        // goes through store.g().a with X1.j(store, this, null), and an empty or null one through
        // X1.A_2.f(store, false). Either result must be an X1.d_2, which is handed to the store's
        // h.l.
        val store = delegate as X1.A_2
        val pending = model as List<*>?
        val data = if (pending != null && !pending.isEmpty()) {
            store.g().a(X1.j(store, this, null))
        } else {
            X1.A_2.f(store, false)
        } as X1.d_2
        (delegate as X1.A_2).h.l(data)
    }

    @Composable
    fun MediaList(
        mediaList: SnapshotStateList<*>,
        selectionController: MediaSelectionController
    ) {
        // The selection controller is stored in delegate each time this composes, and the trash
        // buttons read it there. source must be the WrapperHandler.
        this.delegate = selectionController
        source as WrapperHandler
        val threshold = Dimens.horizontalPadding.dp
        val spacing = Dimens.topPadding.dp

        // The row is 55 times the smaller screen dimension tall, in dp: 1.5 gives 82.5 dp. The
        // header comes before the media row.
        Row(
            modifier = Modifier
                .padding(start = threshold, top = spacing, end = threshold, bottom = threshold)
                .fillMaxWidth(1.0f)
                .height((minOf(ScreenSize.width, ScreenSize.height).toFloat() * 55).dp),
            horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            MediaRowHeader()
            MediaRow(mediaList)
        }
    }

    /**
     * Kind 4: resizes the selected timeline item by a drag of l, an Offset packed into a Long,
     * whose upper 32 bits hold the x float. It returns the width change at the current zoom. The
     * selected sound (selectedItem) wins over the current track whenever it is not emptySound.
     * Sounds stay one after another, so resizing one shifts every later sound by the same amount;
     * other items are kept between their lane neighbours.
     */
    fun seekRange(l: Long): Float {
        // Its piece named the timeline's view model timeline.EditorViewModel: kind 4's TimelineViewModel.
        val viewModel = this.target as TimelineState
        val composeSectionLambda = viewModel.zoom
        val videoProcessViewModel = viewModel.videoViewModel
        val threshold = viewModel.selectedItem
        val selectedTimeline = (if (threshold.value != AppDefaults.emptySound)
            threshold.value
        else
            viewModel.currentTrack.get()) as Track
        // initialStart takes the item's end and initialEnd its start, both read before the drag.
        // durationChange below subtracts them in that sense.
        val initialStart = selectedTimeline.end()
        val initialEnd = selectedTimeline.start()
        val isSound = threshold.value is AudioFileDraftModel
        var bounds: Pair<Long, Long>

        if (isSound) {
            val sound = selectedTimeline as AudioFileDraftModel
            // A sound's bound starts at the summed durations of the sounds ahead of it and spans
            // its sourceDuration. Sounds of 3,000,000 and 2,000,000 ahead of a source of 5,000,000
            // give (5,000,000, 10,000,000). Only the upper value is used for sounds, as maxBound.
            var offset = 0L
            for (timeline in viewModel.soundItems()) {
                if (timeline.id() == sound.id()) {
                    break
                }
                offset = timeline.duration() + offset
            }
            bounds = Pair(offset, offset + sound.sourceDuration)
        } else {
            val type = selectedTimeline.type()

            val listOf1 = listOf(
                FeatureTimelineType.Filter, FeatureTimelineType.Adjust, FeatureTimelineType.EFFECTS
            )

            // Filter, Adjust and EFFECTS items may not end past the video's duration. Other types
            // start with a fixed upper bound of 1,000,000,000,000,000 before the lane neighbours
            // narrow it.
            val maxDuration = if (listOf1.contains(type)) videoProcessViewModel.duration() else 1000000000000000L
            bounds = Pair(0L, maxDuration)

            // Each other item on the same lane, excluding type None, narrows the bounds. One that
            // starts before the selected item raises the lower bound to its end, and any other
            // lowers the upper bound to its start. A selected item at 5,000,000 with neighbours at
            // 1,000,000 to 3,000,000 and 8,000,000 to 9,000,000 gets (3,000,000, 8,000,000).
            viewModel.tracks().map { otherTimeline ->
                if (selectedTimeline.lane() == otherTimeline.lane() &&
                    selectedTimeline.id() != otherTimeline.id() &&
                    otherTimeline.type() != FeatureTimelineType.None
                ) {
                    val otherEnd = otherTimeline.start()
                    val currentStart = selectedTimeline.start()
                    val minDuration = bounds.second
                    val lowerBound = bounds.first

                    bounds = if (otherEnd < currentStart) {
                        Pair(maxOf(otherTimeline.end(), lowerBound), minDuration)
                    } else {
                        Pair(lowerBound, minOf(minDuration, otherTimeline.start()))
                    }
                }
            }
        }

        val durationStart = selectedTimeline.start()
        val durationEnd = selectedTimeline.end()
        val maxBound = bounds.second
        var staticEnd: Long

        // The horizontal drag distance is turned into time at the current zoom.
        if (isSound) {
            val currentTimeline = selectedTimeline as AudioFileDraftModel
            val previousEnd = currentTimeline.endTime
            val visibleDuration = viewModel.timeScale
            var updatedEnd: Long
            if (viewModel.dragFromStart) {
                // The time change is x times timeScale divided by the zoom, truncated to Long: x =
                // 40, timeScale 5,000,000 and zoom 200 give 1,000,000. Dragging a sound from its
                // start moves its end the opposite way, since the change is subtracted, and
                // setRange gets true.
                updatedEnd = durationEnd - (java.lang.Float.intBitsToFloat((l shr 32).toInt()) * visibleDuration / composeSectionLambda.get().toFloat()).toLong()
                // No item becomes shorter than 1,000,000: start 2,000,000 with a computed end of
                // 2,400,000 becomes 3,000,000. The clamp to maxBound is applied afterwards, so a
                // bound nearer than 1,000,000 to the start takes precedence.
                if (updatedEnd - durationStart < 1000000L) {
                    updatedEnd = durationStart + 1000000L
                }
                val newEnd = (if (updatedEnd > maxBound) maxBound else updatedEnd)
                currentTimeline.setRange(durationStart, newEnd, true)
            } else {
                updatedEnd = durationEnd + (java.lang.Float.intBitsToFloat((l shr 32).toInt()) * visibleDuration / composeSectionLambda.get().toFloat()).toLong()
                if (updatedEnd - durationStart < 1000000L) {
                    updatedEnd = durationStart + 1000000L
                }
                val newEnd = (if (updatedEnd > maxBound) maxBound else updatedEnd)
                currentTimeline.setRange(durationStart, newEnd, false)
            }

            staticEnd = currentTimeline.endTime

            // The sound items after the resized one move by the change of its end.
            val delta = previousEnd - staticEnd

            // delta is the old end minus the new end, so lengthening by 500,000 gives -500,000 and
            // every later sound moves 500,000 later. staticEnd ends up as the last sound's end. If
            // the resized id is not in the list, indexOfFirst gives -1 and the loop starts at 0.
            val startIndex = viewModel.soundItems().indexOfFirst { it.id() == currentTimeline.id() }

            for (i in startIndex + 1 until viewModel.soundItems().size) {
                val timeline = viewModel.soundItems()[i]
                if (delta != 0L) {
                    timeline.setRange(timeline.startTime - delta, timeline.endTime - delta, false)
                }
                staticEnd = timeline.endTime
            }
        } else {
            if (viewModel.dragFromStart) {
                val visibleDuration = viewModel.timeScale
                // A start drag of a non-sound item moves the start, keeps it at least 1,000,000
                // before the end and not below bounds.first. An end drag moves the end, keeps it
                // at least 1,000,000 after the start and not past bounds.second.
                var newStart = durationStart + (java.lang.Float.intBitsToFloat((l shr 32).toInt()) * visibleDuration / composeSectionLambda.get().toFloat()).toLong()
                if (durationEnd - newStart < 1000000L) {
                    newStart = durationEnd - 1000000L
                }
                val clampedStart = if (newStart < bounds.first) bounds.first else newStart
                selectedTimeline.setRange(clampedStart, durationEnd, true)
            } else {
                val visibleDuration = viewModel.timeScale
                var newEnd = durationEnd + (java.lang.Float.intBitsToFloat((l shr 32).toInt()) * visibleDuration / composeSectionLambda.get().toFloat()).toLong()
                if (newEnd - durationStart < 1000000L) {
                    newEnd = durationStart + 1000000L
                }
                val clampedEnd = if (newEnd > maxBound) maxBound else newEnd
                selectedTimeline.setRange(durationStart, clampedEnd, false)
            }
            staticEnd = selectedTimeline.end()
        }

        val updatedStart = selectedTimeline.start()
        val updatedEnd = selectedTimeline.end()

        viewModel.rangeChanges.update(Pair(updatedStart, updatedEnd))

        // When the new end reaches or passes the project duration, updateDuration raises the
        // duration to staticEnd; a shorter end leaves the duration as it was.
        if (staticEnd >= viewModel.duration.get().toLong()) {
            videoProcessViewModel.updateDuration(staticEnd)
        }

        val appDefault = AppDefaults.emptySound

        if (threshold.value != appDefault) {
            // Sound edits also mark the video view model as edited before onSoundItemChanged.
            // Other items go to onTrackChanged instead.
            videoProcessViewModel.isEdited = true
            viewModel.onSoundItemChanged(selectedTimeline as AudioFileDraftModel)
        } else {
            viewModel.onTrackChanged(selectedTimeline)
        }

        // durationChange is how far the end moved, except for a start drag on a non-sound item,
        // where it is how far the start moved. An end moved from 4,000,000 to 4,500,000 gives
        // 500,000, which durationToWidth turns into a width at the current zoom.
        val durationChange = if (threshold.value != appDefault) {
            selectedTimeline.end() - initialStart
        } else if (viewModel.dragFromStart) {
            selectedTimeline.start() - initialEnd
        } else {
            selectedTimeline.end() - initialStart
        }

        val seekValue = viewModel.durationToWidth(durationChange, composeSectionLambda.get().toFloat())

        // SeekJobBlock runs in its own Job and scope on the main dispatcher, unconnected to kind
        // 4's scope, so cancelling that scope does not reach it.
        val job = Job()
        CoroutineScope(Dispatchers.Main + job).launch(block = SeekJobBlock(job, null, 1))

        return seekValue
    }

    // drawProgressIndicator's compiled-form call of ProgressIndicator (its "n%" ring): the zeros are the
    // defaults the compiled call leaves to it.
    fun renderProgressPercent(progress: Float, size: Int, strokeWidth: Float, color: Long, composer: r_2, changed: Int) =
        composer.compose(changed) { ProgressIndicator(progress) }

    // WeightedItem's calls of composeStateIcon (the 48dp checked/unchecked box) and composeLabeledRow (the
    // weighted name and size lines), under its piece's names.
    @Composable fun CheckIndicator(selected: Boolean) = composeStateIcon(0, r_2(currentComposer), selected)
    @Composable fun WeightedLabel(modifier: Modifier) = composeLabeledRow(modifier, r_2(currentComposer), 0)

    // composeWeightedRow's compiled-form calls of WeightedItem and drawCloseIcon.
    fun WeightedItem(modifier: Modifier, selected: Boolean, composer: r_2, changed: Int) =
        composer.compose(changed) { WeightedItem(modifier, selected) }

    fun drawCloseIcon(changed: Int, composer: r_2) = composer.compose(changed) { drawCloseIcon() }

    @Composable
    fun WeightedItem(
        modifier: Modifier,
        selected: Boolean
    ) {
        val interactionSource = remember { MutableInteractionSource() }
        // The tap handler ClickAction(this, 3) is remembered per instance. The row fills its
        // height, places the 48-unit state box before the weighted name and size column, and
        // spaces them 8 scaled units apart.
        val onClick = remember(this) { ClickAction(this, 3) }

        Row(
            modifier = Modifier
                .fillMaxHeight(1.0f)
                .then(modifier)
                .clickable(interactionSource = interactionSource, indication = null, onClick = onClick),
            horizontalArrangement = Arrangement.spacedBy(AppDefaults.scaled(8.0f)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            CheckIndicator(selected)
            WeightedLabel(Modifier.weight(1.0f))
        }
    }
    /** Shared holder whose [kind] decides what the four untyped fields hold. */
    constructor(
        contentState: Any?,
        cache: Any?,
        scope: Any?,
        job: Any?,
        kind: Int,
    ) {
        this.contentState = contentState
        this.cache = cache
        this.scope = scope
        this.job = job
        this.kind = kind
    }

    constructor(kind: Int) : this(null, null, null, null, kind) {
        // Kinds 18, 21 and 29 get their own slot contents. Every other value gets the playback
        // pair that pause and releasePlayer use: a Handler on the main looper in scope and the
        // Ac.d_2(this, 3) ticker in job.
        when (kind) {
            18 -> {
                contentState = u.e_2(0)
                cache = SparseArray<Any?>()
                scope = p_2(null)
                job = u.e_2(0)
            }
            21 -> {
                // Kind 21 is the permission request. cache starts empty and the kind-20
                // constructor fills it, scope holds the API-33 list used for types that the
                // kind-20 constructor does not name, and job holds the list used below API 33.
                cache = arrayOf<String>()
                scope = arrayOf(
                    "android.permission.POST_NOTIFICATIONS", "android.permission.READ_MEDIA_VIDEO",
                    "android.permission.READ_MEDIA_IMAGES",
                )
                job = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")
            }
            29 -> {
                // Kind 29 starts its background work during construction: the single-thread
                // executor runs Ac.d_2(this, 10) after cache, scope and contentState have been
                // assigned.
                val executor: Executor = Executors.newSingleThreadExecutor(K1.j(1))
                cache = HashMap<Any?, Any?>()
                scope = ReferenceQueue<Any>()
                contentState = executor
                executor.execute(Ac.d_2(this, 10))
            }
            else -> {
                scope = Handler(Looper.getMainLooper())
                job = Ac.d_2(this, 3)
            }
        }
    }

    /** Holder for a watermark draft and the listener told about its changes. */
    constructor(
        evmListener: EditorViewModel,
        watermarkDraftModel: WatermarkDraftModel,
    ) : this(null, null, null, null, 24) {
        contentState = evmListener
        cache = watermarkDraftModel
        // scope and job hold flows seeded with the draft's enabled and state values. setEnabled
        // and applyPlaybackState write the draft first and the matching flow second.
        scope = fc.M_2.b(watermarkDraftModel.enabled)
        job = fc.M_2.b(watermarkDraftModel.state)
        fc.M_2.b(false)
    }

    fun setEnabled(enabled: Boolean) {
        (cache as WatermarkDraftModel).enabled = enabled
        val enabledFlow = scope as W_2
        // After the draft and the flow, onWatermarkChanged tells the EditorViewModel in
        // contentState about the change.
        enabledFlow.h(null, enabled)
        (contentState as EditorViewModel).onWatermarkChanged()
    }

    fun composeStateIcon(changed: Int, composer: r_2, active: Boolean) {
        // A 48-unit box in buttonBackground holding checkedIcon or uncheckedIcon according to
        // active. The change bit for active comes from composer.g. job must be the
        // ComposeComponents kit. Restart uses Z6.d_2 mode 0.
        composer.Y(1232806335)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.g(active)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.h(this)) 32 else 16
        }
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            val size = AppTheme.dp(48.0f)
            val modifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.j(o_2.r, size),
                AppTheme.colors.buttonBackground, y0.o_2.a,
            )
            val measurePolicy = F.q.d(r0.c_2.v, false)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = r0.a_2.c(composer, modifier)
            val factory = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
            f0.b_2.v(Q0.i_2.d, composer, localMap)
            val setKeyHash = Q0.i_2.f
            if (composer.S || composer.K() != keyHash) {
                s2.a_2.q(keyHash, composer, keyHash, setKeyHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, materialized)
            val components = job as ComposeComponents
            val icon = IconSpec(
                if (active) IconNames.checkedIcon else IconNames.uncheckedIcon, 0, IconSizes.large,
                AppTheme.colors.textPrimary, null, 0, 0, null, 0, 2034,
            )
            components.drawIcon(icon, false, null, composer, 0, 6)
            composer.p(true)
        } else {
            composer.Q()
        }
        val restartScope = composer.r()
        if (restartScope != null) {
            restartScope.d = Z6.d_2(this, active, changed, 0)
        }
    }

    // Cancels the job the last startTimedJob stored in job, if any.
    fun cancelTimedJob() {
        (job as Job?)?.cancel(null)
    }

    fun startTimedJob(delay: Long, first: H.x_2, second: H.x_2) {
        // Any earlier job is cancelled before the launch, so job holds only the newest timed job.
        // scope must be the U9.a_2 scope. delay goes into the I_2 task unchanged; autoScroll
        // passes a packed step Offset as this value.
        cancelTimedJob()
        job = z_2.A(
            scope as U9.a_2,
            null,
            null,
            I_2(this, delay, first, second, null, 0),
            3,
        )
    }

    fun composeLabeledRow(
        element: LayoutWeightElement,
        composer: r_2,
        changed: Int,
    ) {
        // scope must be the ItemDetails. The name line uses a copy of body style made by b1.O_2.a,
        // and the size line uses ItemDetails.formatSize in the secondary colour. Both lines
        // receive dirty and 0x70 as their change bits. Restart uses B8.a_2 mode 23 with the
        // element.
        val details = scope as ItemDetails
        composer.Y(760952660)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.f(element)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.h(this)) 32 else 16
        }
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            val modifier = androidx.compose.foundation.layout.a_2.o(
                androidx.compose.foundation.layout.c_2.e(element, AppTheme.dp(40.0f)),
                0.0f, 4.0f, 1,
            )
            val measurePolicy = F.v_2.a(F.k.g, r0.a_2.g, composer, 6)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = r0.a_2.c(composer, modifier)
            val factory = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
            f0.b_2.v(Q0.i_2.d, composer, localMap)
            val setKeyHash = Q0.i_2.f
            if (composer.S || composer.K() != keyHash) {
                s2.a_2.q(keyHash, composer, keyHash, setKeyHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, materialized)
            val name = details.item.name
            val nameColor = AppTheme.colors.textPrimary
            val baseStyle = Typography.body
            val nameStyle = b1.O_2.a(baseStyle, 0L, Fc.d_2.x(12), null, null, 0L, 0, 0L, null, null, 16777213)
            val nameSpec = TextSpec(name, nameStyle, nameColor, null, null, null, 504)
            val textChanged = dirty and 0x70
            drawTextLine(nameSpec, composer, textChanged)
            val size = ItemDetails.formatSize(details.item.size)
            val sizeColor = AppTheme.colors.textSecondary
            drawTextLine(TextSpec(size, baseStyle, sizeColor, null, null, null, 504), composer, textChanged)
            composer.p(true)
        } else {
            composer.Q()
        }
        val restartScope = composer.r()
        if (restartScope != null) {
            restartScope.d = B8.a_2(this, changed, 23, element)
        }
    }

    fun composeToggleRow(changed: Int, composer: r_2) {
        // scope must be the ToggleSpecs, job the ToggleState whose activeFlow gives the current
        // value, and cache the component kit. The click and long-click callbacks (K7.a_2 modes 1
        // and 2) are rebuilt when this changes.
        val specs = scope as ToggleSpecs
        composer.Y(-1239696747)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val active = com.bumptech.glide.c_2.C((job as ToggleState).activeFlow, composer)
            val components = cache as ComposeComponents
            val icon = IconNames.toggleIcon
            val title = AppTheme.strings.toggleTitle
            val header = ToggleSpecs.header(icon, title)
            val titleContent = n0.c_2.e(-701624757, K7.b_2(this), composer)
            val changedFirst = composer.h(this)
            var rememberedFirst = composer.K()
            val empty = m_2.a
            if (changedFirst || rememberedFirst == empty) {
                rememberedFirst = K7.a_2(this, 1)
                composer.h0(rememberedFirst)
            }
            val onClick = rememberedFirst as Ia.a_2
            val changedSecond = composer.h(this)
            var rememberedSecond = composer.K()
            if (changedSecond || rememberedSecond == empty) {
                rememberedSecond = K7.a_2(this, 2)
                composer.h0(rememberedSecond)
            }
            val onLongClick = rememberedSecond as Ia.a_2
            val subtitle = AppTheme.strings.toggleSubtitle
            val colors = AppTheme.colors
            val textColor = colors.textPrimary
            val accentColor = colors.accent
            val inactiveColor = colors.inactive
            components.drawToggleItem(
                header,
                titleContent,
                onClick,
                onLongClick,
                ToggleSpecs.label(subtitle, textColor, accentColor, inactiveColor),
                null,
                active.value as Boolean?,
                composer,
                32824,
                32,
            )
        } else {
            composer.Q()
        }
        val restartScope = composer.r()
        if (restartScope != null) {
            restartScope.d = K7.b_2(this, changed, 2)
        }
    }

    fun composeWeightedRow(changed: Int, composer: r_2, enabled: Boolean) {
        // A full-width row 72 units high, with 12 units of padding and 8 between the children: the
        // weighted item takes the free width and the close plus follows it. Restart uses Z6.d_2
        // mode 1.
        composer.Y(-1679740122)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.g(enabled)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.h(this)) 32 else 16
        }
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            val modifier = androidx.compose.foundation.layout.a_2.m(
                androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.c_2.d(o_2.r, 1.0f),
                    AppTheme.dp(72.0f),
                ),
                AppTheme.dp(12.0f),
            )
            val measurePolicy = F.d0_2.a(F.k.g(AppTheme.dp(8.0f)), r0.c_2.B, composer, 48)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = r0.a_2.c(composer, modifier)
            val factory = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
            f0.b_2.v(Q0.i_2.d, composer, localMap)
            val setKeyHash = Q0.i_2.f
            if (composer.S || composer.K() != keyHash) {
                s2.a_2.q(keyHash, composer, keyHash, setKeyHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, materialized)
            if (!(1.0f > 0.0)) {
                G.a_2.a("invalid weight; must be greater than zero")
            }
            // (dirty shl 3) and 0x3f0 moves the bits for enabled (4/2) and for this (32/16) up one
            // slot for WeightedItem, whose first parameter is the modifier: 0x24 becomes 0x120.
            WeightedItem(
                LayoutWeightElement(1.0f, true),
                enabled,
                composer,
                (dirty shl 3) and 0x3f0,
            )
            drawCloseIcon((dirty shr 3) and 0xe, composer)
            composer.p(true)
        } else {
            composer.Q()
        }
        val restartScope = composer.r()
        if (restartScope != null) {
            restartScope.d = Z6.d_2(this, enabled, changed, 1)
        }
    }

    /** Maps each stored entry to a value entry, or to a key-only entry when it has no value. */
    fun mapEntries(): ArrayList<Any> {
        @Suppress("UNCHECKED_CAST")
        val entries = scope as ArrayList<Entry>
        // The list is sized to the entry count and filled in the same order. scope must hold an
        // ArrayList of Entry.
        val list = ArrayList<Any>(entries.size)
        for (entry in entries) {
            val value = entry.value()
            list.add(if (value != null) ValueEntry(entry.key(), value) else KeyEntry(entry.key()))
        }
        return list
    }

    fun composeMediaItem(item: MediaItem, composer: r_2, changed: Int) {
        // contentState must be a WrapperHandler and scope the MediaView that draws the item. The
        // media view is 16 times the smaller screen dimension tall, so 1.5 gives 24, with
        // Spacing.small as padding. Restart uses P8.d_2 mode 0.
        val handler = contentState as WrapperHandler
        composer.Y(1452877464)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.h(item)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.h(this)) 32 else 16
        }
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            val mediaType = item.mediaType
            val base = o_2.r
            val fill = androidx.compose.foundation.layout.c_2.c(base, 1.0f)
            // Photos get no overlay; everything else gets a gradient shading at the bottom.
            val overlay: r0.r_2 = when (mediaType) {
                MediaType.PHOTO -> base
                else -> {
                    val transparent = y0.s_2.k
                    val shade = MediaColors.shade
                    val colors = arrayOf(
                        y0.s_2(transparent),
                        y0.s_2(transparent),
                        y0.s_2(transparent),
                        y0.s_2(transparent),
                        y0.s_2(shade),
                    )
                    androidx.compose.foundation.a_2.a(base, r8.a_2.s(14, q0.l_2.o(colors)), null, 6)
                }
            }
            val modifier = fill.d(overlay)
            val measurePolicy = F.q.d(r0.c_2.y, false)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val materialized = r0.a_2.c(composer, modifier)
            val factory = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
            f0.b_2.v(Q0.i_2.d, composer, localMap)
            val setKeyHash = Q0.i_2.f
            if (composer.S || composer.K() != keyHash) {
                s2.a_2.q(keyHash, composer, keyHash, setKeyHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, materialized)
            (scope as MediaView).draw(
                item, 0L, null,
                androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.c_2.d(base, 1.0f),
                        Math.min(ScreenSize.width, ScreenSize.height).toFloat() * 16,
                    ),
                    Spacing.small,
                ),
                null, true, composer, (dirty and 0xe) or 0x30000,
                22,
            )
            composer.p(true)
        } else {
            composer.Q()
        }
        val restartScope = composer.r()
        if (restartScope != null) {
            restartScope.d = P8.d_2(this, item, changed, 0)
        }
    }

    /** Kind 9 (the class-data finder): the data of the class [classId] names, if the package holds it. */
    override fun i(classId: xb.b_2): Kb.d_2? {
        // An id missing from the map in job returns null. A present one is wrapped together with
        // the name table (contentState), the version info (cache) and whatever the class source in
        // scope returns for that id.
        val classProto = (job as Map<*, *>)[classId] as sb.j? ?: return null
        return Kb.d_2(contentState as s9.b_2, classProto, cache as tb.a_2, (scope as Kb.z_2).invoke(classId))
    }

    fun getClassDescriptor(classId: xb.b_2, list: List<Int>): Ya.e_2 {
        // job must be the Nb.e_2 function. It is called with a Ya.z_2 made from the id and the
        // list, and its result must be a Ya.e_2.
        return (job as Nb.e_2<Any?, Any?>).invoke(Ya.z_2(classId, list)) as Ya.e_2
    }

    fun composeSelectionBar(list: ArrayList<*>, composer: r_2, changed: Int) {
        composer.Y(-566865658)
        var dirty = (if (composer.h(list)) 4 else 2) or changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.h(this)) 32 else 16
        }
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            // The bar needs selection mode on and more than one item. With one item, or with
            // selection off, it returns at once after storing restart mode 0; otherwise it draws
            // and stores mode 1. contentState must be a SelectionToolbar.
            val selection = job as SelectionModel
            // Only shown while selecting with more than one item.
            if (!((selection.enabled as h0_2).value as Boolean) || list.size <= 1) {
                val restartScope = composer.r()
                if (restartScope != null) {
                    restartScope.d = M8.a_2(this, list, changed, 0)
                }
                return
            }
            contentState as SelectionToolbar
            val modifier = androidx.compose.foundation.layout.c_2.d(o_2.r, 1.0f)
            val alignment = r0.c_2.B
            val changedThis = composer.h(this)
            var remembered = composer.K()
            if (changedThis || remembered == m_2.a) {
                remembered = A2.t_2(this, 26)
                composer.h0(remembered)
            }
            Fc.d_2.b(modifier, null, null, null, alignment, null, false, null, remembered as Ia.k, composer, 196608, 478)
        } else {
            composer.Q()
        }
        val restartScope = composer.r()
        if (restartScope == null) {
            return
        }
        restartScope.d = M8.a_2(this, list, changed, 1)
    }

    fun composeFeatureView(feature: ViewWrapper, composer: r_2, changed: Int) {
        // Order within the body: log, select the feature, mark it open, refresh, and then draw
        // FeatureScreen with back, done and reset callbacks (V6.g_2 modes 10, 11 and 12). The
        // callbacks are rebuilt when this changes. contentState must be the EditorViewModel.
        // Restart uses V6.f_2 mode 10.
        val viewModel = contentState as EditorViewModel
        composer.Y(1911476676)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.d(feature.ordinal)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.h(this)) 32 else 16
        }
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            val featureName = feature.featureName
            Analytics.logEvent("feature_view_open_event", featureName.value, false)
            viewModel.selectFeature(feature)
            viewModel.setFeatureOpen(true)
            viewModel.refreshFeatures()
            val changedFirst = composer.h(this)
            var rememberedFirst = composer.K()
            val empty = m_2.a
            if (changedFirst || rememberedFirst == empty) {
                rememberedFirst = V6.g_2(this, 10)
                composer.h0(rememberedFirst)
            }
            val onBack = rememberedFirst as Ia.a_2
            val changedSecond = composer.h(this)
            var rememberedSecond = composer.K()
            if (changedSecond || rememberedSecond == empty) {
                rememberedSecond = V6.g_2(this, 11)
                composer.h0(rememberedSecond)
            }
            val onDone = rememberedSecond as Ia.a_2
            val featureState = viewModel.featureState
            val changedThird = composer.h(this)
            var rememberedThird = composer.K()
            if (changedThird || rememberedThird == empty) {
                rememberedThird = V6.g_2(this, 12)
                composer.h0(rememberedThird)
            }
            val onReset = rememberedThird as Ia.a_2
            FeatureScreen(onBack, onDone, viewModel, featureState, onReset).draw(0, composer)
        } else {
            composer.Q()
        }
        val restartScope = composer.r()
        if (restartScope != null) {
            restartScope.d = V6.f_2(this, feature, changed, 10)
        }
    }

    /** Kind 2's text overlay view, as EditorActivity embeds it, and its typefaces by text uuid (AppDefaults.sharedState). */
    override val stickerView: Any get() = contentState as Any

    @Suppress("UNCHECKED_CAST")
    override val typefaces: MutableList<Pair<String, Typeface?>>? get() = job as MutableList<Pair<String, Typeface?>>?

    // Kind 4's view models and scrollBy under the names the timeline's coroutines (app.editor2) use.
    val editorViewModel: Any? get() = contentState
    override val timelineViewModel: Any? get() = cache
    /** The same two under the names EditorActionLambda reads (kind 5, the timeline's tap; kind 18, an option's click). */
    val timeline: Any? get() = cache
    val editor: Any? get() = contentState

    /**
     * Another name for scrollBy, taking the same arguments and returning once it returns.
     */
    suspend fun autoScroll(delta: Float, first: H.x_2, second: H.x_2, notifySeek: Boolean) =
        scrollBy(delta, first, second, notifySeek)

    /** A trim handle's drag (onDrag): seekRange with the drag packed as compiled code passes an Offset; the width it moved. */
    fun scrollTargetFor(drag: Offset): Float = seekRange(EdgeScrollTask.packed(drag))

    /** The trim handle held at an edge (app.editor2's autoScrollCoroutine): the trim moved by the packed step, the width it moved. */
    fun scrollDelta(packed: Long): Float = seekRange(packed)

    /** A dragged item held near an edge (onDrag): startTimedJob with the step packed, as compiled code passes an Offset. */
    fun autoScroll(step: Offset, first: ScrollController, second: ScrollController) =
        startTimedJob(EdgeScrollTask.packed(step), first, second)

    /** Scrolls the timeline by [delta], clamped to its range, and moves both scroll states along. */
    suspend fun scrollBy(delta: Float, first: H.x_2, second: H.x_2, notifySeek: Boolean) {
        val viewModel = contentState as EditorViewModel
        val timeline = cache as TimelineState
        // Kind 4: contentState is the EditorViewModel and cache the TimelineViewModel.
        val position = timeline.scrollPosition()
        val maxScroll = timeline.maxScroll
        val target = F3.c_2.o(position + delta, 0.0f, (maxScroll.current() as Number).toFloat())
        val duration = timeline.totalDuration
        // target is scaled by duration over the maximum: target 800 with a maximum of 2000 and a
        // total duration of 10,000,000 gives time 4,000,000. From position 500 with delta 300,
        // scrollDelta is 300.
        val time = (target / (maxScroll.current() as Number).toFloat() * duration).toLong()
        val scrollDelta = target - position
        // When the scroll does not move at all, 0 is emitted on scrollDeltaEvents and the method
        // returns before any seek, position update or scroll-state change.
        if (scrollDelta == 0.0f) {
            timeline.scrollDeltaEvents.c(0.0f)
            return
        }
        // Offset (-scrollDelta, 0) packed as two float bit patterns in one long.
        timeline.dispatchScroll(
            ((-scrollDelta).toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL),
        )
        // After the scroll dispatch come the seek, the position event, the optional onSeek,
        // requestUpdate, and finally both scroll states moving by scrollDelta, in that order.
        // onSeek's direction treats delta >= 0 as forward, so a delta of 0 counts as forward.
        viewModel.seekTo(time)
        timeline.positionEvents.c(timeline.playback.position())
        if (notifySeek) {
            viewModel.onSeek(time, delta >= 0.0f)
        }
        timeline.requestUpdate()
        com.bumptech.glide.c_2.B(first, scrollDelta)
        com.bumptech.glide.c_2.B(second, scrollDelta)
    }


    constructor(viewPager: ViewPager2) {
        // The pager sits in job (second), and the two page commands are made around this instance:
        // A.d_2 mode 21 in contentState (fourth, forward) and W2.k mode 27 in cache (third,
        // backward), as updateAccessibilityActions reads them.
        this.kind = 19
        this.job = viewPager
        this.contentState =
            A.d_2(
                this,
                21
            )
        this.cache =
            W2.k(
                this,
                27
            )
    }

    constructor(
        editorViewModel: EditorViewModel,
        timelineViewModel: TimelineViewModel,
    ) {
        this.kind = 4
        this.contentState = editorViewModel
        this.cache = timelineViewModel
        // scope is built from hc.m_2.a.w combined with cc.z_2.f(). It is the scope that onDrag
        // launches its edge-scroll, fling and snap jobs into.
        val dispatcher = cc.J_2.a
        val mainDispatcher = hc.m_2.a.w
        val supervisor =
            cc.z_2.f()
        this.scope = cc.z_2.c(
            q0.l_2.t(
                mainDispatcher,
                supervisor
            )
        )
    }

    constructor(
        owner: Mb.j
    ) {
        this.kind = 14
        this.job = owner
        // Indexes owner.v.K in a LinkedHashMap keyed by the name Fc.d_2.t forms from each entry's
        // u. Iteration keeps insertion order, and a later entry with the same key replaces the
        // earlier value in its original place.
        val iterable = owner.v.K
        val expectedSize =
            va.y_2.t(
                va.o_2.x(
                    iterable,
                    10
                )
            )
        // The expected size comes from va.y_2.t and va.o_2.x, and the capacity is never set below
        // 16.
        val capacity = if (expectedSize < 16) 16 else expectedSize
        val map =
            LinkedHashMap<Any?, Any?>(
                capacity
            )
        val iterator =
            iterable.iterator()
        while (iterator.hasNext()) {
            val entry =
                iterator.next()
            map.put(
                Fc.d_2.t(
                    (owner.C.c as ub.e_2),
                    (entry as sb.t_2).u
                ),
                entry
            )
        }
        this.contentState = map
        val current =
            this.job as Mb.j
        // cache and scope both come from the owner's storage manager, (owner.C.b as Kb.i_2).a.
        // cache is built from a G3.c_2 (mode 3) over this and the owner, and scope from a Bb.d_2
        // (mode 9).
        this.cache =
            (current.C.b as Kb.i_2).a.c(
                G3.c_2(
                    3,
                    this,
                    current
                )
            )
        val storageManager =
            ((this.job as Mb.j).C.b as Kb.i_2).a
        val computation =
            Bb.d_2(
                this,
                9
            )
        this.scope = Nb.i_2(
            storageManager,
            computation
        )
    }

    constructor(viewModel: BillingViewModel) {
        // Starts with BillingState.Unknown in cache and the BillingViewModel in job; no other slot
        // is set.
        this.kind = 7
        this.job = viewModel
        this.cache = BillingState.Unknown
    }

    constructor(
        lifecycle: R3.d_2,
        holderFactory: G3.c_2,
        entryFactory: EditorViewUtils,
        navState: N3.c_2,
        savedStates: List<*>?
    ) {
        // Kind 11 holds navigation entries. contentState is the entry factory, cache the
        // navigation state whose b lists the configurations, scope the entry list, and job the
        // holder that the factory makes from M3.j.s.
        this.kind = 11
        val entries = navState.b
        this.contentState = entryFactory
        this.cache = navState
        this.scope = ArrayList<Any?>()
        val holder =
            holderFactory.invoke(M3.j.s) as M3.i_2
        val holderEntries = holder.a
        this.job = holder
        // Without saved states, the holder's onDestroy runs first, and updateConfigurations then
        // builds every entry from navState.b.
        if (savedStates == null) {
            holder.onDestroy()
            updateConfigurations(entries)
        } else {
            // Reuse the state of entries that were already held, keyed by their id
            val map = HashMap<Any?, Any?>()
            val iterator = holderEntries.iterator()
            while (iterator.hasNext()) {
                val held = iterator.next()
                map.put(
                    (held as M3.a_2).a,
                    held
                )
            }
            // With saved states, the entries already held are indexed by their a, so each new
            // entry can take over its predecessor's e. The holder list is then rebuilt from the
            // pairs.
            holderEntries.clear()
            val pairList = va.n_2.v0(
                entries,
                savedStates
            ) as ArrayList<Pair<*, *>>
            for (pair in pairList) {
                val navEntry = pair.first as M3.l_2
                val savedState = pair.second as S3.b_2
                val entryList = scope as ArrayList<Any?>
                val mode = navEntry.b
                val key = navEntry.a
                // Mode ordinal 0 stores only an M3.b_2 with the saved state. Ordinal 1 creates the
                // entry and calls a.a_2.p. Ordinal 2 creates it, calls f.d() and then a.a_2.T. Any
                // other ordinal throws. Entries of ordinal 1 and 2 join the holder list.
                val ordinal = mode.ordinal
                val created: Any
                if (ordinal != 0) {
                    var previousState: B3.I_2? = null
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            throw O2.c_2(0)
                        }
                        val previous =
                            map.remove(key) as M3.a_2?
                        if (previous != null) {
                            previousState = previous.e
                        }
                        val entry = entryFactory.K(key, savedState, previousState)
                        created = entry
                        entry.f.d()
                        holderEntries.add(created)
                        a.a_2.T(entry.c)
                    } else {
                        val previous =
                            map.remove(key) as M3.a_2?
                        if (previous != null) {
                            previousState = previous.e
                        }
                        val entry = entryFactory.K(key, savedState, previousState)
                        created = entry
                        holderEntries.add(created)
                        a.a_2.p(entry.c)
                    }
                } else {
                    created = M3.b_2(key, savedState)
                }
                entryList.add(created)
            }

            // Previously held entries that no configuration claimed get e.b().
            val iterator3 =
                map.values.iterator()
            while (iterator3.hasNext()) {
                (iterator3.next() as M3.a_2).e.b()
            }
        }
        // A lifecycle that is already DESTROYED makes the code tear down the active entries from
        // last to first, with f.e() and a.a_2.s, and return before the observer below is added.
        if (lifecycle.state == R3.c_2.DESTROYED) {
            // Release the held entries in reverse order
            val entryList = scope as ArrayList<Any?>
            // The reverse walk goes through the p0.w_2 wrapper's ListIterator, from hasPrevious
            // back to the first entry. M3.b_2 entries are passed over.
            val iterator4 = va.z_2(entryList).iterator()
            while (true) {
                val listIterator = (iterator4 as p0.w_2).s as ListIterator<*>
                if (!listIterator.hasPrevious()) {
                    return
                }
                val entry = listIterator.previous() as M3.c_2
                if (entry is M3.a_2) {
                    entry.f.e()
                    a.a_2.s(entry.c)
                }
            }
        }
        // Otherwise J3.a_2 over this is added to the lifecycle as the final step, after the entry
        // list and the holder are complete.
        lifecycle.a(J3.a_2(this))
    }

    constructor(
        activity: Activity,
        type: String
    ) {
        // Kind 20: contentState is the Activity, scope the "permissionStatus" preferences, and job
        // the kind-21 request whose contentState records the type and whose cache receives the
        // permissions chosen below.
        this.kind = 20
        this.contentState = activity
        val sharedPreferences =
            activity.getSharedPreferences("permissionStatus", 0)
        this.scope = sharedPreferences
        val request =
            EditorContext(21)
        // The kind-21 request starts with its API-33 list in scope and its pre-33 list,
        // WRITE_EXTERNAL_STORAGE, in job. v begins as the pre-33 list.
        this.job = request
        var v = request.job as Array<String>?
        request.contentState = type

        when (type) {
            "NEED_STORAGE_PERMISSION" -> {}
            "NEED_AUDIO_PERMISSION" -> {}
            "NEED_NOTIFICATION_PERMISSION" -> {
                // Notification requests end here with [POST_NOTIFICATIONS] on API 33 and above, or
                // an empty array below 33.
                if (Build.VERSION.SDK_INT >= 33) {
                    v = arrayOf(
                        "android.permission.POST_NOTIFICATIONS"
                    )
                } else {
                    v =
                        arrayOf<String>()
                }
                request.cache = v
                return
            }

            "NEED_IMAGE_PERMISSION" -> {}
            "NEED_VIDEO_PERMISSION" -> {}
            else -> {
                // A type not named above, NEED_ALL_PERMISSION for example, takes request.scope
                // (POST_NOTIFICATIONS, READ_MEDIA_VIDEO and READ_MEDIA_IMAGES) on API 33 and
                // above, and keeps WRITE_EXTERNAL_STORAGE below.
                if (Build.VERSION.SDK_INT >= 33) {
                    v = request.scope as Array<String>?
                }
                request.cache = v
                return
            }
        }
        // Below API 33 the four named types keep WRITE_EXTERNAL_STORAGE. From 33 each takes its
        // READ_MEDIA_* set, and storage takes all three.
        if (Build.VERSION.SDK_INT >= 33) {
            v = when (type) {
                "NEED_STORAGE_PERMISSION" -> arrayOf(
                    "android.permission.READ_MEDIA_AUDIO",
                    "android.permission.READ_MEDIA_VIDEO",
                    "android.permission.READ_MEDIA_IMAGES"
                )

                "NEED_AUDIO_PERMISSION" -> arrayOf(
                    "android.permission.READ_MEDIA_AUDIO"
                )

                "NEED_IMAGE_PERMISSION" -> arrayOf(
                    "android.permission.READ_MEDIA_IMAGES"
                )

                "NEED_VIDEO_PERMISSION" -> arrayOf(
                    "android.permission.READ_MEDIA_VIDEO"
                )

                "NEED_IMAGE_VIDEO_PERMISSION" -> arrayOf(
                    "android.permission.READ_MEDIA_IMAGES",
                    "android.permission.READ_MEDIA_VIDEO"
                )

                else -> {
                    arrayOf(
                        "android.permission.READ_MEDIA_AUDIO",
                        "android.permission.READ_MEDIA_VIDEO",
                        "android.permission.READ_MEDIA_IMAGES"
                    )
                }
            }
        }
        request.cache = v
    }


    constructor(
        soundAudioDraftModel: SoundAudioDraftModel,
        lastPlayedAudio: fc.W_2,
        progress: fc.W_2,
        onTapAdd: Function1<*, *>,
        playAudio: Function0<*>,
        onNewSeekTime: Function1<*, *>,
        showToast: Function1<*, *>,
        onClickFavorite: Function0<*>
    ) {
        // contentState (source) is the flow of the last played audio, and cache (target) the
        // progress flow that Content collects. job is a fresh ComposeComponents kit for the row's
        // icons and texts.
        this.kind = 28
        this.contentState =
            lastPlayedAudio
        this.cache = progress
        // The sound row's view model (SoundEditorViewModel), given the callbacks as the compiled form passes them.
        @Suppress("UNCHECKED_CAST")
        this.scope = SoundItemActions(
            soundAudioDraftModel,
            onTapAdd as (SoundAudioDraftModel) -> Unit,
            playAudio as () -> Unit,
            onNewSeekTime as (Float) -> Unit,
            showToast as (String) -> Unit,
            onClickFavorite as () -> Unit
        )
        this.job = Y_2(0)
    }

    constructor(
        editorViewModel: EditorViewModel,
        editorViewUtils: EditorViewUtils
    ) {
        // contentState is the view model whose loadState Content waits on, and cache is the
        // EditorViewUtils. job is a fresh component kit.
        this.kind = 23
        this.contentState = editorViewModel
        this.cache = editorViewUtils
        this.scope = i5.e_2()
        this.job = Y_2(0)
    }

    constructor(
        storageManager: Nb.l_2,
        module: Ya.x_2
    ) {
        // scope and job are produced by the storage manager from Ya.B_2 over this, with modes 1
        // and 0. getClassDescriptor calls the one in job.
        this.kind = 27
        this.contentState = storageManager
        this.cache = module
        this.scope = storageManager.b(Ya.B_2(this, 1))
        this.job = storageManager.b(Ya.B_2(this, 0))
    }

    constructor(
        coroutineScope: cc.x_2,
        onCompletion: Ab.l_2,
        consumer: V6.G_2
    ) {
        // scope comes from I0.c_2.d with Int.MAX_VALUE, cache is the consumer, and job is
        // A.d_2(27).
        this.kind = 26
        this.contentState = coroutineScope
        this.cache = consumer
        this.scope = I0.c_2.d(Int.MAX_VALUE, 6, null)
        this.job = A.d_2(27)
        // Registration happens only when coroutineScope.f().M(cc.u_2.s) gives a cc.c0_2. It then
        // receives G3.c_2(14, onCompletion, this); otherwise nothing is registered.
        val parentJob = coroutineScope.f().M(cc.u_2.s) as cc.c0_2?
        if (parentJob != null) {
            parentJob.u(G3.c_2(14, onCompletion, this))
        }
    }

    constructor(
        owner: X1.A_2,
        items: List<*>
    ) {
        // job is the store that loadItems writes to. contentState and cache are what
        // ensureInitialized reads as its Mutex and deferred. scope is va.n_2.p0 of the items, the
        // list that loadItems checks.
        this.kind = 25
        this.job = owner
        this.contentState = kc.d_2.a()
        this.cache = cc.z_2.b()
        this.scope = va.n_2.p0(items)
    }

    constructor(
        proto: sb.E_2,
        nameTable: s9.b_2,
        versionInfo: tb.a_2,
        classSource: Kb.z_2
    ) {
        // Kind 9 keeps the name table in contentState, the version info in cache and the class
        // source in scope, and builds the lookup map below into job.
        this.kind = 9
        this.contentState = nameTable
        this.cache = versionInfo
        this.scope = classSource
        val classList = proto.x
        val expectedSize = va.y_2.t(
            va.o_2.x(
                classList,
                10
            )
        )
        val capacity = if (expectedSize < 16) 16 else expectedSize
        val map = LinkedHashMap<Any?, Any?>(
            capacity
        )
        val iterator =
            classList.iterator()
        while (iterator.hasNext()) {
            val classProto =
                iterator.next()
            // Each class is keyed by the id that Fc.d_2.p forms from the name table and the
            // class's v. The map has a capacity of at least 16 and keeps proto order, and i()
            // looks ids up in it.
            map.put(
                Fc.d_2.p(
                    this.contentState as s9.b_2,
                    (classProto as sb.j).v
                ),
                classProto
            )
        }
        this.job = map
    }

    constructor(activity: SDLActivity) {
        // The overlay view starts with empty entry lists and scale 1.0, and cache starts as an
        // empty list.
        this.kind = 2
        val renderer = TextOverlayRenderer(activity)
        renderer.entries = ArrayList<Any?>()
        renderer.pendingEntries = ArrayList<Any?>()
        L7.d_2.d()
        L7.d_2.d()
        renderer.scale = 1.0f
        this.contentState = renderer
        this.cache = ArrayList<Any?>()
        // The typeface list starts with a "-1" entry mapped to Typeface.DEFAULT.
        this.job = q0.l_2.b(
            *arrayOf(
                Pair(
                    "-1",
                    Typeface.DEFAULT
                )
            )
        )
        // The view draws each text in the typeface this cache holds for it (OverlayPresenter.applyOverlayLayout fills it).
        renderer.pendingEntries = this.job as ArrayList<Any?>
    }

    constructor(
        config: ReceiverConfig,
        onEvent: Function4<*, *, *, *, *>,
        onReady: Function0<*>,
        onReceivedData: Function1<*, *>,
        onCloseRequest: Function0<*>,
        onGetActivity: Function0<*>
    ) {
        // onGetActivity goes into contentState (flag1) and a fresh component kit into cache
        // (flag2), which is what RenderBottomSheet reads. The picker view model gets onEvent
        // adapted to two arguments, with null passed for the last two.
        this.kind = 8
        this.contentState = onGetActivity
        this.cache = Y_2(0)
        this.scope = i5.e_2()
        val callbacks = ReceiverCallbacks(
            config,
            onEvent,
            onReady,
            onReceivedData,
            onCloseRequest,
            onGetActivity
        )
        this.job = callbacks
        // The picker host's view model (its picker form) and the panel RenderPanel draws: the picker screen, under the processing of the picked videos.
        val picker = app.video.EffectSelectionViewModel(config, { a, b -> (onEvent as Function4<Any?, Any?, Any?, Any?, Any?>)(a, b, null, null) },
            onReady as () -> Any?, onReceivedData as (Any?) -> Any?, onCloseRequest as () -> Any?, onGetActivity as () -> Any?)
        this.extra = picker
        this.holder = (picker.selection as app.picker.EditorViewModel2).panelState(callbacks, picker)
    }

    constructor(viewModel: ProcessingViewModel, cancelAction: Function0<*>) {
        // Kind 10: cache holds the cancel action that showCancelButton runs, scope the kit that
        // draws both the texts (first) and the close button, and contentState the view model
        // (fourth).
        this.kind = 10
        this.contentState = viewModel
        this.cache = cancelAction
        this.scope = Y_2(0)
        this.job = J2.c_2(7)
    }

    constructor(
        viewModel: EditorViewModel
    ) {
        // renderContent and showSheet read contentState as the EditorViewModel and cache as the
        // WatermarkPanel.
        this.kind = 22
        this.contentState = viewModel
        this.cache = B7.n_2(4)
        this.scope = Y_2(0)
        this.job = A2.a_2(W5.b_2.a)
    }


    constructor(
        compatBuilder: B1.p_2
    ) {
        // Kind 1 copies a compat notification builder (scope) onto a platform Notification.Builder
        // (cache) for contentState's context and the channel id p, while job collects the extras
        // Bundle. Flag bits of the builder's template notification feed the matching setters: 2
        // ongoing, 8 only alert once, 0x10 auto cancel, and 0x80 full screen.
        this.kind = 1
        ArrayList<Any?>()
        this.job =
            Bundle()
        this.scope = compatBuilder
        val context = compatBuilder.a
        var people: ArrayList<*>? = compatBuilder.t
        val persons = compatBuilder.c
        val invisibleActions = compatBuilder.d
        this.contentState =
            context
        val channelId =
            compatBuilder.p
        val builder = Notification.Builder(context, channelId)
        this.cache = builder
        val notification = compatBuilder.s
        builder.setWhen(notification.`when`).setSmallIcon(notification.icon, notification.iconLevel)
            .setContent(notification.contentView)
            .setTicker(notification.tickerText, null).setVibrate(notification.vibrate)
            .setLights(notification.ledARGB, notification.ledOnMS, notification.ledOffMS)
            .setOngoing((notification.flags and 2) != 0).setOnlyAlertOnce((notification.flags and 8) != 0)
            .setAutoCancel((notification.flags and 0x10) != 0).setDefaults(notification.defaults)
            .setContentTitle(compatBuilder.e).setContentText(compatBuilder.f)
            .setContentInfo(null).setContentIntent(compatBuilder.g).setDeleteIntent(notification.deleteIntent)
            .setFullScreenIntent(null, (notification.flags and 0x80) != 0).setNumber(0)
            .setProgress(compatBuilder.l, compatBuilder.m, false)
        val largeIcon = compatBuilder.h
        builder.setLargeIcon(if (largeIcon == null) null else largeIcon.e(context))
        builder.setSubText(null).setUsesChronometer(false).setPriority(compatBuilder.i)
        // An action's icon is resolved from its resource id e only when b is still null and e is
        // non-zero, and is written back to the action. With no icon at all, the platform action is
        // built with a null Icon.
        for (action in compatBuilder.b as ArrayList<B1.k>) {
            val sdkInt = Build.VERSION.SDK_INT
            if (action.b == null) {
                val resId = action.e
                if (resId != 0) {
                    action.b = IconCompat.a(resId)
                }
            }
            val iconCompat = action.b
            val allowGeneratedReplies = action.c
            val extras = action.a
            val icon: Icon? = if (iconCompat != null) iconCompat.e(null) else null
            val title = action.f
            val intent = action.g
            val actionBuilder = Notification.Action.Builder(icon, title, intent)
            // The action's extras are copied into a new Bundle before the two android.support keys
            // are added, so the action's own Bundle is not changed.
            val bundle = if (extras != null) Bundle(extras) else Bundle()
            bundle.putBoolean(
                "android.support.allowGeneratedReplies",
                allowGeneratedReplies
            )
            actionBuilder.setAllowGeneratedReplies(allowGeneratedReplies)
            bundle.putInt(
                "android.support.action.semanticAction",
                0
            )
            // The version-specific setters run only from API 28, 29 and 31 respectively, each in
            // addition to the earlier ones.
            if (sdkInt >= 28) {
                B1.r_2.a(actionBuilder)
            }
            if (sdkInt >= 29) {
                B1.f_2.d(actionBuilder)
            }
            if (sdkInt >= 31) {
                B1.s_2.a(actionBuilder)
            }
            bundle.putBoolean(
                "android.support.action.showsUserInterface",
                action.d
            )
            actionBuilder.addExtras(bundle)
            builder.addAction(actionBuilder.build())
        }

        // The builder's extras in o are merged into job before the car extensions are added
        // further down.
        val extras = compatBuilder.o
        if (extras != null) {
            (this.job as Bundle).putAll(extras)
        }
        val sdkInt = Build.VERSION.SDK_INT
        builder.setShowWhen(compatBuilder.j)
        builder.setLocalOnly(compatBuilder.n)
        builder.setGroup(null)
        builder.setSortKey(null)
        builder.setGroupSummary(false)
        builder.setCategory(null)
        builder.setColor(0)
        builder.setVisibility(0)
        builder.setPublicVersion(null)
        builder.setSound(notification.sound, notification.audioAttributes)
        if (sdkInt < 28) {
            val list: ArrayList<Any?>?
            if (persons == null) {
                list = null
            } else {
                val size = persons.size
                list = ArrayList(size)
                val iterator = persons.iterator()
                if (iterator.hasNext()) {
                    throw s2.a_2.g(iterator)
                }
            }
            if (list != null) {
                if (people == null) {
                    people = list
                } else {
                    val size = list.size
                    val total = people.size + size
                    val merged = u.f_2<Any?>(total)
                    merged.addAll(list)
                    merged.addAll(people)
                    people = ArrayList(merged)
                }
            }
        }
        // Each person string is added in list order; a null or empty people list adds none.
        if (people != null && !people.isEmpty()) {
            for (person in people) {
                builder.addPerson(person as String)
            }
        }
        // Invisible actions go into a Bundle keyed "0", "1" and so on by index. It is stored under
        // "invisible_actions" both in the car extensions kept in compatBuilder.o and in the copy
        // that goes into job.
        if (invisibleActions.size > 0) {
            if (compatBuilder.o == null) {
                compatBuilder.o = Bundle()
            }
            var carExtensions = compatBuilder.o!!.getBundle("android.car.EXTENSIONS")
            if (carExtensions == null) {
                carExtensions = Bundle()
            }
            // The copy is taken before the actions bundle is put in, so both Bundles receive it
            // separately.
            val carExtensionsCopy = Bundle(carExtensions)
            val actionsBundle = Bundle()
            for (index in 0 until invisibleActions.size) {
                val key = Integer.toString(index)
                val action = invisibleActions[index] as B1.k
                val actionBundle = Bundle()
                if (action.b == null) {
                    val resId = action.e
                    if (resId != 0) {
                        action.b = IconCompat.a(resId)
                    }
                }
                val iconCompat = action.b
                val actionExtras = action.a
                // icon is 0 when the action has no icon; otherwise it is the value that
                // iconCompat.b() returns.
                actionBundle.putInt("icon", if (iconCompat != null) iconCompat.b() else 0)
                actionBundle.putCharSequence("title", action.f)
                actionBundle.putParcelable("actionIntent", action.g)
                val extrasCopy = if (actionExtras != null) Bundle(actionExtras) else Bundle()
                extrasCopy.putBoolean(
                    "android.support.allowGeneratedReplies",
                    action.c
                )
                actionBundle.putBundle("extras", extrasCopy)
                actionBundle.putParcelableArray("remoteInputs", null)
                actionBundle.putBoolean(
                    "showsUserInterface",
                    action.d
                )
                actionBundle.putInt("semanticAction", 0)
                actionsBundle.putBundle(key, actionBundle)
            }
            carExtensions.putBundle("invisible_actions", actionsBundle)
            carExtensionsCopy.putBundle("invisible_actions", actionsBundle)
            if (compatBuilder.o == null) {
                compatBuilder.o = Bundle()
            }
            compatBuilder.o!!.putBundle("android.car.EXTENSIONS", carExtensions)
            (this.job as Bundle).putBundle("android.car.EXTENSIONS", carExtensionsCopy)
        }
        val apiLevel = Build.VERSION.SDK_INT
        // setExtras receives compatBuilder.o after the car extensions may have been written into
        // it, so the platform builder sees them too.
        builder.setExtras(compatBuilder.o)
        builder.setRemoteInputHistory(null as Array<CharSequence?>?)
        builder.setBadgeIconType(0)
        builder.setSettingsText(null)
        builder.setShortcutId(null)
        builder.setTimeoutAfter(0L)
        builder.setGroupAlertBehavior(0)
        // With a non-empty channel id p, the sound, defaults, lights and vibration set earlier are
        // cleared from the builder.
        if (!TextUtils.isEmpty(compatBuilder.p)) {
            builder.setSound(null).setDefaults(0)
                .setLights(0, 0, 0).setVibrate(null)
        }
        if (apiLevel >= 28) {
            val iterator = persons.iterator()
            if (iterator.hasNext()) {
                throw s2.a_2.g(iterator)
            }
        }
        if (apiLevel >= 29) {
            B1.f_2.b(builder, compatBuilder.r)
            B1.f_2.c(builder)
        }
        // The behaviour value q is applied only on API 31 and above, and only when it is non-zero.
        if (apiLevel >= 31) {
            val behavior = compatBuilder.q
            if (behavior != 0) {
                B1.s_2.b(builder, behavior)
            }
        }
        if (apiLevel >= 36) {
            B1.t_2.a(builder)
        }
    }
}

/** The transition panel (WatermarkPanel kind 5) under the name renderTimelineRange calls it by: its compiled content. */
private fun WatermarkPanel.renderWatermarkOptions(changed: Int, composer: r_2) = renderContent(changed, composer)
