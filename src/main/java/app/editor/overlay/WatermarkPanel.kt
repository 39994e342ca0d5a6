/*
 * Builds many different editor panels from one class. Each constructor fixes kind and fills a set
 * of untyped fields with that panel's models, callbacks and widget kits. The rendering methods
 * then branch on kind, or its alias variant, and cast those fields to the types that panel stored.
 * Rendering comes in two styles that call each other: @Composable functions written with Row, Box
 * and LazyRow, and methods that take a composer and a changed bit mask. Those methods build
 * per-argument dirty bits, cache click lambdas in remembered slots and finally assign a lambda to
 * the scope that composer.r() or endRestartGroup() returns; where that lambda is written out here,
 * it calls the same method again. Some methods write fields while composing (bind, showFolders,
 * bindFontPicker), so they must run before the code that casts those fields, and the non-UI
 * members collect annotation arguments, build an object from providers, reset or sync panel state
 * and apply a transition.
 */
@file:OptIn(com.google.accompanist.permissions.ExperimentalPermissionsApi::class)

package app.editor.overlay

import F.v_2
import F.x_2
import O0.O_2
import Q0.C
import app.editor.panel.PanelController
import app.editor.state.LoadScreenModel
import model.LoadState
import app.editor.state.SelectionHolder
import app.media.MediaEntry
import app.media.MediaItemState
import specs.IconSpec as IconAttributeModel
import app.picker.item.PickerItem
import app.picker.model.GridModel
import app.preview.PreviewConfig
import app.slider.defaults.SliderDefaults
import app.state.ObservableValue
import app.chart.ComposeComponents as UiComponents
import app.chart.ComposeComponents as CommonWidgets
import data.AppDefaults
import app.ui.screen.ScreenInfo
import app.ui.spacing.Spacing
import app.ui.style.ButtonVariant
import data.AppDefaults as AppColors
import app.chart.ComposeComponents as ItemWidgets
import f0.P0_2
import f0.h0_2
import f0.l0_2
import f0.q0_2
import model.ToggleItem
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.chart.ComposeComponents as SelectionBadges
import app.editor.binding.PanelBinding
import app.editor.browser.FolderSelection
import app.chart.ComposeComponents as AppComponents
import app.editor.folders.FolderOption
import app.layout.spacingPadding as spacerPadding
import app.editor.media.MediaItem
import app.editor.model.FolderItem
import app.editor.palette.PanelColors
import app.editor.panel.PanelSection
import model.MediaType
import picker.BatchMode as PickMode
import app.editor.selection.SelectionStyle
import app.editor.slider.SliderSlots
import model.SpacerLevel
import app.model2.SliderModel
import models.TextSpec
import app.editor.ui.TextContainerUtils
import theme.AppTheme
import app.chart.ComposeComponents as ThumbnailRenderer
import app.canvas.TextStyles as AppTypography
import app.chart.ComposeComponents as CellWidgets
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import F.d0_2
import app.adapter.ContentAdapter
import app.canvas.AppStrings
import app.canvas.TextStyles
import app.chart.ComposeComponents
import app.common.IndexedLambda
import app.content.ComposeContentHost
import app.content.ContentHandle
import app.context.ContentContext
import app.curve.CurvePointsUpdater
import app.dialog.DialogContentLambda
import app.draft2.AudioFileDraftModel
import app.editor.actions.ActionsLambda
import app.editor.actions.ActionsRestartLambda
import app.editor.compose.EditorPanelAction
import editor.compose.EditorPanelHolder
import app.editor.model.ContainerUiState
import editor.transition.TransitionAction
import app.transition.TransitionOption
import app.editor.transition.TransitionRestartAction
import app.editor.EditorState
import app.export2.ExportLambda
import app.host.ComposeHost
import app.layout.Paddings
import app.output.ComposeContentLambda
import app.render.RenderRestartLambda
import app.selection.SelectionState
import app.styletext.StyleTextAction
import app.styletext.StyleTextRestartAction
import theme.AppIcons
import app.ui.font.FontSizeLambda
import app.ui.font.FontSizeRestartLambda
import app.ui.model.ButtonModel
import models.TextModel
import f0.Z
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.draw.alpha
import app.editor.ui.StickerPanelComposer
import app.chart.ComposeComponents as IconProvider
import models.TextModel as TextAttributeModel
import app.navigation.Navigator
import app.preset.PresetMode
import app.preset.PresetValues
import app.processing.ProcessingPhase
import app.sticker.StickerPanelState
import app.theme.scaledDp
import app.draft2.WatermarkDraftModel as WatermarkInfo
import app.editor.watermark.WatermarkViewModel as WatermarkSettings
import editor.transition.TransitionViewModel
import kotlin.math.floor
import kotlin.math.min
import r0.d
import runtime.getValue
import hc.w
import descriptors.defaultType
import values.literal
import values.typeId
import f0.compose
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.chart.ComposeComponents as Widgets
import app.chart.ComposeComponents as Components
import kotlinx.coroutines.launch
import layouts.ContentHost
import model.ContentType
import model.EditorMode
import model.IconSize
import pages.PageContent
import panels.Panel
import lambdas.ParamForwarder
import recording.RecorderViewModel
import androidx.lifecycle.viewModelScope
import recording.RecordingState
import resources.Icons as IconNames
import state.PageState
import stickers.StickerPageContent
import specs.IconSpec
import app.chart.ComposeComponents as StyleProvider
import tabs.TabController
import annotations.AnnotationRecord
import builtins.KnownTypes
import clicks.ClickHost
import common.ClickHandler
import common.RecomposeWithArg
import common.RecomposeWithTwoArgs
import composable.ComposableLambdas
import composeutil.KeyHashes
import coroutines.Scopes
import descriptors.AnnotatedType
import descriptors.SourceRef
import resources.Icons
import dialog.Dialogs
import dispatch.MainDispatcherHolder
import draw.DrawLambda
import filters.AnnotationFilter
import filters.isExcluded
import app.canvas.TextStyles as PickerFonts
import functions.Action
import functions.Callback
import graphics.ColorValues
import graphics.ShapeValues
import hooks.Hook
import iconbar.IconAction
import iconbar.IconRecompose
import lambdas.ContentLambda
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.RowPolicies
import layout.Spacers
import media.PickerSource
import names.SimpleName
import names.TypeId
import node.NodeSetters
import progress.ProgressState
import recompose.RecomposeLambda
import recorder.ItemClick
import recorder.RecorderAction
import recorder.RecorderItem
import recorder.RecorderRecompose
import runtime.ComposeOps
import runtime.ComposerConstants
import runtime.UiComposer
import shared.SharedAction
import app.icons.IconSizes
import theme.AppTheme as PickerTheme
import toolbar.ToolbarAction
import toolbar.ToolbarRecompose
import ui.Alignments
import ui.EmptyModifier
import ui.ModifierMaterializer
import values.ClassRef
import values.KClassConst
import visitors.ArgumentVisitor
import app.chart.ComposeComponents as WidgetKit
import window.DialogOptions
import F.f0_2
import Y.X0_2
import columns.ColumnRestart
import app.chart.ComposeComponents as ComponentFactory
import header.HeaderClick
import header.HeaderRestart
import models.IconModel
import app.model2.ColorName as Palette
import app.curve.CurvePointsUpdater as PointCallback
import app.chart.ComposeComponents as ComponentRenderer
import restart.RestartCallback
import settings.SliderConfig
import sliders.SliderRestart
import state.LevelState
import data.AppDefaults as Theme
import widgets.IconTextModel
import adjust.AdjustSettings
import android.content.Context
import model.FontWeights as TextSize
import grid.GridSection
import modifiers.ModifierFactory
import sliders.SliderState
import store.StateHolder
import app.canvas.TextStyles as AppFonts
import typography.IconGlyphs
import voiceover.Idle
import voiceover.Preparing
import voiceover.RecordAudioViewModel
import voiceover.RecordState
import voiceover.Recording
import java.util.concurrent.Executor
import app.editor.selection.Selection
import app.editor.selection.SelectionKind
import app.editor.state.ReversingState
import app.editor.watermark.WatermarkViewModel
import permission.PermissionHandler
import app.chart.ComposeComponents as UiFactory
import app.ui.icons.PanelIcons
import app.chart.ComposeComponents as PanelWidgets
import android.content.res.Resources
import model.EditorFeature as Feature
import model.Level
import java.util.ArrayList
import actions.ItemRestart
import actions.TapAction
import analytics.EventParam
import app.events.EventType
import analytics.FeatureScope
import font.Fonts
import buttons.TapButtonRestart
import common.FontItems
import common.PointsRestart
import common.StyleHolder
import common.TextStickerContent
import curve.CurveViewModel
import curvepanel.CurveRestart
import curvepoints.PointGesture
import drawing.CurveDraw
import data.models.filterAdjustment.HslColor as HslChannel
import data.models.filterAdjustment.HslModel as HslState
import hslpanel.HslRestart
import indicators.SelectionMark
import kinds.StickerKind
import analytics.Analytics as EventLogger
import org.draranor.cross_promo.helpers.GridContent
import sliders.HslSliders
import stickers.StickerItem
import editor.transition.ScrollToSelected
import stickerui.StickerRestart
import app.media.StickerViewModel
import app.media.StickerCellUIModel
import app.draft2.StickerDraftModel
import app.sticker.SelectionItem
import app.chart.ComposeComponents as StyleKit
import textstyle.TextStyleRestart
import textstyle.TextStyleViewModel
import widgets.ButtonAttribute
import Pa.G_2
import R0.y0_2
import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.e0_2
import app.buttons.ButtonCallback
import app.callbacks.EventLogger2
import app.colors.ColorPanelState
import app.content.StateContent
import data.AppDefaults as ScreenDefaults
import app.disposal.DisposeHandler
import app.editor3.EditorViewModel
import app.effects.StatusEffect
import app.fontpicker.PickerCallback
import app.handlers.ResultHandler
import app.media.MediaItemState as ItemRowState
import app.lists.ItemCallback
import app.loader.internal.PanelContent
import names.ClassKey
import names.EntryName
import app.panels.PanelCallback
import app.preview.PreviewCallback
import app.roots.ComposeRootHolder
import app.search.SearchResultItem
import app.settings.SettingsCallback
import app.sheets.SheetCallback
import app.sources.SourceKind
import app.textitems.TextItemCallback
import app.ui.font.FontViewModel
import app.ui3.ContentPanel
import org.draranor.cross_promo.helpers.StateBinding
import adjustment.AdjustmentViewModel
import prefs.BatchPrefs
import app.chart.ComposeComponents as AudioControls
import binding.Registry
import binding.Scope
import data.models.filterAdjustment.ToneCurveModel
import data.DataSource
import app.draft2.AudioFileDraftModel as AudioSettingsModel
import draft.EffectItem
import app.draft2.BackgroundPatternDraftModel as PatternModel
import app.draft2.WatermarkDraftModel
import app.editor3.EditorViewModel as EditorViewListener
import effect.EffectType
import app.effects.editor.EffectSelectorViewModel as EffectsViewModel
import engine.JobListener
import executor.TaskExecutor
import factory.InstanceFactory
import filters.BlurModel
import filters.ColorModel
import filters.ToneModel
import filters.TransitionModel
import hsl.HslEditor
import image.ImageSpec
import app.chart.ComposeComponents as SelectionIndicator
import inject.Dependency
import kotlinx.coroutines.SupervisorJob
import model.ChoiceOption
import model.CurveChannel
import model.EditorFeature
import model.FontWeights as ImageSize
import panel.PanelState
import pool.Recyclable
import pools.ObjectPools
import app.chart.ComposeComponents as ImageRenderer
import resolve.Resolver
import app.editor.timeline.Drawables
import schema.Descriptor
import app.media.StickerViewModel as SelectionViewModel
import app.chart.ComposeComponents as PanelStyle
import app.model.Track as TimelineSelectedFeatureModel
import voiceover.VoiceOverViewModel
import app.editor.overlay.OverlayPresenter as OverlayTimelineViewModel
import app.editor.overlay.OverlayPresenter as TextStickerViewModel
import app.editor.overlay.ActionInvoker0 as CloseAction
import app.editor.overlay.StickerOptionHandler as SliderChange
import actions.PositionClickHandlers
import actions.PositionRestartCallbacks
import card.ItemCardStyle
import cells.CellClickHandlers
import cells.CellRestartCallbacks
import clicks.ClickActions
import com.draranor.editor.data.models.VisualConfigModel
import effects.EffectBlocks
import fc.W_2
import gallery.GalleryState
import grids.GridContents
import app.editor.media.MediaItem as PhotoItemState
import java.util.HashMap
import lists.ListContents
import position.PositionState
import position.isEnabled
import position.position
import app.fenberen.TransitionProcessModel
import restart.RestartHandlers
import screens.ScreenContent
import screens.StateUpdates
import app.ui.lifecycle.i
import app.chart.thumbnail
import app.chart.selectionMark
import app.chart.Thumbnail
import app.chart.ActionButton
import app.chart.Icon
import app.chart.Indicator
import app.chart.ValueRow
import app.chart.Title
import app.chart.itemList
import app.chart.drawBottomAction
import app.chart.drawButton
import app.chart.Slider
import app.chart.trailingIconState
import app.chart.showSettingsRow
import app.chart.drawHeader
import app.chart.Header
import app.chart.EmptyBadge
import app.chart.labeledIcon
import source.EditorTab
import editor.transition.ScrollToSelected as ScrollTasks
import transition.TransitionState
import app.canvas.TextStyles as Typography
import ua.y_2
import model.WatermarkPosition

/**
 * The unchecked casts this suppresses are the casts of Any? fields to generic types such as
 * ObservableValue<Any?>, HashMap<Any?, Any?>, ArrayList<ToggleItem> and MutableList<Any?>. Element
 * types are erased at run time, so a field holding the wrong element type fails only where an
 * element is read, not at the cast itself.
 */
@Suppress("UNCHECKED_CAST")
class WatermarkPanel : F4.b_2, qb.n_2, PanelSection, PanelBinding, ComposeHost, ComposeContentHost, Panel, ContentHost, Hook, ArgumentVisitor, ComposeRootHolder, Recyclable, Resolver {

    /**
     * Chosen once by the constructor that ran and never changed afterwards, for example 0 by the
     * overlay-timeline constructor, 5 by the transition one, 7 by the watermark one, 8 by the
     * recorder one, 10 by the audio one, 12 by the file-list one and 17 by the tone-curve one.
     * Every when (kind) and when (variant) below branches on it, and the branch decides which type
     * each untyped field is cast to.
     */
    @JvmField
    val kind: Int

    /**
     * An alias that always returns kind. recordToolbar, content, iconOption, ContentByKind and a
     * few composable helpers test variant while the other methods test kind, so for one instance
     * both tests see the same number.
     */
    val variant: Int get() = kind

    /**
     * Sets only kind and leaves every other field null, so whoever builds such a panel must fill
     * the fields its kind reads before composing it. StickerPanel sets viewModel and components
     * right after calling this with 5, and TextPanel relies on bindFontPicker to fill
     * contextProvider, model and callbackMap on a kind-1 instance.
     */
    constructor(kind: Int, colorPanel: Boolean) {
        this.kind = kind
    }

    /**
     * Cast to a CommonWidgets kit by drawPermissionPrompt and renderLoadState and to an
     * ObservableValue<Any?> flag by updateFlags. bind overwrites it with the bound item's
     * secondaryData while composing, so after a bind call it no longer holds a kit.
     */
    @JvmField
    var contextual: Any? = null

    /**
     * Its type depends on the reader: a UiComponents kit in drawPermissionPrompt,
     * ComposeComponents in Content, the show methods and renderVariant, an ArrayList<ToggleItem>
     * in updateFlags, a PanelWidgets kit in renderButtons kind 12 and renderSection, and a
     * FolderSelection once showFolders has run. Several constructors point it at renderer.
     */
    @JvmField
    var content: Any? = null

    /**
     * An ItemWidgets kit in drawItemRow, a UiComponents panel host in drawContent and
     * renderVariant, and an ObservableValue whose text updateFlags compares with the empty string.
     */
    @JvmField
    var colorStore: Any? = null

    /**
     * The most widely shared field, cast to SelectionHolder, LoadScreenModel, an observable
     * ToneCurveModel, AudioFileDraftModel, TransitionViewModel, WatermarkViewModel,
     * SelectionStyle, PickMode, EditorState, ColorPanelState or another panel, depending on the
     * method. bind, showFolders and bindFontPicker assign it while composing, and several
     * constructors alias it to viewModel or listener.
     */
    @JvmField
    var model: Any? = null

    /**
     * A UiComponents kit in drawItemRow, another WatermarkPanel or a PanelController in
     * drawPermissionPrompt, a PreviewConfig in renderPreview and the A7.r_2 value that D passes
     * along; the tone-curve constructor aliases it to the points observable.
     */
    @JvmField
    var annotationType: Any? = null

    /**
     * The ObservableValue that updateValidity writes its Boolean into, the HashMap D stores
     * converted values in, the UiComponents kit renderPreview draws placeholder assets with and,
     * after bindFontPicker, the () -> Unit that renderContent3 calls once a font is applied.
     */
    @JvmField
    var callbackMap: Any? = null

    @JvmField
    var payload: Any? = null

    /**
     * Draws one media cell: a clickable box with the item's thumbnail, a selection mark when its
     * media id matches the selected item's, a loading indicator and a progress bar at the bottom
     * centre. Loading and progress are both read through com.bumptech.glide.c_2.C into P0_2 values
     * before anything is laid out.
     */
    fun drawItemRow(item: MediaItemState, composer: f0.r_2, changed: Int) {
        val ui = annotationType as UiComponents
        val widgets = colorStore as ItemWidgets
        val media = item.media
        composer.Y(-421281408)
        // dirty packs two three-bit groups: bits 1-3 hold 4 or 2 depending on composer.h(item),
        // bits 4-6 hold 32 or 16 depending on composer.h(this), and the caller's changed is OR'd
        // over both.
        val dirty = (if (composer.h(item)) 4 else 2) or changed or (if (composer.h(this)) 32 else 16)
        // (dirty and 0x13) keeps bit 0 and the upper bit of each group. It equals 18 only when
        // both groups carry their lower value, 2 and 16, and bit 0 is clear; that exact pattern
        // takes the else branch, while any caller bit or any 4 or 32 makes the body run.
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            val loading: P0_2 = com.bumptech.glide.c_2.C(item.loading, composer)
            val progress: P0_2 = com.bumptech.glide.c_2.C(item.progress, composer)
            // model must be a SelectionHolder whose selected is an h0_2 holding a MediaItemState
            // or null; a panel of another kind fails at this cast with ClassCastException.
            val selected = (model as SelectionHolder).selected as h0_2
            val baseModifier = ui.baseModifier()
            val current = selected.value as MediaItemState?
            val currentMedia = current?.media
            // A null selection, or one whose media is null, yields false, so no cell gets the
            // selection border; otherwise two cells count as selected together only when they
            // share a media id.
            val isSelected = currentMedia != null && media.id == currentMedia.id
            val itemModifier = baseModifier.d(ui.selectionModifier(6, isSelected))
            val interactionSource = D.k()
            // The click lambda h7.c_2(0, item, this) is rebuilt when either the item or this panel
            // reports a change, or when the remembered slot still holds f0.m_2.a on first use;
            // otherwise the cached one is reused so the clickable keeps the same lambda instance.
            val invalid = composer.h(item) or composer.h(this)
            var onClick = composer.K()
            if (invalid || onClick === f0.m_2.a) {
                onClick = h7.c_2(0, item, this)
                composer.h0(onClick)
            }
            // The modifier chain is the base modifier, then the selection border, then click
            // handling with the fresh interaction source and the remembered lambda, so the border
            // and the click area cover the same cell.
            val clickable = androidx.compose.foundation.a_2.c(itemModifier, interactionSource, null, false, onClick as Ia.a_2, 28)
            // The box children use r0.c_2.r alignment. The block from here to the f0.b_2.v call
            // with materialized is the node set-up this class repeats for every layout, each time
            // with its own policy and modifier; keep the steps in this order when editing any copy
            // of it.
            val measurePolicy: O_2 = F.q.d(r0.c_2.r, false)
            val hashCode = composer.T.hashCode()
            val localMap: l0_2 = composer.l()
            val materialized = r0.a_2.c(composer, clickable)
            val constructor: C = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
            f0.b_2.v(Q0.i_2.d, composer, localMap)
            val setHash: Q0.h_2 = Q0.i_2.f
            if (composer.S || composer.K() != hashCode) {
                s2.a_2.q(hashCode, composer, hashCode, setHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, materialized)
            // The thumbnail is emitted first, so the mark, indicator and progress bar that follow
            // are later children of the same box and are placed on top of it.
            widgets.thumbnail(media.thumbnail, 0, null, null, null, composer, 0, 30)
            val itemId = media.id
            // The selection is read again here instead of reusing isSelected; with no selection
            // selectedId is -1, which matches no item unless an item's own id is itself -1.
            val selectedNow = selected.value as MediaItemState?
            val selectedId = selectedNow?.media?.id ?: -1
            if (itemId == selectedId) {
                // Each branch passes its own W key, and the single composer.p(false) after the if
                // follows whichever branch ran, so a further branch added here needs its own key
                // and must keep that pairing.
                composer.W(1598277861)
                widgets.selectionMark(0, composer)
            } else {
                composer.W(1590924072)
            }
            composer.p(false)
            // loading.value is cast to Boolean? and passed on as it is, so a null value reaches
            // loadingIndicator unchanged.
            widgets.loadingIndicator(48, composer, loading.value as Boolean?)
            // progress.value must be a Number; a Float 0.42 stays 0.42 and an Int 1 becomes 1.0,
            // while a non-number throws ClassCastException here.
            val progressValue = (progress.value as Number).toFloat()
            val bottomCenter = r0.c_2.v
            widgets.progressBar(progressValue, androidx.compose.foundation.layout.b_2.a.a(r0.o_2.r, bottomCenter), composer, 0)
            composer.p(true)
        } else {
            composer.Q()
        }
        // The lambda A.e_2(this, changed, 26, item) carries this panel, the original changed and
        // the item; if this method gains a parameter, that lambda must carry it too, and when
        // composer.r() returns null nothing is assigned.
        val scope: q0_2? = composer.r()
        if (scope != null) {
            scope.d = A.e_2(this, changed, 26, item)
        }
    }

    /**
     * Draws one primary-styled action button whose look follows an observable flag. The kind-16
     * branch and the branch for every other kind differ only in where that flag lives, which
     * action object the tap runs and the flag value passed to actionButton.
     */
    fun drawPermissionPrompt(changed: Int, composer: f0.r_2) {
        when (kind) {
            16 -> {
                composer.Y(694647749)
                val dirty = (if (composer.h(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    // For kind 16 annotationType is another WatermarkPanel and its callbackMap is
                    // the flag, the same field that updateValidity writes its modified result into
                    // when it runs on such a panel.
                    val enabled: P0_2 = com.bumptech.glide.c_2.C((annotationType as WatermarkPanel).callbackMap as ObservableValue<*>, composer)
                    val widgets = contextual as CommonWidgets
                    // toggleStyle receives the flag as Boolean? exactly as observed, so a null
                    // value reaches the style unchanged.
                    val style = (content as UiComponents).toggleStyle(ButtonVariant.primary, enabled.value as Boolean?)
                    val invalid = composer.h(this)
                    var onClick = composer.K()
                    if (invalid || onClick === f0.m_2.a) {
                        // The tap action is u7.a_2(this, 4), cached until this panel reports a
                        // change; the scope lambda uses u7.b_2 with kind 0, a different class from
                        // the tap action.
                        onClick = u7.a_2(this, 4)
                        composer.h0(onClick)
                    }
                    widgets.actionButton(style, false, onClick as Ia.a_2, composer, 0, 2)
                } else {
                    composer.Q()
                }
                val scope: q0_2? = composer.r()
                if (scope != null) {
                    scope.d = u7.b_2(this, changed, 0)
                }
            }

            else -> {
                composer.Y(-322703079)
                val dirty = (if (composer.h(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    // Other kinds read the flag from a PanelController's toggleState instead, so
                    // annotationType must be that controller on those panels.
                    val enabled: P0_2 = com.bumptech.glide.c_2.C((annotationType as PanelController).toggleState as ObservableValue<*>, composer)
                    val widgets = contextual as CommonWidgets
                    val style = (content as UiComponents).toggleStyle(ButtonVariant.primary, enabled.value as Boolean?)
                    val invalid = composer.h(this)
                    var onClick = composer.K()
                    if (invalid || onClick === f0.m_2.a) {
                        onClick = v7.c_2(this, 0)
                        composer.h0(onClick)
                    }
                    // Unlike the kind-16 branch, 8 is passed here as the fourth argument to
                    // actionButton; the tap action is v7.c_2(this, 0).
                    widgets.actionButton(style, false, onClick as Ia.a_2, composer, 8, 2)
                } else {
                    composer.Q()
                }
                val scope: q0_2? = composer.r()
                if (scope != null) {
                    scope.d = v7.b_2(this, changed, 1)
                }
            }
        }
    }

    /**
     * Lays out a list through Fc.d_2.a with content built by B.a_2(19, items, this); an empty list
     * draws nothing at all.
     */
    fun drawItemList(items: p0.o_2, composer: f0.r_2, changed: Int) {
        composer.Y(-729338777)
        // The items group is filled only when the caller left bits 1-2 of changed clear; otherwise
        // the caller's bits are trusted as they are. The this group follows the same rule with
        // mask 0x30.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.f(items)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(this)) 32 else 16)
        }
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            // With no items the method assigns I8.e_2 with kind 2 to the scope and returns before
            // drawing; a non-empty list reaches the end and assigns I8.e_2 with kind 3, so the two
            // outcomes hand different kinds to the same class.
            if (items.isEmpty()) {
                val emptyScope: q0_2? = composer.r()
                if (emptyScope != null) {
                    emptyScope.d = I8.e_2(this, items, changed, 2)
                }
                return
            }
            // True when the items group reads exactly 4, that is when composer.f(items) returned
            // true or the caller passed that value in bits 1-3.
            val itemsChanged = (dirty and 0xe) == 4
            // The list content is rebuilt when composer.h(this) returns true or itemsChanged is
            // set, and also on first use when the slot holds f0.m_2.a.
            val invalid = composer.h(this) or itemsChanged
            var listContent = composer.K()
            if (invalid || listContent === f0.m_2.a) {
                listContent = B.a_2(19, items, this)
                composer.h0(listContent)
            }
            Fc.d_2.a(null, null, null, null, null, null, false, null, listContent as Ia.k, composer, 0, 511)
        } else {
            composer.Q()
        }
        val scope: q0_2? = composer.r()
        if (scope == null) {
            return
        }
        scope.d = I8.e_2(this, items, changed, 3)
    }

    /**
     * Marks the attributes as modified when any of the lists differs from the slider defaults.
     */
    fun updateValidity() {
        // callbackMap receives the result and model supplies the ToneCurveModel; the tone-curve
        // constructor aliases callbackMap to primary and model to listener, so on that kind the
        // result lands in primary.
        val target = callbackMap as ObservableValue<Any?>
        val source = model as ObservableValue<*>
        // Each source.get() reads the current ToneCurveModel afresh. The x lists (rgbCurvex,
        // redCurvex, greenCurvex, blueCurvex) are compared with defaultValues and the y lists with
        // defaultSteps using ==, which for lists is element-by-element equality, not identity.
        val firstValues = (source.get() as ToneCurveModel).rgbCurvex
        val preset = SliderDefaults.preset
        val defaultValues = SliderDefaults.defaultValues
        val modified: Boolean
        // Worked example: if every x list equals defaultValues and every y list equals
        // defaultSteps, the conjunction is true and modified becomes false. If only greenCurvey
        // differs, the && chain stops there and modified becomes true, as it does at once when
        // rgbCurvex differs.
        if (firstValues == defaultValues) {
            val firstSteps = (source.get() as ToneCurveModel).rgbCurvey
            val defaultSteps = SliderDefaults.defaultSteps
            modified = !(firstSteps == defaultSteps &&
                (source.get() as ToneCurveModel).redCurvex == defaultValues &&
                (source.get() as ToneCurveModel).redCurvey == defaultSteps &&
                (source.get() as ToneCurveModel).greenCurvex == defaultValues &&
                (source.get() as ToneCurveModel).greenCurvey == defaultSteps &&
                (source.get() as ToneCurveModel).blueCurvex == defaultValues &&
                (source.get() as ToneCurveModel).blueCurvey == defaultSteps)
        } else {
            modified = true
        }
        // The flag is written on every call, even when it already holds the same value.
        target.set(modified)
    }

    /**
     * Fills a full-width box with the scaled 287 passed to c_2.g, with content chosen by the
     * observed load state: a progress view, the step content, the result content, or nothing.
     */
    fun renderLoadState(changed: Int, composer: f0.r_2) {
        composer.Y(-698176961)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val state: P0_2 = com.bumptech.glide.c_2.C((model as LoadScreenModel).loadState, composer)
            val boxModifier = androidx.compose.foundation.layout.c_2.g(
                androidx.compose.foundation.layout.c_2.d(r0.o_2.r, 1.0f),
                AppDefaults.scaled(287.0f), 0.0f, 2
            )
            val measurePolicy: O_2 = F.q.d(r0.c_2.v, false)
            val hashCode = composer.T.hashCode()
            val localMap: l0_2 = composer.l()
            val materialized = r0.a_2.c(composer, boxModifier)
            val constructor: C = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
            f0.b_2.v(Q0.i_2.d, composer, localMap)
            val setHash: Q0.h_2 = Q0.i_2.f
            if (composer.S || composer.K() != hashCode) {
                s2.a_2.q(hashCode, composer, hashCode, setHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, materialized)
            // The branch follows LoadState's ordinal: 0 shows the progress view, 1
            // renderStepContent, 2 renderResultContent; 3 and any later ordinal draw nothing, each
            // with its own W key, so reordering LoadState's constants changes what is shown.
            when ((state.value as LoadState).ordinal) {
                0 -> {
                    composer.W(-1541658562)
                    (contextual as CommonWidgets).progressView(0, composer)
                    composer.p(false)
                }

                1 -> {
                    composer.W(-1541554588)
                    // dirty and 0xe hands on only this panel's group in bits 1-3, the group every
                    // one-argument section method here reads first.
                    renderStepContent(dirty and 0xe, composer)
                    composer.p(false)
                }

                2 -> {
                    composer.W(-1541414654)
                    renderResultContent(dirty and 0xe, composer)
                    composer.p(false)
                }

                3 -> {
                    composer.W(-1541458085)
                    composer.p(false)
                }

                else -> {
                    composer.W(-1541332101)
                    composer.p(false)
                }
            }
            composer.p(true)
        } else {
            composer.Q()
        }
        val scope: q0_2? = composer.r()
        if (scope != null) {
            scope.d = r7.a_2(this, changed, 8)
        }
    }

    /**
     * Raises the flag when any checked toggle departs from the default value or when text was entered.
     */
    fun updateFlags() {
        // contextual is the flag, content the toggle list and colorStore the entered text. The
        // flag is cleared first, so the result reflects only this call and not an earlier one.
        val flag = contextual as ObservableValue<Any?>
        flag.set(false)
        // Worked example: with toggles [checked with value none, unchecked with value X, checked
        // with value Y] only the third raises the flag; a checked toggle whose value is
        // AppDefaults.values.none does not count.
        for (item in content as ArrayList<ToggleItem>) {
            if (item.checked.get() as Boolean && item.value != AppDefaults.values.none) {
                flag.set(true)
            }
        }
        // Any entered text that is not equal to "" also raises the flag, whatever the toggles
        // hold; once raised by a toggle it stays raised.
        if ((colorStore as ObservableValue<*>).get() != "") {
            flag.set(true)
        }
    }

    /**
     * Stores the value A7.r_2.w derives from name and value under that name in callbackMap,
     * replacing an earlier entry for the same name. annotationType must be the A7.r_2 and
     * callbackMap a HashMap, or the casts throw.
     */
    override fun D(name: xb.f_2?, value: Any?) {
        val constant = A7.r_2.w(annotationType as A7.r_2, name, value)
        (callbackMap as HashMap<Any?, Any?>)[name] = constant
    }

    /** renderRow as the source-form panel body calls it. */
    @Composable
    fun renderRow() = renderRow(0, f0.r_2.of(androidx.compose.runtime.currentComposer))

    /**
     * Emits a full-width column whose children are renderTopSection and then renderBottomSection,
     * in that order.
     */
    fun renderRow(changed: Int, composer: f0.r_2) {
        composer.Y(-128244855)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val rowModifier = androidx.compose.foundation.layout.c_2.d(r0.o_2.r, 1.0f)
            val columnPolicy: x_2 = v_2.a(F.k.c, r0.c_2.D, composer, 0)
            val hashCode = composer.T.hashCode()
            val localMap: l0_2 = composer.l()
            val materialized = r0.a_2.c(composer, rowModifier)
            val constructor: C = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, columnPolicy)
            f0.b_2.v(Q0.i_2.d, composer, localMap)
            val setHash: Q0.h_2 = Q0.i_2.f
            if (composer.S || composer.K() != hashCode) {
                s2.a_2.q(hashCode, composer, hashCode, setHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, materialized)
            // Both sections get only this panel's group, since this panel is their only input.
            val sectionFlags = dirty and 0xe
            renderTopSection(sectionFlags, composer)
            renderBottomSection(sectionFlags, composer)
            composer.p(true)
        } else {
            composer.Q()
        }
        val scope: q0_2? = composer.r()
        if (scope != null) {
            // W6.l_2(this, changed, 3) is the scope lambda; it is assigned whether the body ran or
            // went to the else branch.
            scope.d = W6.l_2(this, changed, 3)
        }
    }

    /**
     * Chooses the panel body by kind: 8 defers to content, 0 runs four sections in order, 12 wraps
     * A7.k(this, 13) in a contentPanel, and any other kind draws a headerPanel from A7.k(this, 21)
     * followed by renderOverlaySection.
     */
    fun drawContent(changed: Int, composer: f0.r_2) {
        when (kind) {
            // The recorder's sheet (renderRow): its status row.
            8 -> content(changed, composer)
            0 -> {
                composer.Y(1924456062)
                val dirty = (if (composer.h(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    val sectionFlags = dirty and 0xe
                    // The four sections run in a fixed order with no layout node of their own, so
                    // they are emitted straight into whatever layout encloses drawContent.
                    renderHeaderSection(sectionFlags, composer)
                    renderItemsSection(sectionFlags, composer)
                    renderOptionsSection(sectionFlags, composer)
                    renderFooterSection(sectionFlags, composer)
                } else {
                    composer.Q()
                }
                val scope: q0_2? = composer.r()
                if (scope != null) {
                    scope.d = B7.b_2(this, changed, 0)
                }
            }

            // Kind 12 needs colorStore to be a UiComponents; its scope lambda is i7.a_2(this,
            // changed, 2).
            12 -> {
                composer.Y(1299573739)
                val dirty = (if (composer.h(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    (colorStore as UiComponents).contentPanel(0, n0.c_2.e(43799841, A7.k(this, 13), composer), composer, 48)
                } else {
                    composer.Q()
                }
                val scope: q0_2? = composer.r()
                if (scope != null) {
                    scope.d = i7.a_2(this, changed, 2)
                }
            }

            else -> {
                composer.Y(-1291760714)
                val dirty = (if (composer.h(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    (colorStore as UiComponents).headerPanel(0, n0.c_2.e(-1620130519, A7.k(this, 21), composer), composer, 48)
                    // renderOverlaySection comes after the header panel and receives only this
                    // panel's group.
                    renderOverlaySection(dirty and 0xe, composer)
                } else {
                    composer.Q()
                }
                val scope: q0_2? = composer.r()
                if (scope != null) {
                    scope.d = r7.a_2(this, changed, 4)
                }
            }
        }
    }

    /**
     * Shows either the loaded preview image or, until one exists, a placeholder asset picked from
     * the media type.
     */
    fun renderPreview(entry: MediaEntry, composer: f0.r_2, changed: Int) {
        val preview = entry.preview
        val settings = annotationType as PreviewConfig
        composer.Y(927767165)
        // Same two-group dirty layout as drawItemRow: entry in bits 1-3, this panel in bits 4-6.
        val dirty = (if (composer.h(entry)) 4 else 2) or changed or (if (composer.h(this)) 32 else 16)
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            val value = preview.value
            val base = r0.o_2.r
            // A non-null preview must be a D0.b_2 painter; it is drawn through pc.l_2.a with an
            // empty content description and O0.i_2.a scaling.
            if (value != null) {
                composer.W(997192492)
                val painter = preview.value!! as D0.b_2
                val grid = GridModel.GRID4x4
                pc.l_2.a(painter, "", androidx.compose.foundation.layout.c_2.c(base, 3), null, O0.i_2.a, 0.0f, null, composer,
                    24624, 104)
                composer.p(false)
            } else {
                composer.W(997444708)
                val ui = callbackMap as UiComponents
                val mediaType = entry.mediaType
                // Ordinals 0 and 2 share the video icon and 1 gets the audio icon; any further
                // MediaType constant throws O2.c_2(0), so adding one needs a new case here.
                val asset = when (mediaType.ordinal) {
                    0 -> "ic_media_video.png"
                    1 -> "ic_media_audio.png"
                    2 -> "ic_media_video.png"
                    else -> throw O2.c_2(0)
                }
                // The icon is padded by Spacing.iconPadding and sized from the smaller of
                // ScreenInfo.width and ScreenInfo.height times 52; for a width of 1 and a height
                // of 2 that is 52. callbackMap must be a UiComponents in this branch.
                ui.assetImage(
                    asset,
                    androidx.compose.foundation.layout.c_2.j(
                        androidx.compose.foundation.layout.a_2.m(base, Spacing.iconPadding),
                        Math.min(ScreenInfo.width, ScreenInfo.height).toFloat() * 52
                    ),
                    AppColors.palette.iconTint, composer, 0, 0
                )
                composer.p(false)
            }
        } else {
            composer.Q()
        }
        val scope: q0_2? = composer.r()
        if (scope != null) {
            scope.d = J8.b_2(this, entry, changed, 4)
        }
    }

    /**
     * Copies the item's primaryData into model and secondaryData into contextual before drawing
     * it, so renderBoundItem and anything it calls see that item's data. The writes happen only
     * when the body runs, not when it goes to the else branch.
     */
    fun bind(item: PickerItem, composer: f0.r_2, changed: Int) {
        composer.Y(709324730)
        val dirty = (if (composer.h(item)) 4 else 2) or changed or (if (composer.h(this)) 32 else 16)
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            model = item.primaryData
            contextual = item.secondaryData
            // dirty and 0x7e forwards both groups, item and this, in their original positions.
            renderBoundItem(item, composer, dirty and 0x7e)
        } else {
            composer.Q()
        }
        val scope: q0_2? = composer.r()
        if (scope != null) {
            scope.d = J8.a_2(this, item, changed, 1)
        }
    }

    /**
     * A CellWidgets kit in FolderRow and renderFolderItem, a SelectionBadges kit in
     * renderPhotoCell and a Widgets kit in CountRow.
     */
    @JvmField
    var widgets: Any? = null

    @JvmField
    var overlay: Any? = null

    /**
     * Read by renderTextField and TextContainerRow as TextContainerUtils, which throw
     * UninitializedPropertyAccessException while it is null, and by PhotoItem as a
     * ThumbnailRenderer.
     */
    @JvmField
    var textContainerUtils: Any? = null

    /**
     * Draws a labelled slider row: a 70-wide label box, a 240-wide slider and a 40-wide value box,
     * all scaled and 40 high. The slider writes each new value straight into state, and
     * collectAsState feeds it back as value.
     */
    @Composable
    fun renderSlider(
        state: MutableStateFlow<Float>,
        sliderModel: SliderModel,
        label: String
    ) {
        // value follows the flow, so the slider position and the value text are read from it again
        // after each change.
        val value by state.collectAsState()
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.scaledDp(8f)),
            horizontalArrangement = Arrangement.Center,
        ) {
            Box(
                modifier = Modifier.width(AppTheme.scaledDp(70f)).height(AppTheme.scaledDp(40f)),
                contentAlignment = Alignment.Center,
            ) {
                (content as AppComponents).Label(TextSpec(label, AppTypography.body, AppTheme.colors.text))
            }
            // sliderModel is copied with the current value and the theme's active and inactive
            // colours, so the passed model's own value and colours are not used here.
            Box(modifier = Modifier.size(AppTheme.scaledDp(240f), AppTheme.scaledDp(40f))) {
                val colors = AppTheme.colors
                (content as AppComponents).Slider(
                    SliderSlots.start,
                    sliderModel.copy(
                        value = value,
                        activeColor = colors.sliderActive,
                        inactiveColor = colors.sliderInactive,
                    ),
                    SliderSlots.end,
                    onValueChange = { newValue -> state.value = newValue },
                )
            }
            // The value text is truncated by toInt, not rounded: 37.9 shows 37 and -0.5 shows 0.
            Box(
                modifier = Modifier.width(AppTheme.scaledDp(40f)).height(AppTheme.scaledDp(40f)),
                contentAlignment = Alignment.Center,
            ) {
                (content as AppComponents).Label(
                    TextSpec(value.toInt().toString(), AppTypography.body, AppTheme.colors.text)
                )
            }
        }
    }

    /**
     * Stores the selection in content and the title in model before delegating, so anything
     * reading those fields afterwards sees them; title defaults to "Recent files".
     */
    @Composable
    fun showFolders(
        folderList: SnapshotStateList<FolderItem>,
        selected: FolderSelection,
        title: String = "Recent files"
    ) {
        content = selected
        model = title
        showFolderList(folderList)
    }

    /**
     * One folder row: a full-width, 36-high rounded cell showing the folder's name and either its
     * progress or its loading indicator; a tap calls selectFolder.
     */
    @Composable
    fun FolderRow(
        item: FolderItem,
        checked: Boolean
    ) {
        val progress by item.progress.collectAsState()
        val isLoading by item.isLoading.collectAsState()
        // The border comes from model as SelectionStyle, so model must hold one when this runs;
        // indication is null, so no ripple is drawn on tap.
        Box(
            modifier = Modifier.fillMaxWidth().height(AppTheme.scaledDp(36f))
                .then((model as SelectionStyle).selectedBorder(checked))
                .background(AppTheme.colors.surface, RoundedCornerShape(4.dp))
                .clip(RoundedCornerShape(4.dp))
                .then(spacerPadding(SpacerLevel.SPACER_LEV_2, SpacerLevel.SPACER_LEV_2))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                ) { selectFolder(item) },
            contentAlignment = Alignment.Center,
        ) {
            val cellWidgets = widgets as CellWidgets
            cellWidgets.Title(item.folder.name, color = AppTheme.colors.text)
            // Show the progress while it runs, otherwise the loading indicator
            if (progress > 0f) {
                // A progress of exactly 0 counts as not started, so a run that has just begun at 0
                // still shows the loading indicator.
                cellWidgets.Progress(progress, Modifier.align(Alignment.Center))
            } else {
                cellWidgets.Loading(isLoading)
            }
        }
    }

    /**
     * Starts observe on a Main-dispatcher scope when the effect first enters and cancels that
     * scope when it leaves; the Unit key keeps the effect from restarting on later passes.
     */
    @Composable
    fun observeEvents() {
        val scope = CoroutineScope(Dispatchers.Main)
        DisposableEffect(Unit) {
            observe(scope)
            onDispose { scope.cancel() }
        }
    }

    /** renderTextField as the compiled-form item lists call it. */
    @Suppress("UNUSED_PARAMETER")
    fun renderTextField(changed: Int, composer: f0.r_2) = composer.compose(0) { renderTextField() }

    /**
     * Shows the text containers in a three-column grid whose height comes from SPACER_LEV_46 and
     * whose cells come from textContainerCells.
     */
    @Composable
    fun renderTextField() {
        val utils = textContainerUtils as TextContainerUtils?
            ?: throw UninitializedPropertyAccessException(
                "lateinit property textContainerUtils has not been initialized"
            )
        // utils.state.value is read, and its containers flow is collected as state for the grid.
        val containers = utils.state.value.containers.collectAsState()
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.height(AppTheme.spacing(SpacerLevel.SPACER_LEV_46)).fillMaxWidth()
                .then(spacerPadding(SpacerLevel.SPACER_LEV_0, SpacerLevel.SPACER_LEV_2)),
            verticalArrangement = Arrangement.spacedBy(AppTheme.spacing(SpacerLevel.SPACER_LEV_2)),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing(SpacerLevel.SPACER_LEV_2)),
        ) {
            textContainerCells(containers)
        }
    }

    /**
     * Draws a photo or video item's thumbnail filling its cell, with a darkening gradient behind
     * it for items that are neither photos nor selected.
     */
    @Composable
    fun PhotoItem(
        item: MediaItem
    ) {
        var gradient: Modifier = Modifier
        // Darken the bottom of unselected non-photo items
        if (item.type != MediaType.PHOTO && !item.isSelected.value) {
            // The five colours are spread evenly, at 0, 0.25, 0.5, 0.75 and 1, with only the last
            // being the scrim; in a 100-high cell the shading therefore runs only between 75 and
            // 100.
            gradient = Modifier.background(
                Brush.verticalGradient(
                    listOf(
                        Color.Transparent,
                        Color.Transparent,
                        Color.Transparent,
                        Color.Transparent,
                        PanelColors.scrim,
                    )
                )
            )
        }
        Box(
            modifier = Modifier.fillMaxSize().then(gradient),
            contentAlignment = Alignment.BottomCenter,
        ) {
            (textContainerUtils as ThumbnailRenderer).Thumbnail(item)
        }
    }

    /**
     * One folder option: a 40-wide rounded cell, bordered when the given index equals the item's
     * own index, showing its name and its progress or loading indicator; a tap calls onTapped.
     */
    @Composable
    fun renderFolderItem(
        index: Int,
        item: FolderOption,
        onTapped: () -> Unit
    ) {
        val progress by item.progress.collectAsState()
        val isLoading by item.isLoading.collectAsState()
        // The border comes from model as SelectionStyle, so model must be one when this runs, as
        // in FolderRow.
        Box(
            modifier = (model as SelectionStyle).selectedBorder(index == item.index)
                .background(AppTheme.colors.surface, RoundedCornerShape(4.dp))
                .clip(RoundedCornerShape(4.dp))
                .clickable { onTapped() }
                .size(AppTheme.scaledDp(40f)),
            contentAlignment = Alignment.Center,
        ) {
            val cellWidgets = widgets as CellWidgets
            cellWidgets.Title(item.name, 4)
            if (progress > 0f) {
                cellWidgets.Progress(progress, Modifier.align(Alignment.Center))
            } else {
                cellWidgets.Loading(isLoading)
            }
        }
    }

    /** renderPhotoCell and PhotoItem as the compiled-form OptionRow calls them. */
    @Suppress("UNUSED_PARAMETER")
    fun renderPhotoCell(item: MediaItem, composer: f0.r_2, changed: Int) = composer.compose(0) { renderPhotoCell(item) }

    @Suppress("UNUSED_PARAMETER")
    fun PhotoItem(item: MediaItem, composer: f0.r_2, changed: Int) = composer.compose(0) { PhotoItem(item) }

    /**
     * Shows a selection badge on a photo cell: the selected mark when the item is selected, an
     * empty badge otherwise, and nothing at all in single-pick mode.
     */
    @Composable
    fun renderPhotoCell(
        item: MediaItem
    ) {
        // model must be a PickMode here; in SINGLE mode the badge is skipped, and for any other
        // mode it is drawn.
        if (model as PickMode == PickMode.SINGLE) {
            return
        }
        if (item.isSelected.value) {
            selectedMark(item)
        } else {
            (widgets as SelectionBadges).EmptyBadge()
        }
    }


    /**
     * A UiComponents kit that Content's kinds 5, 10, 11, 16 and others build their title buttons
     * with; Content 16 also reads another panel's presetContainer as an ObservableValue. The
     * transition constructor points it at style.
     */
    @JvmField
    var presetContainer: Any? = null

    @JvmField
    var formatter: Any? = null


    /**
     * Typed by its reader: Content kind 7 calls it as the click action (the watermark constructor
     * stores onClickBack), CountRow reads a String, RecordButton a RecorderViewModel,
     * OverlayHeader an OverlayViewModel and SelectedPage a PageState; the recorder constructor
     * points it at viewModel.
     */
    @JvmField
    var extra: Any? = null


    /**
     * Shows a SelectionToggle driven by whether any container is selected, then a full-width
     * spaced row of container items built by IndexedLambda(13, this, selection).
     */
    fun TextContainerRow(changed: Int, composer: f0.r_2) {
        composer.Y(1627325393)
        val dirty: Int
        // As in drawItemList, the caller's bits are used when it filled bits 1-2, and
        // composer.h(this) is consulted only otherwise.
        if ((changed and 6) == 0) {
            dirty = (if (composer.h(this)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        var noSelection = false
        // Skips the body when the composer reports nothing changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            // The elvis throw behaves like a lateinit read: a null textContainerUtils throws
            // UninitializedPropertyAccessException with that message.
            val utils = textContainerUtils as TextContainerUtils?
                ?: throw UninitializedPropertyAccessException("lateinit property textContainerUtils has not been initialized")
            // selection observes the selection held in the ContainerUiState that containerState
            // holds at this pass.
            val selection: P0_2 = com.bumptech.glide.c_2.C(
                ((utils.containerState as ObservableValue<Any?>).get() as ContainerUiState).selection,
                composer
            )
            val companion = r0.o_2.r
            val fillWidth = androidx.compose.foundation.layout.c_2.d(companion, 1.0f)
            val spacing = Spacing.SPACER_LEV_2
            val columnModifier = fillWidth.d(Paddings.padding(spacing, spacing))
            val measurePolicy = d0_2.a(F.k.a, r0.c_2.A, composer, 0)
            val compositeKeyHash = composer.T.hashCode()
            val locals = composer.l()
            val materialized = r0.a_2.c(composer, columnModifier)
            val nodeFactory: C = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(nodeFactory)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
            f0.b_2.v(Q0.i_2.d, composer, locals)
            val setKeyHash = Q0.i_2.f
            if (composer.S || composer.K() != compositeKeyHash) {
                s2.a_2.q(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, materialized)
            // An index of -1 sets noSelection; any other value, 0 included, leaves it false.
            if ((selection.value as SelectionState).selectedIndex == -1) {
                noSelection = true
            }
            val changedThis = composer.h(this)
            var onToggle = composer.K()
            val emptySlot = f0.m_2.a
            if (changedThis || onToggle === emptySlot) {
                onToggle = ActionsLambda(this, 4)
                composer.h0(onToggle)
            }
            // dirty shl 6 and 0x380 moves this panel's bits 1-3 up to bits 7-9 for
            // SelectionToggle; a this-group of 4 arrives there as 256.
            SelectionToggle(noSelection, onToggle as Ia.a_2, composer, dirty shl 6 and 0x380)
            val rowModifier = androidx.compose.foundation.layout.c_2.d(companion, 1.0f)
                .d(Paddings.padding(Spacing.SPACER_LEV_0, spacing))
            val arrangement = F.k.g(AppDefaults.spacing(spacing))
            val alignment = r0.c_2.B
            // The row content is rebuilt when composer.h(this) or composer.f(selection) returns
            // true, since the lambda captures both.
            val changedState = composer.h(this) or composer.f(selection)
            var rowContent = composer.K()
            if (changedState || rowContent === emptySlot) {
                rowContent = IndexedLambda(13, this, selection)
                composer.h0(rowContent)
            }
            Fc.d_2.b(rowModifier, null, null, arrangement, alignment, null, false, null, rowContent as Ia.k, composer, 196608, 462)
            composer.p(true)
        } else {
            composer.Q()
        }
        composer.r()?.d = ActionsRestartLambda(this, changed, 2)
    }

    /**
     * Wraps GridItemContent for one grid model and hands the scope either ExportLambda kind 7,
     * after the body ran, or kind 0, after the else branch; both capture the item and the original
     * changed.
     */
    fun GridItemGroup(item: GridModel, composer: f0.r_2, changed: Int) {
        composer.Y(1596218628)
        val dirty = (if (composer.h(item)) 4 else 2) or changed or (if (composer.h(this)) 32 else 16)
        val scope: q0_2?
        val restart: ExportLambda
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            composer.W(-928564749)
            // dirty and 0x7e forwards both the item group and the this group in their original
            // positions.
            GridItemContent(item, composer, dirty and 0x7e)
            composer.p(false)
            scope = composer.r()
            // Returning when composer.r() gives null skips the assignment, the same outcome as the
            // null checks in the other methods.
            if (scope == null) {
                return
            }
            restart = ExportLambda(this, item, changed, 7)
        } else {
            composer.Q()
            scope = composer.r()
            if (scope == null) {
                return
            }
            restart = ExportLambda(this, item, changed, 0)
        }
        scope.d = restart
    }

    /**
     * Draws a panel header or dialog by kind: 5 and 11 a row of two title buttons around a body, 7
     * the watermark header with its back area, 10 the audio title with one button, 16 and the rest
     * a dialog with dismiss and confirm buttons.
     */
    fun Content(changed: Int, composer: f0.r_2) {
        when (kind) {
            5 -> {
                val ui = presetContainer as UiComponents
                composer.Y(612572633)
                // Only this panel's group is computed; no other argument is compared.
                val dirty = changed or (if (composer.h(this)) 4 else 2)
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    val rowModifier = UiComponents.rowModifier(0.0f, 3)
                    val measurePolicy = d0_2.a(F.k.g, r0.c_2.B, composer, 54)
                    val compositeKeyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = r0.a_2.c(composer, rowModifier)
                    val nodeFactory: C = Q0.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
                    f0.b_2.v(Q0.i_2.d, composer, locals)
                    val setKeyHash = Q0.i_2.f
                    if (composer.S || composer.K() != compositeKeyHash) {
                        s2.a_2.q(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    f0.b_2.v(Q0.i_2.c, composer, materialized)
                    val components = content as ComposeComponents
                    // The two buttons are titleField(AppStrings.heading, true) and
                    // titleField(AppStrings.regularSmall, true); their actions are
                    // TransitionAction 3 and 4, each cached separately until this panel changes.
                    val firstButton = ui.titleField(AppStrings.heading, true)
                    val changedFirst = composer.h(this)
                    var firstAction = composer.K()
                    val emptySlot = f0.m_2.a
                    if (changedFirst || firstAction === emptySlot) {
                        firstAction = TransitionAction(this, 3)
                        composer.h0(firstAction)
                    }
                    components.showSliderRow(firstButton, false, firstAction as Ia.a_2, composer, 8, 2)
                    // OptionsBody is emitted between the two buttons, so it sits in the middle of
                    // the row.
                    OptionsBody(dirty and 0xe, composer)
                    val components2 = content as ComposeComponents
                    val secondButton = ui.titleField(AppStrings.regularSmall, true)
                    val changedSecond = composer.h(this)
                    var secondAction = composer.K()
                    if (changedSecond || secondAction === emptySlot) {
                        secondAction = TransitionAction(this, 4)
                        composer.h0(secondAction)
                    }
                    components2.showSliderRow(secondButton, false, secondAction as Ia.a_2, composer, 8, 2)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                // TransitionRestartAction kind 8 is assigned whether or not the body ran.
                composer.r()?.d = TransitionRestartAction(this, changed, 8)
            }
            7 -> {
                composer.Y(1727848141)
                val dirty = (if (composer.h(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    val companion = r0.o_2.r
                    // A full-width, 56-high box padded by 16, all through AppDefaults.scaled.
                    // Inside it a centred label layer fills the box and a clickable area follows
                    // as the next child.
                    val boxModifier = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.c_2.e(
                            androidx.compose.foundation.layout.c_2.d(companion, 1.0f),
                            AppDefaults.scaled(56.0f)
                        ),
                        AppDefaults.scaled(16.0f)
                    )
                    val boxPolicy = F.q.d(r0.c_2.r, false)
                    val compositeKeyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = r0.a_2.c(composer, boxModifier)
                    val nodeFactory: C = Q0.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    val setPolicy = Q0.i_2.e
                    f0.b_2.v(setPolicy, composer, boxPolicy)
                    val setLocals = Q0.i_2.d
                    f0.b_2.v(setLocals, composer, locals)
                    val setKeyHash = Q0.i_2.f
                    if (composer.S || composer.K() != compositeKeyHash) {
                        s2.a_2.q(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    val setModifier = Q0.i_2.c
                    f0.b_2.v(setModifier, composer, materialized)
                    val fillSize = androidx.compose.foundation.layout.c_2.c(companion, 1.0f)
                    val background = y0.s_2.k
                    val shape = y0.o_2.a
                    // The label layer fills the box with background y0.s_2.k and shape y0.o_2.a;
                    // the button area below reuses the same background and shape.
                    val labelModifier = androidx.compose.foundation.a_2.b(fillSize, background, shape)
                    val centered = F.e_2.b
                    val alignment = r0.c_2.B
                    val labelPolicy = d0_2.a(centered, alignment, composer, 54)
                    val labelKeyHash = composer.T.hashCode()
                    val labelLocals = composer.l()
                    val labelMaterialized = r0.a_2.c(composer, labelModifier)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(setPolicy, composer, labelPolicy)
                    f0.b_2.v(setLocals, composer, labelLocals)
                    if (composer.S || composer.K() != labelKeyHash) {
                        s2.a_2.q(labelKeyHash, composer, labelKeyHash, setKeyHash)
                    }
                    f0.b_2.v(setModifier, composer, labelMaterialized)
                    val components = content as ComposeComponents
                    val textColor = AppDefaults.colors.textColor
                    val fontWeight = f1.r_2.u
                    val fontSize = Fc.d_2.x(15)
                    val lineHeight = Fc.d_2.x(20)
                    val letterSpacingEm = Fc.d_2.w(0.23)
                    Fc.d_2.f(letterSpacingEm)
                    // Negated letter spacing that keeps the unit type bits
                    val letterSpacing = Fc.d_2.O(letterSpacingEm and 0xff00000000L, -n1.o_2.c(letterSpacingEm))
                    val textStyle = b1.O_2(0L, fontSize, fontWeight, null, letterSpacing, 0, lineHeight, 16646009)
                    // The title is the literal "Watermark" at 15 sp with a 20 sp line height in
                    // AppDefaults.colors.textColor.
                    components.showText(TextModel("Watermark", textStyle, textColor, null, null, null, 504), false, null, composer, 0, 6)
                    // The button area is built after this composer.p(true), as a sibling of the
                    // label layer rather than inside it.
                    composer.p(true)
                    val buttonArea = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.m(
                            androidx.compose.foundation.layout.c_2.b(companion, 1.0f),
                            AppDefaults.scaled(44.0f)
                        ),
                        background,
                        shape
                    )
                    // extra must be an Ia.a_2 action; the watermark constructor stores onClickBack
                    // there, so tapping this area runs the back callback.
                    val onClick = extra as Ia.a_2
                    // The interaction source comes from the remembered slot when one is there; on
                    // first use kotlin.jvm.internal.l_2.f(composer) supplies it.
                    val interactionSource = composer.K()
                    val clickable = androidx.compose.foundation.a_2.c(
                        buttonArea,
                        (if (interactionSource === f0.m_2.a) kotlin.jvm.internal.l_2.f(composer) else interactionSource) as D.k,
                        null,
                        false,
                        onClick,
                        28
                    )
                    val buttonPolicy = d0_2.a(F.e_2.a, alignment, composer, 54)
                    val buttonKeyHash = composer.T.hashCode()
                    val buttonLocals = composer.l()
                    val buttonMaterialized = r0.a_2.c(composer, clickable)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(setPolicy, composer, buttonPolicy)
                    f0.b_2.v(setLocals, composer, buttonLocals)
                    if (composer.S || composer.K() != buttonKeyHash) {
                        s2.a_2.q(buttonKeyHash, composer, buttonKeyHash, setKeyHash)
                    }
                    // The row shows AppStrings.watermarkLabel with AppIcons.watermarkIcon and
                    // passes null as its own action; the tap is carried by the clickable around
                    // it.
                    f0.b_2.v(setModifier, composer, buttonMaterialized)
                    (content as ComposeComponents).showSliderRow(
                        ButtonModel(AppStrings.watermarkLabel, 0, AppIcons.watermarkIcon, AppDefaults.colors.textColor, null, 0, 0, null, 0, 2034),
                        false,
                        null,
                        composer,
                        0,
                        6
                    )
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                composer.r()?.d = CurvePointsUpdater(this, changed, 4)
            }
            10 -> {
                // model must be the AudioFileDraftModel; the audio constructor sets it to the
                // track it was given.
                val draft = model as AudioFileDraftModel
                composer.Y(-1875714508)
                val dirty = (if (composer.h(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    val companion = r0.o_2.r
                    val fillWidth = androidx.compose.foundation.layout.c_2.d(companion, 1.0f)
                    val noSpacing = Spacing.SPACER_LEV_0
                    val rowModifier = fillWidth.d(Paddings.padding(noSpacing, Spacing.SPACER_LEV_2))
                    val rowPolicy = d0_2.a(F.k.g, r0.c_2.B, composer, 54)
                    val compositeKeyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = r0.a_2.c(composer, rowModifier)
                    val nodeFactory: C = Q0.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    val setPolicy = Q0.i_2.e
                    f0.b_2.v(setPolicy, composer, rowPolicy)
                    val setLocals = Q0.i_2.d
                    f0.b_2.v(setLocals, composer, locals)
                    val setKeyHash = Q0.i_2.f
                    if (composer.S || composer.K() != compositeKeyHash) {
                        s2.a_2.q(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    val setModifier = Q0.i_2.c
                    f0.b_2.v(setModifier, composer, materialized)
                    // F.e_2.b receives a 16-wide modifier here, before the title column.
                    F.e_2.b(composer, androidx.compose.foundation.layout.c_2.m(companion, 16.0f))
                    val columnModifier = Paddings.padding(Spacing.SPACER_LEV_3, noSpacing)
                    val columnPolicy = d0_2.a(F.k.a, r0.c_2.A, composer, 0)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnMaterialized = r0.a_2.c(composer, columnModifier)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(setPolicy, composer, columnPolicy)
                    f0.b_2.v(setLocals, composer, columnLocals)
                    if (composer.S || composer.K() != columnKeyHash) {
                        s2.a_2.q(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    f0.b_2.v(setModifier, composer, columnMaterialized)
                    val components = content as ComposeComponents
                    // header.title!! throws NullPointerException for a draft whose title is null.
                    val title = draft.header.title!!
                    // A grey draft colour switches the title to textColorAlt; any other colour
                    // keeps textColor.
                    val isGrey = draft.color == AppDefaults.palette.grey
                    val style = TextStyles.titleLarge
                    val color = if (!isGrey) AppDefaults.colors.textColor else AppDefaults.colors.textColorAlt
                    components.showText(UiComponents.textModel(title, style, color), false, null, composer, 8, 6)
                    composer.p(true)
                    val components2 = content as ComposeComponents
                    val button = (presetContainer as UiComponents).titleField(AppStrings.regularSmall, true)
                    val changedThis = composer.h(this)
                    var action = composer.K()
                    if (changedThis || action === f0.m_2.a) {
                        // ComposeContentLambda(this, 9) is the button's action, rebuilt only when
                        // this panel changes.
                        action = ComposeContentLambda(this, 9)
                        composer.h0(action)
                    }
                    components2.showSliderRow(button, false, action as Ia.a_2, composer, 8, 2)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                composer.r()?.d = RenderRestartLambda(this, changed, 1)
            }
            11 -> {
                // The same layout as kind 5, with StyleTextAction 3 and 4 and StyleBody in the
                // middle; showSliderRow gets 0 here where kind 5 passes 8.
                val ui = presetContainer as UiComponents
                composer.Y(337027524)
                val dirty = changed or (if (composer.h(this)) 4 else 2)
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    val rowModifier = UiComponents.rowModifier(0.0f, 3)
                    val measurePolicy = d0_2.a(F.k.g, r0.c_2.B, composer, 54)
                    val compositeKeyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = r0.a_2.c(composer, rowModifier)
                    val nodeFactory: C = Q0.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeFactory)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
                    f0.b_2.v(Q0.i_2.d, composer, locals)
                    val setKeyHash = Q0.i_2.f
                    if (composer.S || composer.K() != compositeKeyHash) {
                        s2.a_2.q(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
                    }
                    f0.b_2.v(Q0.i_2.c, composer, materialized)
                    val components = content as ComposeComponents
                    val firstButton = ui.titleField(AppStrings.heading, true)
                    val changedFirst = composer.h(this)
                    var firstAction = composer.K()
                    val emptySlot = f0.m_2.a
                    if (changedFirst || firstAction === emptySlot) {
                        firstAction = StyleTextAction(this, 3)
                        composer.h0(firstAction)
                    }
                    components.showSliderRow(firstButton, false, firstAction as Ia.a_2, composer, 0, 2)
                    StyleBody(dirty and 0xe, composer)
                    val components2 = content as ComposeComponents
                    val secondButton = ui.titleField(AppStrings.regularSmall, true)
                    val changedSecond = composer.h(this)
                    var secondAction = composer.K()
                    if (changedSecond || secondAction === emptySlot) {
                        secondAction = StyleTextAction(this, 4)
                        composer.h0(secondAction)
                    }
                    components2.showSliderRow(secondButton, false, secondAction as Ia.a_2, composer, 0, 2)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                composer.r()?.d = StyleTextRestartAction(this, changed, 6)
            }
            16 -> {
                val ui = presetContainer as UiComponents
                composer.Y(1321003454)
                val dirty = (if (composer.h(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    // state observes another panel's presetContainer, since model is that panel
                    // here, and DialogContentLambda(7, this, state) receives it as the dialog
                    // body.
                    val state: P0_2 = com.bumptech.glide.c_2.C((model as WatermarkPanel).presetContainer as ObservableValue<Any?>, composer)
                    val components = content as ComposeComponents
                    val dismissButton = ui.titleField(AppStrings.heading, true)
                    val changedFirst = composer.h(this)
                    var dismissAction = composer.K()
                    val emptySlot = f0.m_2.a
                    if (changedFirst || dismissAction === emptySlot) {
                        dismissAction = FontSizeLambda(this, 6)
                        composer.h0(dismissAction)
                    }
                    val onDismiss = dismissAction as Ia.a_2
                    // The body is wrapped with key 1418526523; the dismiss and confirm actions are
                    // FontSizeLambda 6 and 7.
                    val body = n0.c_2.e(1418526523, DialogContentLambda(7, this, state), composer)
                    val confirmButton = ui.titleField(AppStrings.regularSmall, true)
                    val changedSecond = composer.h(this)
                    var confirmAction = composer.K()
                    if (changedSecond || confirmAction === emptySlot) {
                        confirmAction = FontSizeLambda(this, 7)
                        composer.h0(confirmAction)
                    }
                    // showDialog gets the dismiss button and action, the body, the confirm button
                    // and action in that order, with 384.
                    components.showDialog(dismissButton, onDismiss, body, confirmButton, confirmAction as Ia.a_2, composer, 384)
                } else {
                    composer.Q()
                }
                composer.r()?.d = FontSizeRestartLambda(this, changed, 5)
            }
            else -> {
                val ui = presetContainer as UiComponents
                composer.Y(319186002)
                val dirty = (if (composer.h(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    val components = content as ComposeComponents
                    val dismissButton = ui.titleField(AppStrings.heading, true)
                    val changedFirst = composer.h(this)
                    var dismissAction = composer.K()
                    val emptySlot = f0.m_2.a
                    if (changedFirst || dismissAction === emptySlot) {
                        dismissAction = EditorPanelAction(this, 2)
                        composer.h0(dismissAction)
                    }
                    val onDismiss = dismissAction as Ia.a_2
                    // For the remaining kinds the body is EditorPanelHolder(this) and the actions
                    // are EditorPanelAction 2 and 3; showDialog gets 4488 where kind 16 passes
                    // 384.
                    val body = n0.c_2.e(-143401969, EditorPanelHolder(this), composer)
                    val confirmButton = ui.titleField(AppStrings.regularSmall, true)
                    val changedSecond = composer.h(this)
                    var confirmAction = composer.K()
                    if (changedSecond || confirmAction === emptySlot) {
                        confirmAction = EditorPanelAction(this, 3)
                        composer.h0(confirmAction)
                    }
                    components.showDialog(dismissButton, onDismiss, body, confirmButton, confirmAction as Ia.a_2, composer, 4488)
                } else {
                    composer.Q()
                }
                // The scope gets EditorPanelHolder(this, changed, 5), the three-argument form of
                // the class whose one-argument form is the body.
                composer.r()?.d = EditorPanelHolder(this, changed, 5)
            }
        }
    }

    /**
     * Returns a ContentAdapter over model as EditorState, the context and this panel; model must
     * already hold an EditorState.
     */
    override fun createContent(context: ContentContext): ContentHandle {
        return ContentAdapter(model as EditorState, context, this)
    }

    /**
     * UiComponents in renderSlider, renderBanner and renderWatermarkOptions; an ObservableValue
     * written by updateVisibility; FontViewModel in showFontStatus kind 1; EventLogger2 in
     * showTextItem and showActionButton; RecordAudioViewModel in invoke. bindFontPicker writes it.
     */
    @JvmField
    var contentProvider: Any? = null

    /**
     * IconProvider in renderBanner, ObservableValue<PresetMode> in updateVisibility, WatermarkInfo
     * in renderWatermarkOptions, and the enabled flag of the point editor when read from the owner
     * panel.
     */
    @JvmField
    var source: Any? = null

    /**
     * The observable that updateVisibility writes the mode's primary preset value into.
     */
    @JvmField
    var primaryValue: Any? = null

    /**
     * StickerPanelState in renderActions2, ObservableValue<PresetValues> in updateVisibility,
     * AdjustSettings in syncSliders, a provider in get and a ModifierFactory in content.
     */
    @JvmField
    var settings: Any? = null

    /**
     * The Boolean observable that updateVisibility flips on every call.
     */
    @JvmField
    var visibilityOptions: Any? = null

    /**
     * Shows the transitions as a 268-wide LazyRow that scrolls itself to the selected one; each
     * cell goes to renderTransitionItem with selected set when its id matches.
     */
    @Composable
    fun renderHeader() {
        val transitionModel = model as TransitionViewModel
        val transitionItems = transitionModel.transitionItems.collectAsState()
        val selectedTransition = transitionModel.selectedTransition.collectAsState()
        val listState = rememberLazyListState()
        // Bring the selected transition into view whenever the selection changes
        LaunchedEffect(selectedTransition.value) {
            // indexOfFirst returns -1 when no item has the selected id, and then no scroll
            // happens.
            val index = transitionItems.value.indexOfFirst { it.id == selectedTransition.value }
            if (index >= 0) {
                listState.animateScrollToItem(index)
            }
        }
        LazyRow(
            modifier = Modifier.width(scaledDp(268f)),
            state = listState,
            verticalAlignment = Alignment.CenterVertically
        ) {
            items(transitionItems.value) { transition ->
                renderTransitionItem(transition, transition.id == selectedTransition.value)
            }
        }
    }

    /**
     * Shows one 101-high centred row holding the close button; its back action calls
     * navigator.navigateBack().
     */
    @Composable
    fun renderContent(navigator: Navigator) {
        Box {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(scaledDp(101f))
                    .padding(horizontal = scaledDp(12f), vertical = scaledDp(20f)),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // null is passed as the state, and showRecordingState draws a close button that
                // runs the given lambda.
                showRecordingState(null, { navigator.navigateBack() })
            }
        }
    }

    /**
     * Draws the transition length slider in whole steps from 1 up to at most 50, with its position
     * the current value divided by the step; the row is dimmed to half opacity while processing is
     * idle.
     */
    @Composable
    fun renderSlider() {
        val transitionModel = model as TransitionViewModel
        // Up to half the shorter clip (the view model's halfDuration), in steps of its timeoutMs (0.1 s)
        val duration = transitionModel.halfDuration
        val halfDuration = transitionModel.timeoutMs
        val position = transitionModel.position.collectAsState()
        val processingState = transitionModel.processingState.collectAsState()
        val idleState = ProcessingPhase.None.state
        Row(
            modifier = Modifier
                .height(scaledDp(40f))
                .fillMaxWidth()
                .padding(start = scaledDp(24f), end = scaledDp(8f))
                .alpha(if (processingState.value == idleState) 0.5f else 1f),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            val components = contentProvider as UiComponents
            // Integer division on purpose: the slider works in whole steps of halfDuration
            val progress = (position.value.toLong() / halfDuration).toFloat()
            // Worked example: duration 3000 and step 100 give 30, so min(50, 30) - 1 makes 29
            // steps and the range is 1 to 30. With duration 8000 the cap applies: 49 steps over 1
            // to 50.
            val stepCount = (min(50f, (duration / halfDuration).toFloat()) - 1f).toInt()
            val range = Pair(1f, floor(min(50f, (duration / halfDuration).toFloat())))
            val slider = SliderModel(
                range,
                progress,
                1f,
                stepCount,
                Modifier
                    .fillMaxHeight()
                    .padding(horizontal = scaledDp(16f))
            )
            // disabled is true exactly when processing is at ProcessingPhase.None, the same test
            // that halves the row's alpha.
            val disabled = processingState.value == idleState
            // A drag calls onSeek with the raw slider value, which rounds it and multiplies by
            // timeoutMs (7.6 with step 100 becomes 800) before storing it as the transition
            // length; releasing calls onSeekFinished, which applies the transition.
            components.showSlider(
                label = { renderPositionLabel(position.value) },
                model = slider,
                onValueChange = { onSeek(it) },
                onValueChangeFinished = { onSeekFinished() },
                showTicks = false,
                disabled = disabled
            )
        }
    }

    /**
     * Draws an icon button whose icon comes from source as IconProvider's clickableRow and whose
     * tap runs onBannerClick.
     */
    @Composable
    fun renderBanner() {
        val components = contentProvider as UiComponents
        val icon = (source as IconProvider).clickableRow()
        components.showIconButton(icon) { onBannerClick() }
    }

    /**
     * A four-column grid of gridItems spaced 16 dp both ways, each cell drawn by renderGridItem.
     */
    @Composable
    fun renderSpacedRow() {
        val gridItems = (model as TransitionViewModel).gridItems.collectAsState()
        LazyVerticalGrid(
            columns = GridCells.Fixed(4),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            items(gridItems.value) { item ->
                renderGridItem(item)
            }
        }
    }

    /**
     * Builds a StickerPanelComposer over settings as StickerPanelState on each pass and shows it;
     * show, hide and select go to onPanelShow, onPanelHide and onPanelSelect.
     */
    @Composable
    fun renderActions2() {
        StickerPanelComposer(
            settings as StickerPanelState,
            { onPanelShow() },
            { onPanelHide() },
            { selection -> onPanelSelect(selection) }
        ).show()
    }

    /**
     * Sets the preset mode and copies that mode's pair of preset values into primaryValue and
     * contentProvider, then flips visibilityOptions. Every call flips it, so two calls with the
     * same mode leave it where it started.
     */
    fun updateVisibility(activeKey: PresetMode) {
        val secondary = contentProvider as ObservableValue<Any?>
        val primary = primaryValue as ObservableValue<Any?>
        val presets = settings as ObservableValue<PresetValues>
        val mode = source as ObservableValue<PresetMode>
        // mode.value is written first and then read back for the when, so the branch follows the
        // value just stored.
        mode.value = activeKey
        // Each mode copies its own pair of preset values
        when (mode.value.ordinal) {
            // Worked example: with activeKey at ordinal 2, primary gets thirdPrimary and secondary
            // thirdSecondary. An ordinal above 3 throws NoWhenBranchMatchedException after
            // mode.value has already changed and before the toggle flips.
            0 -> {
                primary.value = presets.value.firstPrimary
                secondary.value = presets.value.firstSecondary
            }
            1 -> {
                primary.value = presets.value.secondPrimary
                secondary.value = presets.value.secondSecondary
            }
            2 -> {
                primary.value = presets.value.thirdPrimary
                secondary.value = presets.value.thirdSecondary
            }
            3 -> {
                primary.value = presets.value.fourthPrimary
                secondary.value = presets.value.fourthSecondary
            }
            else -> throw NoWhenBranchMatchedException()
        }
        val toggle = visibilityOptions as ObservableValue<Boolean>
        toggle.value = !toggle.value
    }

    /**
     * Shows a TextContainerUtils over model as OptionHandler's options, with add, edit, delete and
     * close going to onTextAdd, onTextEdit, onTextDelete and onTextClose.
     */
    @Composable
    fun renderToolbar() {
        TextContainerUtils(
            (model as OptionHandler).options,
            { onTextAdd() },
            { onTextEdit() },
            { onTextDelete() },
            { onTextClose() }
        ).show()
    }

    /**
     * Shows the watermark row: a caption with the watermark text and two option chips, Visible and
     * Hidden, exactly one of which is selected according to the visibility flow.
     */
    @Composable
    fun renderWatermarkOptions() {
        val watermarkSettings = model as WatermarkSettings
        val isVisible = watermarkSettings.visibility.collectAsState()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(scaledDp(80f))
                .padding(horizontal = scaledDp(16f), vertical = scaledDp(8f)),
            verticalArrangement = Arrangement.spacedBy(scaledDp(8f))
        ) {
            Row(
                modifier = Modifier
                    .height(scaledDp(20f))
                    .align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.spacedBy(scaledDp(4f))
            ) {
                val components = contentProvider as UiComponents
                // The caption is the literal "Watermark:"; the text after it is source as
                // WatermarkInfo's watermarkText, which the watermark constructor stores.
                components.showText(
                    TextAttributeModel("Watermark:", TextStyles.caption, AppDefaults.widthScale)
                )
                components.showText(
                    TextAttributeModel(
                        (source as WatermarkInfo).watermarkText,
                        TextStyles.caption,
                        AppDefaults.heightScale
                    )
                )
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // The ProButton arguments are label, selected, showPro and enabled: Visible shows
                // no Pro badge, Hidden shows one, and both stay enabled.
                ProButton("Visible", isVisible.value, false, true) {
                    watermarkSettings.setVisible(true)
                }

                ProButton("Hidden", !isVisible.value, true, true) {
                    watermarkSettings.setVisible(false)
                }
            }
        }
    }
    /**
     * ComposeComponents or Components in TapButton, CurveSlider, ColorSwatchRow, ContentByKind,
     * RecordButton and OverlayHeader; StickerPanel copies it into the nested panel.
     */
    @JvmField var components: Any? = null
    /**
     * MutableState<Boolean> in CountRow and CountSection, StyleProvider in OverlayHeader,
     * PageState in SelectedPage, a callback in recordTapped and HslSlider, the option list in
     * reset and the brightness SliderState in the adjust panel.
     */
    @JvmField var secondary: Any? = null
    /**
     * A MutableState<Int> in CountRow, a MutableState<Boolean> in ItemSection and a PageState in
     * SelectedPage, depending on the panel.
     */
    @JvmField var tertiary: Any? = null
    /**
     * TabController in TabBar and SelectedPage, StyleProvider in DetailsSection, LevelState in
     * renderContent kind 10, and the WatermarkPanel holding the curve state in the point editor.
     */
    @JvmField var owner: Any? = null
    /**
     * MutableState<Boolean> in DetailsSection, PageState in SelectedPage, PanelStyle in
     * EffectItemView, the selected flag in reset, and a callback or the AdjustmentViewModel in
     * other kinds.
     */
    @JvmField var primary: Any? = null

    // Row of tab titles; the selected tab is drawn in the primary text colour.
    @Composable
    fun TabBar(modifier: Modifier) {
        // Tab titles with font size and line height scaled by the smaller of AppTheme.widthScale
        // and heightScale: scales 1.2 and 0.9 give 11.7 sp text on an 18 sp line. A tap calls
        // select on owner as TabController with the tab's type.
        val controller = owner as TabController
        // selectedTab decides each title's colour: selectedText for the selected type,
        // unselectedText for the rest.
        val selectedTab by controller.selectedTab.collectAsState()
        Row {
            for (tab in controller.tabs) {
                val widthScale = AppTheme.widthScale
                val heightScale = AppTheme.heightScale
                Text(
                    text = tab.title,
                    modifier = Modifier
                        .clickable(onClick = { (owner as TabController).select(tab.type) })
                        .padding(horizontal = AppTheme.dp(12f))
                        .padding(vertical = AppTheme.dp(8f)),
                    color = if (selectedTab == tab.type) AppTheme.colors.selectedText else AppTheme.colors.unselectedText,
                    fontSize = (min(widthScale, heightScale) * 13).sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                    lineHeight = (min(widthScale, heightScale) * 20).sp
                )
            }
        }
    }

    /**
     * A full-width, 466-high column on the surface colour with renderRow, renderLayout and
     * renderPage stacked in that order.
     */
    @Composable
    fun PanelBody() {
        Column(
            Modifier
                .fillMaxWidth()
                .height(AppTheme.dp(466f))
                .background(AppTheme.colors.surface)
        ) {
            renderRow()
            renderLayout()
            renderPage()
        }
    }

    /**
     * Runs collectAnnotation once when this enters composition; the Unit-keyed effect launches it
     * in the remembered scope, so it is cancelled with that scope when the composable leaves.
     */
    @Composable
    fun LoadEffect() {
        val scope = rememberCoroutineScope()
        LaunchedEffect(Unit) {
            scope.launch { collectAnnotation() }
        }
    }

    /**
     * Shows extra as the label and tertiary's Int as the value; the row's action sets secondary to
     * false, which makes CountSection stop drawing the row.
     */
    @Composable
    fun CountRow() {
        (widgets as Widgets).ValueRow(
            extra as String,
            (tertiary as MutableState<Int>).value.toString(),
            { (secondary as MutableState<Boolean>).value = false }
        )
    }

    @Composable
    fun CountSection() {
        // Draws nothing while secondary is false.
        if (!(secondary as MutableState<Boolean>).value) return
        CountRow()
    }

    /**
     * The round record button: 60 across while idle and 56 otherwise, filled with the accent
     * colour while recording and ringed by a 1-wide accent border. A tap during a countdown
     * cancels the countdown instead of calling onClick.
     */
    @Composable
    fun RecordButton(modifier: Modifier, onClick: () -> Unit) {
        val recordingState by (extra as RecorderViewModel).state.collectAsState()
        val scope = rememberCoroutineScope()
        val buttonSize = AppTheme.dp(if (recordingState is RecordingState.Idle) 60f else 56f)
        Box(
            Modifier
                .size(buttonSize)
                .clip(CircleShape)
                .background(if (recordingState is RecordingState.Recording) AppTheme.colors.accent else Color.Transparent)
                .pointerInput(Unit) {
                    detectTapGestures(onTap = {
                        if (recordingState is RecordingState.Countdown) {
                            // cancelCountdown runs in the remembered scope, so the tap handler
                            // returns without waiting for it.
                            scope.launch { (extra as RecorderViewModel).cancelCountdown() }
                        } else {
                            onClick()
                        }
                    })
                }
                .border(AppTheme.dp(1f), AppTheme.colors.accent, CircleShape)
                .padding(AppTheme.dp(1f))
                .clip(CircleShape)
                .background(if (recordingState is RecordingState.Recording) AppTheme.colors.accent else Color.Transparent)
        ) {
            // Countdown shows the seconds left as accent text, Idle an accent record icon and
            // Recording a white record icon on the accent fill.
            when (recordingState) {
                is RecordingState.Countdown -> {
                    val countdown = recordingState as RecordingState.Countdown
                    (components as Components).text(
                        TextSpec(countdown.secondsLeft.toString(), TextStyles.countdown, AppTheme.colors.accent)
                    )
                }
                is RecordingState.Idle -> {
                    (components as Components).icon(
                        IconSpec(IconNames.RECORD, size = IconSize.xl, tint = AppTheme.colors.accent)
                    )
                }
                RecordingState.Recording -> {
                    (components as Components).icon(
                        IconSpec(IconNames.RECORD, size = IconSize.xl, tint = Color.White)
                    )
                }
            }
        }
    }

    /**
     * Draws the group's items only while tertiary is true; the derivedStateOf is built and read on
     * each pass, so the list passed on is group.items copied at that moment.
     */
    @Composable
    fun ItemSection(group: GridModel) {
        if (!(tertiary as MutableState<Boolean>).value) return
        showItems(group, derivedStateOf { group.items.toList() }.value)
    }

    @Composable
    fun DetailsSection(params: ParamForwarder) {
        // Hidden while primary is false; otherwise a full-width column on owner's palette
        // background with the header above the part that ParamForwarder forwards to.
        if (!(primary as MutableState<Boolean>).value) return
        val palette = (owner as StyleProvider).palette
        Column(
            Modifier
                .fillMaxWidth()
                .background(palette.background)
        ) {
            showHeader()
            renderItems(params)
        }
    }

    /**
     * Shows a back icon that closes the overlay view model, then the item strip for text or
     * stickers according to the current editor mode; a tap passes the item and its index on.
     */
    @Composable
    fun OverlayHeader() {
        val viewModel = extra as OverlayViewModel
        // Any mode other than EditorMode.TEXT lists sticker items.
        val type = if (viewModel.mode.collectAsState().value == EditorMode.TEXT) ContentType.TEXT
        else ContentType.STICKER
        (components as Components).icon(
            (secondary as StyleProvider).icon(IconNames.BACK),
            onClick = { (extra as OverlayViewModel).close() }
        )
        (components as Components).itemList(
            viewModel.items(type),
            viewModel.selectedItems(type),
            true,
            Arrangement.SpaceEvenly,
            onItemClick = { item, index -> (extra as OverlayViewModel).onItemClick(item, index) }
        )
    }

    /**
     * Shows the page for the selected tab: ordinal 0 the sticker page with primary and secondary,
     * 1 a page from tertiary with 1, 2 a page from extra with 0; other ordinals show nothing.
     */
    @Composable
    fun SelectedPage() {
        val controller = owner as TabController
        when (controller.selectedTab.collectAsState().value.ordinal) {
            0 -> StickerPageContent(controller, primary as PageState, secondary as PageState).Content()
            1 -> PageContent(controller, tertiary as PageState, 1).Content()
            2 -> PageContent(controller, extra as PageState, 0).Content()
            else -> {}
        }
    }

    /**
     * Runs collectAnnotation once per entry into composition, inside the effect's own coroutine,
     * so it stops when the effect leaves.
     */
    @Composable
    fun StartEffect() {
        LaunchedEffect(Unit) {
            collectAnnotation()
        }
    }

    /**
     * A ComponentKit in the toolbar and back-button methods, and the MutableList that visitEnd
     * appends AnnotationRecords to.
     */
    @JvmField
    var capture2: Any? = null

    /**
     * A WidgetKit in iconToolbar and recordToolbar's second branch, and the AnnotatedType whose
     * defaultType visitEnd records.
     */
    @JvmField
    var capture5: Any? = null

    /**
     * The annotation TypeId that visitEnd tests against the filter.
     */
    @JvmField
    var capture6: Any? = null

    /**
     * The SourceRef stored in each AnnotationRecord visitEnd adds.
     */
    @JvmField
    var capture7: Any? = null

    /**
     * Cast to ClickHost at the start of pickerOption, so any other type there fails before
     * anything is drawn.
     */
    @JvmField
    var capture3: Any? = null

    /**
     * A WidgetKit for pickerOption's icon and label, and the HashMap of annotation arguments in
     * visitEnd.
     */
    @JvmField
    var capture1: Any? = null

    /**
     * The AnnotationFilter that visitEnd asks whether a type is excluded.
     */
    @JvmField
    var capture4: Any? = null

    /**
     * Draws one picker option as a padded, full-width clickable column with an asset icon, a gap
     * and a label for CAMERA or CANVAS; other sources, and null, get null for both the icon name
     * and the label.
     */
    fun pickerOption(source: PickerSource?, composer: UiComposer, changed: Int) {
        val clickHost = capture3 as ClickHost
        composer.startRestartGroup(-75027775)
        // Bits 1-3 track the source argument, bits 4-6 this instance.
        val dirty = (if (composer.changedInt(if (source == null) -1 else source.ordinal)) 4 else 2) or changed or
            (if (composer.changedInstance(this)) 32 else 16)
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            // The click action SharedAction(this, source, 13) is rebuilt when this panel changes
            // or the source group reads 4.
            val invalid = composer.changedInstance(this) or ((dirty and 0xe) == 4)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === ComposerConstants.empty) {
                onClick = SharedAction(this, source, 13)
                composer.updateRememberedValue(onClick)
            }
            val action = onClick as Action
            val root = EmptyModifier.instance
            // The modifier nests full size and contentPadding, the PickerTheme background in a
            // rectangle, and then the click handler ClickHandler(22, action).
            val rowModifier = androidx.compose.foundation.a_2.d(
                androidx.compose.foundation.layout.a_2.d(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.a_2.m(
                            androidx.compose.foundation.layout.c_2.c(root, 1.0f),
                            Spacing.contentPadding
                        ),
                        PickerTheme.colors.background,
                        ShapeValues.rectangle
                    )
                ),
                null,
                ClickHandler(22, action),
                15
            )
            // The column centres its children horizontally.
            val columnPolicy = ColumnPolicies.columnMeasurePolicy(
                Arrangements.columnArrangement, Alignments.centerHorizontally, composer, 54
            )
            val keyHash = composer.compoundKeyHash.hashCode()
            val localMap = composer.currentLocalMap()
            val materialized = ModifierMaterializer.materialize(composer, rowModifier)
            val nodeFactory = NodeSetters.nodeFactory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            ComposeOps.set(NodeSetters.setMeasurePolicy, composer, columnPolicy)
            ComposeOps.set(NodeSetters.setLocalMap, composer, localMap)
            val setKeyHash = NodeSetters.setKeyHash
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
            }
            ComposeOps.set(NodeSetters.setModifier, composer, materialized)
            val icons = capture1 as WidgetKit
            val iconName = when (source) {
                PickerSource.CAMERA -> "ic_media_picker_camera.png"
                PickerSource.CANVAS -> "ic_media_picker_canvas.png"
                else -> null
            }
            icons.assetIcon(
                iconName,
                androidx.compose.foundation.layout.c_2.j(root, IconSizes.picker),
                PickerTheme.colors.iconTint,
                composer,
                0,
                0
            )
            // A spacer sized Spacing.gap separates the icon from the label.
            Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.e(root, Spacing.gap))
            val labels = capture1 as WidgetKit
            val label = when (source) {
                PickerSource.CAMERA -> "Camera"
                PickerSource.CANVAS -> "Canvas"
                else -> null
            }
            labels.text(label, PickerFonts.label, 0L, 0, 0, null, 0L, composer, 48, 124)
            composer.end(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // RecomposeWithArg(this, changed, 11, source) keeps the source and the original
            // changed; the return right after it ends the method either way.
            scope.block = RecomposeWithArg(this, changed, 11, source)
            return
        }
    }

    /**
     * Shows a back button from capture2 whose tap runs PanelAction(this, 0), cached until this
     * panel changes.
     */
    fun panelBackButton(changed: Int, composer: UiComposer) {
        composer.startRestartGroup(-944158671)
        val dirty = (if (composer.changedInstance(this)) 4 else 2) or changed
        if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            val kit = capture2 as components.ComponentKit
            val invalid = composer.changedInstance(this)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === ComposerConstants.empty) {
                onClick = PanelAction(this, 0)
                composer.updateRememberedValue(onClick)
            }
            kit.backButton(onClick as Action, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = PanelRecompose(this, changed, 1)
        }
    }

    /**
     * Like panelBackButton but for a RecorderItem: the tap action is ItemClick(item, this),
     * rebuilt when either of them changes.
     */
    fun itemBackButton(item: RecorderItem, composer: UiComposer, changed: Int) {
        composer.startRestartGroup(-1768552857)
        var dirty: Int
        if ((changed and 6) == 0) {
            // Bit 3 of changed picks the comparison for the item: changed(item) when it is clear,
            // changedInstance(item) when it is set. The same choice for this panel uses bit 6
            // (0x40).
            dirty = (if (if ((changed and 8) == 0) composer.changed(item) else composer.changedInstance(item)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or
                (if (if ((changed and 0x40) == 0) composer.changed(this) else composer.changedInstance(this)) 32 else 16)
        }
        if (composer.shouldExecute(dirty and 1, (dirty and 0x13) != 18)) {
            val kit = capture2 as components.ComponentKit
            // The action is rebuilt when the item group is 4, or bit 3 is set and the instance
            // changed, and likewise when the this group is 32, or bit 6 is set and this panel
            // changed.
            val invalid = ((dirty and 0xe) == 4 || ((dirty and 8) != 0 && composer.changedInstance(item))) or
                ((dirty and 0x70) == 32 || ((dirty and 0x40) != 0 && composer.changedInstance(this)))
            var onClick = composer.rememberedValue()
            if (invalid || onClick === ComposerConstants.empty) {
                onClick = ItemClick(item, this)
                composer.updateRememberedValue(onClick)
            }
            kit.backButton(onClick as Action, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = RecomposeLambda(this, changed, 22, item)
        }
    }

    /**
     * Runs PanelEffect(coroutineScope, this, 2) through ComposeOps.effect with the key Unit, using
     * a scope that Scopes.create builds on MainDispatcherHolder.dispatcher each time the body
     * runs.
     */
    fun scopeEffect(changed: Int, composer: UiComposer) {
        composer.startRestartGroup(721362517)
        val dirty = (if (composer.changedInstance(this)) 4 else 2) or changed
        if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            val coroutineScope = Scopes.create(MainDispatcherHolder.dispatcher)
            // The effect is rebuilt when either the new scope or this panel reports a changed
            // instance.
            val invalid = composer.changedInstance(coroutineScope) or composer.changedInstance(this)
            var effect = composer.rememberedValue()
            if (invalid || effect === ComposerConstants.empty) {
                effect = PanelEffect(coroutineScope, this, 2)
                composer.updateRememberedValue(effect)
            }
            val onEffect = effect as Callback
            ComposeOps.effect(Unit, onEffect, composer)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = PanelRecompose(this, changed, 10)
        }
    }

    /**
     * Shows an icon button from capture2 with capture5's icon for Icons.singleIcon; its tap is
     * IconAction(this, 2).
     */
    fun iconToolbar(changed: Int, composer: UiComposer) {
        composer.startRestartGroup(-1155881671)
        val dirty = (if (composer.changedInstance(this)) 4 else 2) or changed
        if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            val kit = capture2 as components.ComponentKit
            val icon = (capture5 as WidgetKit).iconOf(Icons.singleIcon)
            val invalid = composer.changedInstance(this)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === ComposerConstants.empty) {
                onClick = IconAction(this, 2)
                composer.updateRememberedValue(onClick)
            }
            kit.iconButton(icon, false, onClick as Action, composer, 8, 2)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = IconRecompose(this, changed, 4)
        }
    }

    /**
     * For variant 8, draws the recorder's 40-high top bar: a start area with the record icon and
     * label whose tap runs RecorderAction(this, 1), a centred "Record" title and an end icon with
     * RecorderAction(this, 2). Other variants draw a row with two toggle icons around a separator.
     */
    fun recordToolbar(changed: Int, composer: UiComposer) {
        val empty = ComposerConstants.empty
        when (variant) {
            8 -> {
                composer.startRestartGroup(-508175189)
                var dirty: Int
                if ((changed and 6) == 0) {
                    // Bit 3 of changed decides whether this panel is compared with changed or
                    // changedInstance, as in itemBackButton.
                    dirty = (if (if ((changed and 8) == 0) composer.changed(this) else composer.changedInstance(this)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                    val barHeight = AppTheme.scale(40.0f)
                    val root = EmptyModifier.instance
                    val barModifier = androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.c_2.e(root, barHeight), 1.0f
                    )
                    // DrawLambda(15) depends on nothing, so it is created once and kept.
                    var drawBlock = composer.rememberedValue()
                    if (drawBlock === empty) {
                        drawBlock = DrawLambda(15)
                        composer.updateRememberedValue(drawBlock)
                    }
                    // The bar is full width and 40 high, drawn behind by the draw block, then
                    // padded with the scaled 12 and 6.
                    val paddedModifier = androidx.compose.foundation.layout.a_2.n(
                        androidx.compose.ui.draw.a_2.a(barModifier, drawBlock as Callback),
                        AppTheme.scale(12.0f),
                        AppTheme.scale(6.0f)
                    )
                    val topStart = Alignments.topStart
                    val boxPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, paddedModifier)
                    val nodeFactory = NodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    ComposeOps.set(setMeasurePolicy, composer, boxPolicy)
                    val setLocalMap = NodeSetters.setLocalMap
                    ComposeOps.set(setLocalMap, composer, localMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    ComposeOps.set(setModifier, composer, materialized)
                    val centerStart = Alignments.centerStart
                    val boxScope = androidx.compose.foundation.layout.b_2.a
                    val startModifier = boxScope.a(root, centerStart)
                    val thisBits = dirty and 0xe
                    // The start action is rebuilt when the this group reads 4 or when bit 3 is set
                    // and the instance changed.
                    val startInvalid = thisBits == 4 || ((dirty and 8) != 0 && composer.changedInstance(this))
                    var onStartClick = composer.rememberedValue()
                    if (startInvalid || onStartClick === empty) {
                        onStartClick = RecorderAction(this, 1)
                        composer.updateRememberedValue(onStartClick)
                    }
                    val startClickable = androidx.compose.foundation.a_2.d(startModifier, null, onStartClick as Action, 15)
                    val startPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
                    val startKeyHash = composer.compoundKeyHash.hashCode()
                    val startLocalMap = composer.currentLocalMap()
                    val startMaterialized = ModifierMaterializer.materialize(composer, startClickable)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.set(setMeasurePolicy, composer, startPolicy)
                    ComposeOps.set(setLocalMap, composer, startLocalMap)
                    if (composer.inserting || composer.rememberedValue() != startKeyHash) {
                        KeyHashes.update(startKeyHash, composer, startKeyHash, setKeyHash)
                    }
                    ComposeOps.set(setModifier, composer, startMaterialized)
                    val rowPolicy = RowPolicies.rowMeasurePolicy(
                        Arrangements.spacedBy(AppTheme.scale(4.0f)), Alignments.centerVertically, composer, 48
                    )
                    val rowKeyHash = composer.compoundKeyHash.hashCode()
                    val rowLocalMap = composer.currentLocalMap()
                    val rowMaterialized = ModifierMaterializer.materialize(composer, root)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.set(setMeasurePolicy, composer, rowPolicy)
                    ComposeOps.set(setLocalMap, composer, rowLocalMap)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        KeyHashes.update(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    ComposeOps.set(setModifier, composer, rowMaterialized)
                    val recordKit = capture2 as components.ComponentKit
                    val recordIcon = Icons.recordIcon
                    val iconColor = AppTheme.colors.primaryText
                    val large = IconSize.lg
                    // The record icon is IconSize.lg in the primary text colour with no action of
                    // its own; the start area's click covers it.
                    recordKit.iconButton(
                        IconSpec(recordIcon, 0, large, iconColor, null, 0, 0, null, 0, 2034),
                        false, null, composer, 8, 6
                    )
                    val labelKit = capture2 as components.ComponentKit
                    val labelText = AppTheme.strings.recordLabel
                    val labelStyle = TextStyles.body
                    val labelColor = AppTheme.colors.primaryText
                    labelKit.textLabel(TextSpec(labelText, labelStyle, labelColor, null, null, null, 504), false, null, composer, 8, 6)
                    // These two end calls close the inner row and then the start area, so the
                    // centred title that follows is built at the bar level.
                    composer.end(true)
                    composer.end(true)
                    val centerModifier = boxScope.a(root, Alignments.center)
                    val centerPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
                    val centerKeyHash = composer.compoundKeyHash.hashCode()
                    val centerLocalMap = composer.currentLocalMap()
                    val centerMaterialized = ModifierMaterializer.materialize(composer, centerModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.set(setMeasurePolicy, composer, centerPolicy)
                    ComposeOps.set(setLocalMap, composer, centerLocalMap)
                    if (composer.inserting || composer.rememberedValue() != centerKeyHash) {
                        KeyHashes.update(centerKeyHash, composer, centerKeyHash, setKeyHash)
                    }
                    ComposeOps.set(setModifier, composer, centerMaterialized)
                    val titleKit = capture2 as components.ComponentKit
                    val titleColor = ColorValues.labelColor
                    // The title is the literal "Record" in ColorValues.labelColor, centred in the
                    // bar.
                    titleKit.textLabel(TextSpec("Record", labelStyle, titleColor, null, null, null, 504), false, null, composer, 8, 6)
                    composer.end(true)
                    val endModifier = boxScope.a(root, Alignments.centerEnd)
                    val endPolicy = BoxPolicies.boxMeasurePolicy(topStart, false)
                    val endKeyHash = composer.compoundKeyHash.hashCode()
                    val endLocalMap = composer.currentLocalMap()
                    val endMaterialized = ModifierMaterializer.materialize(composer, endModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.set(setMeasurePolicy, composer, endPolicy)
                    ComposeOps.set(setLocalMap, composer, endLocalMap)
                    if (composer.inserting || composer.rememberedValue() != endKeyHash) {
                        KeyHashes.update(endKeyHash, composer, endKeyHash, setKeyHash)
                    }
                    ComposeOps.set(setModifier, composer, endMaterialized)
                    val endKit = capture2 as components.ComponentKit
                    val trailing = Icons.trailingIcon
                    // The trailing icon uses the same label colour, and its tap runs
                    // RecorderAction(this, 2).
                    val endSpec = IconSpec(trailing, 0, null, titleColor, null, 0, 0, null, 0, 2038)
                    val endInvalid = thisBits == 4 || ((dirty and 8) != 0 && composer.changedInstance(this))
                    var onEndClick = composer.rememberedValue()
                    if (endInvalid || onEndClick === empty) {
                        onEndClick = RecorderAction(this, 2)
                        composer.updateRememberedValue(onEndClick)
                    }
                    endKit.iconButton(endSpec, false, onEndClick as Action, composer, 8, 2)
                    composer.end(true)
                    // The last two end calls close the end area and then the bar itself.
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    scope.block = RecorderRecompose(this, changed, 0)
                }
                return
            }
            else -> {
                val widgets = capture5 as WidgetKit
                composer.startRestartGroup(1579067191)
                // Here the value is 2 when this panel is unchanged and 4 otherwise, the same
                // encoding written the other way round.
                val dirty = (if (!composer.changedInstance(this)) 2 else 4) or changed
                if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
                    capture1 as WidgetKit
                    val toolbarModifier = WidgetKit.toolbarModifier(0.0f, 3)
                    val rowPolicy = RowPolicies.rowMeasurePolicy(
                        Arrangements.rowArrangement, Alignments.centerVertically, composer, 54
                    )
                    val keyHash = composer.compoundKeyHash.hashCode()
                    val localMap = composer.currentLocalMap()
                    val materialized = ModifierMaterializer.materialize(composer, toolbarModifier)
                    val nodeFactory = NodeSetters.nodeFactory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.set(NodeSetters.setMeasurePolicy, composer, rowPolicy)
                    ComposeOps.set(NodeSetters.setLocalMap, composer, localMap)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        KeyHashes.update(keyHash, composer, keyHash, setKeyHash)
                    }
                    ComposeOps.set(NodeSetters.setModifier, composer, materialized)
                    val leadingKit = capture2 as components.ComponentKit
                    // Both toggle icons come from capture5's toggleIconOf with true; their actions
                    // are ToolbarAction 2 and 3.
                    val leadingSpec = widgets.toggleIconOf(Icons.leadingIcon, true)
                    val leadingInvalid = composer.changedInstance(this)
                    var onLeadingClick = composer.rememberedValue()
                    if (leadingInvalid || onLeadingClick === empty) {
                        onLeadingClick = ToolbarAction(this, 2)
                        composer.updateRememberedValue(onLeadingClick)
                    }
                    leadingKit.iconButton(leadingSpec, false, onLeadingClick as Action, composer, 8, 2)
                    // separator gets this panel's group and sits between the two icons.
                    separator(dirty and 0xe, composer)
                    val trailingKit = capture2 as components.ComponentKit
                    val trailingSpec = widgets.toggleIconOf(Icons.trailingIcon, true)
                    val trailingInvalid = composer.changedInstance(this)
                    var onTrailingClick = composer.rememberedValue()
                    if (trailingInvalid || onTrailingClick === empty) {
                        onTrailingClick = ToolbarAction(this, 3)
                        composer.updateRememberedValue(onTrailingClick)
                    }
                    trailingKit.iconButton(trailingSpec, false, onTrailingClick as Action, composer, 8, 2)
                    composer.end(true)
                } else {
                    composer.skipToGroupEnd()
                }
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    scope.block = ToolbarRecompose(this, changed, 7)
                }
                return
            }
        }
    }

    override fun visitEnd() {
        // Appends an AnnotationRecord to capture2 unless the filter excludes the annotation's type
        // or, for a wrapper annotation, the class it names.
        val filter = capture4 as AnnotationFilter
        val typeId = capture6 as TypeId
        val arguments = capture1 as HashMap<*, *>
        var excluded = false
        // A wrapper annotation is also excluded when the class named by its "value" argument is.
        if (typeId == KnownTypes.wrapperAnnotation) {
            val value = arguments[SimpleName.of("value")]
            // A value that is missing or not a KClassConst, or one whose value is not a ClassRef,
            // leaves excluded false, so only the annotation's own type is checked.
            val classConst = if (value is KClassConst) value else null
            if (classConst != null) {
                val literal = classConst.value
                val classRef = if (literal is ClassRef) literal else null
                if (classRef != null) {
                    excluded = filter.isExcluded(classRef.literal.typeId)
                }
            }
        }
        // Worked example: a wrapper whose value names an excluded class is dropped even when the
        // wrapper type itself passes; a plain annotation is dropped only when its own typeId is
        // excluded.
        if (excluded || filter.isExcluded(typeId)) {
            return
        }
        @Suppress("UNCHECKED_CAST")
        (capture2 as MutableList<Any?>).add(
            AnnotationRecord((capture5 as AnnotatedType).defaultType(), arguments, capture7 as SourceRef)
        )
    }

    /**
     * Shows a dialog for a progress state; the content ContentLambda(this, state, onDismiss, 24)
     * receives both arguments, while the dialog's own dismiss request is a fixed SharedAction(12).
     */
    fun progressDialog(state: ProgressState, onDismiss: Action, composer: UiComposer, changed: Int) {
        composer.startRestartGroup(-1582605092)
        var dirty: Int
        if ((changed and 6) == 0) {
            // The first group compares the string constant "Reversing" with changed rather than
            // changedInstance.
            dirty = (if (composer.changed("Reversing")) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changedInstance(state)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changedInstance(onDismiss)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.changedInstance(this)) 2048 else 1024)
        }
        // 0x493 keeps bit 0 and the top bit of all four groups; 1170 is every group at its lower
        // value, so the else branch is taken only when no group changed and bit 0 is clear.
        if (composer.shouldExecute(dirty and 1, (dirty and 0x493) != 1170)) {
            var onDismissRequest = composer.rememberedValue()
            // onDismissRequest depends on nothing, so it is created once and kept.
            if (onDismissRequest === ComposerConstants.empty) {
                onDismissRequest = SharedAction(12)
                composer.updateRememberedValue(onDismissRequest)
            }
            Dialogs.show(
                onDismissRequest as Action,
                DialogOptions(false, false, false),
                ComposableLambdas.create(-11205837, ContentLambda(this, state, onDismiss, 24), composer),
                composer,
                438,
                0
            )
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            // RecomposeWithTwoArgs keeps state and onDismiss, so a later call receives the same
            // pair.
            scope.block = RecomposeWithTwoArgs(this, state, onDismiss, changed, 22)
        }
    }

    /**
     * The toolbar's back button: ToolbarAction(this, 1) for the tap and ToolbarRecompose kind 5
     * for the scope.
     */
    fun toolbarBackButton(changed: Int, composer: UiComposer) {
        composer.startRestartGroup(-1536820910)
        val dirty = (if (composer.changedInstance(this)) 4 else 2) or changed
        if (composer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
            val kit = capture2 as components.ComponentKit
            val invalid = composer.changedInstance(this)
            var onClick = composer.rememberedValue()
            if (invalid || onClick === ComposerConstants.empty) {
                onClick = ToolbarAction(this, 1)
                composer.updateRememberedValue(onClick)
            }
            kit.backButton(onClick as Action, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = ToolbarRecompose(this, changed, 5)
        }
    }
    // Composable content of the panel; which content is drawn depends on [kind].
    /**
     * The value of kind picks the branch in renderContent: 5, 10 and 11 each have their own
     * branch, 0 (the overlay timeline) draws its buttons, and any other value draws the point editor. The Any? fields below are cast
     * differently depending on it.
     */
    @JvmField var renderer: Any? = null
    @JvmField var data: Any? = null
    /**
     * A SliderConfig in renderContent kind 10 (icon factory and style) and, read from the owner
     * panel, the state of the point editor's x values; the tone-curve constructor sets it to the
     * points observable.
     */
    @JvmField var config: Any? = null
    @JvmField var factory: Any? = null

    /**
     * Main content by kind: 0 the overlay buttons, 5 the transition sections, 10 the volume slider
     * row, 11 the pattern column, and any other kind the tone-curve point editor built from its
     * owner panel's point lists.
     */
    fun renderContent(changed: Int, composer: f0.r_2) {
        when (kind) {
            0 -> renderButtons(changed, composer)
            5 -> {
                composer.Y(1655041895)
                val dirty = (if (composer.h(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    // Kind 5's outer column is full width with the scaled 158 passed to c_2.g; the
                    // inner column built next holds only topSection.
                    val outerModifier = androidx.compose.foundation.layout.c_2.g(
                        androidx.compose.foundation.layout.c_2.d(r0.o_2.r, 1.0f),
                        Theme.dp(158.0f), 0.0f, 2
                    )
                    val arrangement = F.k.c
                    val outerPolicy: x_2 = v_2.a(arrangement, r0.c_2.D, composer, 0)
                    val outerKeyHash = java.lang.Long.hashCode(composer.T)
                    val outerLocals: l0_2 = composer.l()
                    val outerMaterialized = r0.a_2.c(composer, outerModifier)
                    val constructor: C = Q0.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = Q0.i_2.e
                    f0.b_2.v(setMeasurePolicy, composer, outerPolicy)
                    val setLocals = Q0.i_2.d
                    f0.b_2.v(setLocals, composer, outerLocals)
                    val setKeyHash = Q0.i_2.f
                    if (composer.S || composer.K() != outerKeyHash) {
                        s2.a_2.q(outerKeyHash, composer, outerKeyHash, setKeyHash)
                    }
                    val setModifier = Q0.i_2.c
                    f0.b_2.v(setModifier, composer, outerMaterialized)
                    val innerModifier = ComponentFactory.contentModifier(0.0f, 0.0f, 3)
                    val innerPolicy: x_2 = v_2.a(arrangement, r0.c_2.E, composer, 54)
                    val innerKeyHash = java.lang.Long.hashCode(composer.T)
                    val innerLocals: l0_2 = composer.l()
                    val innerMaterialized = r0.a_2.c(composer, innerModifier)
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(setMeasurePolicy, composer, innerPolicy)
                    f0.b_2.v(setLocals, composer, innerLocals)
                    if (composer.S || composer.K() != innerKeyHash) {
                        s2.a_2.q(innerKeyHash, composer, innerKeyHash, setKeyHash)
                    }
                    f0.b_2.v(setModifier, composer, innerMaterialized)
                    val selfChanged = dirty and 0xe
                    topSection(selfChanged, composer)
                    // middleSection and bottomSection are emitted after this composer.p(true),
                    // outside the span in which topSection was emitted.
                    composer.p(true)
                    middleSection(selfChanged, composer)
                    bottomSection(selfChanged, composer)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                val scope: q0_2? = composer.r()
                if (scope != null) {
                    scope.d = RestartCallback(this, changed, 1)
                }
            }
            10 -> {
                // config must be the SliderConfig that the audio constructor builds, supplying the
                // icon factory and the style.
                val sliderConfig = config as SliderConfig
                composer.Y(1985362114)
                val dirty = (if (composer.h(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    var levelState = composer.K()
                    val empty = f0.m_2.a
                    // The level state is created once from owner as LevelState's initialValue and
                    // then kept; later changes to owner are not read again.
                    if (levelState === empty) {
                        levelState = f0.b_2.r((owner as LevelState).initialValue)
                        composer.h0(levelState)
                    }
                    val level = levelState as Z
                    val modifier = r0.o_2.r
                    val rowModifier = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
                        .d(Paddings.symmetric(Spacing.SPACER_LEV_4, Spacing.SPACER_LEV_3))
                    val centerVertically = r0.c_2.B
                    val rowPolicy: f0_2 = d0_2.a(F.k.g, centerVertically, composer, 54)
                    val rowKeyHash = java.lang.Long.hashCode(composer.T)
                    val rowLocals: l0_2 = composer.l()
                    val rowMaterialized = r0.a_2.c(composer, rowModifier)
                    val constructor: C = Q0.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(Q0.i_2.e, composer, rowPolicy)
                    f0.b_2.v(Q0.i_2.d, composer, rowLocals)
                    val setKeyHash = Q0.i_2.f
                    if (composer.S || composer.K() != rowKeyHash) {
                        s2.a_2.q(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    f0.b_2.v(Q0.i_2.c, composer, rowMaterialized)
                    val labelRenderer = renderer as ComponentRenderer
                    val iconName = IconNames.levelIcon
                    val label = Theme.strings.sliderLabel
                    val iconFactory = sliderConfig.factory
                    val iconSize = IconSize.md
                    val icon: IconModel = ComponentFactory.tintedIcon(iconFactory, iconName, Theme.colors.content, iconSize, 24)
                    val labelStyle = TextStyles.labelStyle
                    val labelColor = Theme.colors.content
                    val labelText: TextModel = ComponentFactory.text(label, labelStyle, labelColor)
                    labelRenderer.labeledIcon(
                        IconTextModel(icon, labelText, null, modifier, null, null, 52),
                        sliderConfig.style, null, composer, 8, 4
                    )
                    // The slider shows the level truncated, so 37.8 becomes 37.0. Its range is 0
                    // to 200 and its width the scaled 210.
                    val sliderValue = (level.value as Number).toInt().toFloat()
                    val valueRange = Oa.d_2(0.0f, 200.0f)
                    val sliderModifier = androidx.compose.foundation.layout.c_2.m(modifier, Theme.dp(210.0f))
                    val palette: Palette = Theme.colors
                    val accent = palette.accent
                    val track = palette.track
                    val sliderColors = C3.a_2.n(accent, accent, track, composer, 1010)
                    var onValueChange = composer.K()
                    // onValueChange depends only on the remembered level, so it is created once;
                    // onValueChangeFinished, built as PanelAction(27, this, level), is rebuilt
                    // when this panel changes.
                    if (onValueChange === empty) {
                        onValueChange = B.S_2(level, 12)
                        composer.h0(onValueChange)
                    }
                    val valueChangeAction = onValueChange as Ia.k
                    val selfChanged = composer.h(this)
                    var onValueChangeFinished = composer.K()
                    if (selfChanged || onValueChangeFinished === empty) {
                        onValueChangeFinished = PanelAction(27, this, level)
                        composer.h0(onValueChangeFinished)
                    }
                    X0_2.b(
                        sliderValue, valueChangeAction, sliderModifier, false, valueRange, 0,
                        onValueChangeFinished as Ia.a_2, sliderColors, composer, 196656, 136
                    )
                    val valueRenderer = renderer as ComponentRenderer
                    // The value text is the truncated level with a percent sign: 150.6 shows as
                    // "150%".
                    val percentText = (level.value as Number).toInt().toString() + "%"
                    val valueStyle = TextStyles.valueStyle
                    val valueColor = Theme.colors.content
                    val valueModifier = androidx.compose.foundation.layout.c_2.m(modifier, Theme.dp(32.0f))
                    valueRenderer.text(
                        TextModel(percentText, valueStyle, valueColor, valueModifier, null, null, 496),
                        false, null, composer, 8, 6
                    )
                    composer.p(true)
                } else {
                    composer.Q()
                }
                val scope: q0_2? = composer.r()
                if (scope != null) {
                    scope.d = SliderRestart(this, changed, 2)
                }
            }
            11 -> {
                composer.Y(945797970)
                val dirty = (if (composer.h(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    val columnModifier = ComponentFactory.contentModifier(0.0f, 0.0f, 3)
                    val columnPolicy: x_2 = v_2.a(F.k.e, r0.c_2.E, composer, 54)
                    val columnKeyHash = java.lang.Long.hashCode(composer.T)
                    val columnLocals: l0_2 = composer.l()
                    val columnMaterialized = r0.a_2.c(composer, columnModifier)
                    val constructor: C = Q0.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(Q0.i_2.e, composer, columnPolicy)
                    f0.b_2.v(Q0.i_2.d, composer, columnLocals)
                    val setKeyHash = Q0.i_2.f
                    if (composer.S || composer.K() != columnKeyHash) {
                        s2.a_2.q(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    f0.b_2.v(Q0.i_2.c, composer, columnMaterialized)
                    columnContent(dirty and 0xe, composer)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                val scope: q0_2? = composer.r()
                if (scope != null) {
                    scope.d = ColumnRestart(this, changed, 8)
                }
            }
            else -> {
                // For other kinds owner must be the WatermarkPanel holding the curve state: its
                // config, renderer and source supply the x list, the y list and the enabled flag.
                val parent = owner as WatermarkPanel
                composer.Y(-1721978896)
                val dirty = (if (composer.h(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    val xState: P0_2 = com.bumptech.glide.c_2.C(parent.config as O3.a_2, composer)
                    val yState: P0_2 = com.bumptech.glide.c_2.C(parent.renderer as O3.a_2, composer)
                    val enabledState: P0_2 = com.bumptech.glide.c_2.C(parent.source as O3.a_2, composer)
                    val xValues: Iterable<*> = xState.value as List<*>
                    val yValues: Iterable<*> = yState.value as List<*>
                    val xIterator = xValues.iterator()
                    val yIterator = yValues.iterator()
                    // The list is pre-sized from va.o_2.x applied to each list with 10, taking the
                    // smaller of the two, and the loop stops at the end of the shorter list.
                    val size = Math.min(va.o_2.x(xValues, 10), va.o_2.x(yValues, 10))
                    val points = ArrayList<x0.b_2>(size)
                    // Packs each (x, y) pair into one offset: x in the high 32 bits, y in the low.
                    while (xIterator.hasNext() && yIterator.hasNext()) {
                        val xValue = xIterator.next()
                        val yValue = (yIterator.next() as Number).toInt()
                        val xBits = (xValue as Number).toInt().toFloat().toRawBits().toLong()
                        // Worked example: x 3 and y 5 become the Float bits 0x40400000 and
                        // 0x40A00000, packed as 0x4040000040A00000; y is masked to 32 bits so its
                        // upper bits cannot spill into x.
                        val packed = (yValue.toFloat().toRawBits().toLong() and 0xffffffffL) or (xBits shl 32)
                        points.add(x0.b_2(packed))
                    }
                    val isEnabled = enabledState.value as Boolean
                    val selfChanged = composer.h(this)
                    var onPointChange = composer.K()
                    if (selfChanged || onPointChange === f0.m_2.a) {
                        onPointChange = PointCallback(this)
                        composer.h0(onPointChange)
                    }
                    // dirty shl 9 and 0x1c00 moves this panel's group from bits 1-3 to bits 10-12,
                    // the position PointDragArea checks with 0xc00, so when those bits are set it
                    // uses them instead of calling composer.h(this).
                    pointEditor(isEnabled, points, onPointChange as Ia.n_2, composer, dirty shl 9 and 0x1c00)
                } else {
                    composer.Q()
                }
                val scope: q0_2? = composer.r()
                if (scope != null) {
                    // PointCallback(this, changed, 4) is the scope lambda, while the one-argument
                    // PointCallback(this) is the point change handler.
                    scope.d = PointCallback(this, changed, 4)
                }
            }
        }
    }

    /**
     * The 60-high header row: a 100-wide start area (icon and header label) that runs HeaderClick
     * 1, a 100-wide centre label and a 100-wide end icon button that runs HeaderClick 2.
     */
    fun header(changed: Int, composer: f0.r_2) {
        val centerVertically = r0.c_2.B
        composer.Y(-1724236380)
        val dirty = changed or (if (composer.f(this)) 4 else 2)
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val modifier = r0.o_2.r
            val rowModifier = androidx.compose.foundation.layout.a_2.m(
                androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.c_2.d(modifier, 1.0f), Theme.dp(60.0f)
                ),
                Theme.dp(16.0f)
            )
            val rowPolicy: f0_2 = d0_2.a(F.k.g, centerVertically, composer, 54)
            val rowKeyHash = java.lang.Long.hashCode(composer.T)
            val rowLocals: l0_2 = composer.l()
            val rowMaterialized = r0.a_2.c(composer, rowModifier)
            val constructor: C = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = Q0.i_2.e
            f0.b_2.v(setMeasurePolicy, composer, rowPolicy)
            val setLocals = Q0.i_2.d
            f0.b_2.v(setLocals, composer, rowLocals)
            val setKeyHash = Q0.i_2.f
            if (composer.S || composer.K() != rowKeyHash) {
                s2.a_2.q(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = Q0.i_2.c
            f0.b_2.v(setModifier, composer, rowMaterialized)
            val startSize = androidx.compose.foundation.layout.c_2.e(
                androidx.compose.foundation.layout.c_2.m(modifier, Theme.dp(100.0f)), Theme.dp(24.0f)
            )
            val selfChanged = dirty and 0xe
            // startInvalid is 1 only when the this group reads 4; unlike most methods, no fresh
            // composer.h(this) call is made here, and the end action uses the same test.
            val startInvalid = if (selfChanged != 4) 0 else 1
            var onStartClick = composer.K()
            val empty = f0.m_2.a
            if (startInvalid != 0 || onStartClick === empty) {
                onStartClick = HeaderClick(this, 1)
                composer.h0(onStartClick)
            }
            val startModifier = androidx.compose.foundation.a_2.d(startSize, null, onStartClick as Ia.a_2, 15)
            val startPolicy: f0_2 = d0_2.a(F.k.g(Theme.dp(4.0f)), centerVertically, composer, 48)
            val startKeyHash = java.lang.Long.hashCode(composer.T)
            val startLocals: l0_2 = composer.l()
            val startMaterialized = r0.a_2.c(composer, startModifier)
            composer.a0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.k0()
            }
            f0.b_2.v(setMeasurePolicy, composer, startPolicy)
            f0.b_2.v(setLocals, composer, startLocals)
            if (composer.S || composer.K() != startKeyHash) {
                s2.a_2.q(startKeyHash, composer, startKeyHash, setKeyHash)
            }
            f0.b_2.v(setModifier, composer, startMaterialized)
            (renderer as ComponentRenderer).icon(ComponentFactory().icon(IconNames.startIcon), false, null, composer, 8, 6)
            val startRenderer = renderer as ComponentRenderer
            val arrangement = F.k.a
            val headerLabel = Theme.strings.headerLabel
            val headerStyle = TextStyles.headerStyle
            startRenderer.text(
                TextModel(headerLabel, headerStyle, Theme.colors.content, null, null, null, 504),
                false, null, composer, 8, 6
            )
            composer.p(true)
            val centerModifier = androidx.compose.foundation.layout.c_2.m(
                androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), Theme.dp(100.0f)
            )
            val centerPolicy: O_2 = F.q.d(r0.c_2.v, false)
            val centerKeyHash = java.lang.Long.hashCode(composer.T)
            val centerLocals: l0_2 = composer.l()
            val centerMaterialized = r0.a_2.c(composer, centerModifier)
            composer.a0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.k0()
            }
            f0.b_2.v(setMeasurePolicy, composer, centerPolicy)
            f0.b_2.v(setLocals, composer, centerLocals)
            if (composer.S || composer.K() != centerKeyHash) {
                s2.a_2.q(centerKeyHash, composer, centerKeyHash, setKeyHash)
            }
            f0.b_2.v(setModifier, composer, centerMaterialized)
            val centerRenderer = renderer as ComponentRenderer
            val centerLabel = Theme.strings.centerLabel
            centerRenderer.text(
                TextModel(centerLabel, headerStyle, Theme.colors.content, null, null, null, 504),
                false, null, composer, 8, 6
            )
            composer.p(true)
            val endModifier = androidx.compose.foundation.layout.c_2.m(
                androidx.compose.foundation.layout.c_2.b(modifier, 1.0f), Theme.dp(100.0f)
            )
            val endPolicy: O_2 = F.q.d(r0.c_2.w, false)
            val endKeyHash = java.lang.Long.hashCode(composer.T)
            val endLocals: l0_2 = composer.l()
            val endMaterialized = r0.a_2.c(composer, endModifier)
            composer.a0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.k0()
            }
            f0.b_2.v(setMeasurePolicy, composer, endPolicy)
            f0.b_2.v(setLocals, composer, endLocals)
            if (composer.S || composer.K() != endKeyHash) {
                s2.a_2.q(endKeyHash, composer, endKeyHash, setKeyHash)
            }
            f0.b_2.v(setModifier, composer, endMaterialized)
            val endRenderer = renderer as ComponentRenderer
            val endIcon: IconModel = ComponentFactory().icon(IconNames.endIcon)
            val endInvalid = if (selfChanged != 4) 0 else 1
            var onEndClick = composer.K()
            if (endInvalid != 0 || onEndClick === empty) {
                onEndClick = HeaderClick(this, 2)
                composer.h0(onEndClick)
            }
            endRenderer.icon(endIcon, false, onEndClick as Ia.a_2, composer, 8, 2)
            composer.p(true)
            composer.p(true)
        } else {
            composer.Q()
        }
        val scope: q0_2? = composer.r()
        if (scope != null) {
            scope.d = HeaderRestart(this, changed, 2)
        }
    }
    // Compose content and a provider in one class; [variant] selects what the shared members do.
    @JvmField var callback: Any? = null
    /**
     * A SliderState that syncSliders updates with the strength, and a provider that get reads the
     * executor from.
     */
    @JvmField var percentSlider: Any? = null
    /**
     * The panel's main model, set by nearly every constructor: RecordAudioViewModel,
     * TextStickerViewModel, TextStyleViewModel, StickerViewModel, CurveViewModel,
     * WatermarkViewModel, EffectsViewModel, a SliderState or a scope, depending on the kind.
     */
    @JvmField var viewModel: Any? = null
    /**
     * StateHolder in itemList, ItemRowState and UiComponents in renderVariant, ColorPanelState in
     * showFontStatus and a Context provider in get.
     */
    @JvmField var stateHolder: Any? = null
    /**
     * The SliderState that syncSliders sets to the range start, and a provider in get.
     */
    @JvmField var firstSlider: Any? = null

    /** optionChip under the name the watermark's visibility and position buttons call it by. */
    fun ProButton(label: String, selected: Boolean, showPro: Boolean, enabled: Boolean, onClick: Ia.a_2, composer: f0.r_2, changed: Int) =
        optionChip(label, selected, showPro, enabled, onClick, composer, changed)

    /**
     * Reads the current composer and passes changed 0, so optionChip checks every argument itself.
     */
    @Composable
    fun ProButton(label: String, selected: Boolean, showPro: Boolean, enabled: Boolean, onClick: () -> Unit) =
        optionChip(label, selected, showPro, enabled, onClick, f0.r_2.of(androidx.compose.runtime.currentComposer), 0)

    /**
     * Draws one option chip: a 158 by 34 bordered, rounded box with the label in the accent colour
     * and, when showPro is set, a small highlighted "Pro" badge. enabled is passed to the click
     * handling along with onClick.
     */
    fun optionChip(
        label: String,
        selected: Boolean,
        showPro: Boolean,
        enabled: Boolean,
        onClick: Ia.a_2,
        composer: f0.r_2,
        changed: Int
    ) {
        val rectangle = y0.o_2.a
        composer.Y(603674599)
        var dirty: Int
        // Each argument gets its own three-bit group, filled only when the caller left that group
        // clear: label bits 1-3, selected 4-6, showPro 7-9, enabled 10-12, onClick 13-15 and this
        // panel 16-18.
        if ((changed and 6) == 0) {
            dirty = (if (composer.f(label)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.g(selected)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.g(showPro)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.g(enabled)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer.h(onClick)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (composer.h(this)) 131072 else 65536)
        }
        // 0x12493 keeps bit 0 and the top bit of all six groups; 74898 is every group at its lower
        // value (2 + 16 + 128 + 1024 + 8192 + 65536), so only that exact pattern takes the else
        // branch.
        if (composer.N(dirty and 1, (0x12493 and dirty) != 74898)) {
            val cornerShape = L.f_2.a(AppDefaults.scaleDp(8.0f))
            val modifier = r0.o_2.r
            // A selected chip gets an accent layer and others an outline layer, each padded by 1
            // and clipped to an 8-radius corner, then an outline background, another padding of 1
            // and a final 8-radius clip, so the layers frame the chip.
            val clipped = qb.r_2.f(
                androidx.compose.foundation.layout.a_2.m(
                    androidx.compose.foundation.a_2.b(
                        qb.r_2.f(
                            androidx.compose.foundation.layout.a_2.m(
                                qb.r_2.f(modifier, cornerShape).d(
                                    if (selected) androidx.compose.foundation.a_2.b(modifier, AppDefaults.colors.accent, rectangle)
                                    else androidx.compose.foundation.a_2.b(modifier, AppDefaults.colors.outline, rectangle)
                                ),
                                AppDefaults.scaleDp(1.0f)
                            ),
                            L.f_2.a(AppDefaults.scaleDp(8.0f))
                        ),
                        AppDefaults.colors.outline, rectangle
                    ),
                    AppDefaults.scaleDp(1.0f)
                ),
                L.f_2.a(AppDefaults.scaleDp(8.0f))
            )
            val remembered = composer.K()
            val boxModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.c_2.m(
                        androidx.compose.foundation.a_2.c(
                            clipped,
                            (if (remembered === f0.m_2.a) kotlin.jvm.internal.l_2.f(composer) else remembered) as D.k,
                            null, enabled, onClick, 24
                        ),
                        AppDefaults.scaleDp(158.0f)
                    ),
                    AppDefaults.scaleDp(34.0f)
                ),
                AppDefaults.colors.surface, rectangle
            )
            val center = r0.c_2.v
            val measurePolicy = F.q.d(center, false)
            val keyHash = java.lang.Long.hashCode(composer.T)
            val locals = composer.l()
            val materialized = r0.a_2.c(composer, boxModifier)
            val constructor = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = Q0.i_2.e
            f0.b_2.v(setMeasurePolicy, composer, measurePolicy)
            val setLocals = Q0.i_2.d
            f0.b_2.v(setLocals, composer, locals)
            val setKeyHash = Q0.i_2.f
            if (composer.S || composer.K() != keyHash) {
                s2.a_2.q(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = Q0.i_2.c
            f0.b_2.v(setModifier, composer, materialized)
            (renderer as ComposeComponents).StyledText(
                TextAttributeModel(label, AppFonts.label, AppDefaults.colors.accent, null, null, null, 504),
                false, null, composer, 0, 6
            )
            // The badge is 25 by 12 after a padding of 4, rounded by 3, filled with the highlight
            // colour and aligned with r0.a_2.b; its text is "Pro".
            if (showPro) {
                composer.W(363439792)
                val badge = androidx.compose.foundation.a_2.b(
                    qb.r_2.f(
                        androidx.compose.foundation.layout.c_2.e(
                            androidx.compose.foundation.layout.c_2.m(
                                androidx.compose.foundation.layout.a_2.m(modifier, AppDefaults.scaleDp(4.0f)),
                                AppDefaults.scaleDp(25.0f)
                            ),
                            AppDefaults.scaleDp(12.0f)
                        ),
                        L.f_2.a(AppDefaults.scaleDp(3.0f))
                    ),
                    AppDefaults.colors.highlight, rectangle
                )
                val badgeAlignment = r0.a_2.b
                val aligned = androidx.compose.foundation.layout.b_2.a.a(badge, badgeAlignment)
                val badgePolicy = F.q.d(center, false)
                val badgeKeyHash = java.lang.Long.hashCode(composer.T)
                val badgeLocals = composer.l()
                val badgeModifier = r0.a_2.c(composer, aligned)
                composer.a0()
                if (composer.S) {
                    composer.k(constructor)
                } else {
                    composer.k0()
                }
                f0.b_2.v(setMeasurePolicy, composer, badgePolicy)
                f0.b_2.v(setLocals, composer, badgeLocals)
                if (composer.S || composer.K() != badgeKeyHash) {
                    s2.a_2.q(badgeKeyHash, composer, badgeKeyHash, setKeyHash)
                }
                f0.b_2.v(setModifier, composer, badgeModifier)
                val font = AppFonts.body
                Y.C1_2.b(
                    "Pro", null, y0.s_2.d, 0L, null, 0L, m1.k(3), 0L, 0, false, 0, 0, font, composer, 390, 1572864,
                    65018
                )
                composer.p(true)
            } else {
                // Without the badge only the W key 353916065 is passed, and the shared p(false)
                // after the if follows either branch.
                composer.W(353916065)
            }
            composer.p(false)
            composer.p(true)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            // W6.n_2 receives every argument with the original changed, so a later call gets the
            // same chip values.
            scope.d = W6.n_2(this, label, selected, showPro, enabled, onClick, changed)
        }
    }

    /**
     * The record button's tap (variant 8): while recording it stops, and the recording goes to updateVoiceOver and done as
     * its audio file; otherwise a recording starts (TaskCoroutine kind 11).
     */
    fun recordTapped() {
        // viewModel must be a RecordAudioViewModel, and callback and secondary must be
        // one-argument functions, or the casts below throw.
        val recorder = viewModel as RecordAudioViewModel
        // Any state other than Recording starts a new recording in viewModelScope and returns
        // without touching either callback.
        if (recorder.state.value != RecordingState.Recording) {
            recorder.viewModelScope.launch(block = app.export.TaskCoroutine(this, null, 11) as suspend CoroutineScope.() -> Unit)
            return
        }
        // stopRecording runs before currentRecording is read, and currentRecording is read
        // separately for each of the two callbacks.
        recorder.stopRecording()
        (callback as (Any?) -> Unit)(recorder.currentRecording())
        (secondary as (Any?) -> Unit)(recorder.currentRecording())
    }

    /**
     * For variant 8, a 45-high padded box with a status text: elapsed seconds while recording,
     * "About to record" while preparing and a hint while idle. Other variants show a column sized
     * with 287 and filled by columnContent.
     */
    fun content(changed: Int, composer: f0.r_2) {
        when (variant) {
            8 -> {
                val recorder = viewModel as RecordAudioViewModel
                composer.Y(-1237701895)
                val dirty: Int
                if ((changed and 6) == 0) {
                    // Bit 3 of changed picks composer.f or composer.h for this panel.
                    dirty = (if (if ((changed and 8) == 0) composer.f(this) else composer.h(this)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    // recordState and elapsedMillis are both observed, so each new elapsed value
                    // runs the Recording branch again.
                    val currentState = com.bumptech.glide.c_2.C(recorder.recordState, composer)
                    val elapsed = f0.b_2.j(recorder.elapsedMillis, composer, 0)
                    val height = AppDefaults.scaleDp(45.0f)
                    val padded = androidx.compose.foundation.layout.a_2.m(
                        androidx.compose.foundation.layout.c_2.e(r0.o_2.r, height), AppDefaults.scaleDp(16.0f)
                    )
                    val measurePolicy = F.q.d(r0.c_2.v, false)
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val locals = composer.l()
                    val materialized = r0.a_2.c(composer, padded)
                    val constructor = Q0.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
                    f0.b_2.v(Q0.i_2.d, composer, locals)
                    val setKeyHash = Q0.i_2.f
                    if (composer.S || composer.K() != keyHash) {
                        s2.a_2.q(keyHash, composer, keyHash, setKeyHash)
                    }
                    f0.b_2.v(Q0.i_2.c, composer, materialized)
                    val state = currentState.value as RecordState
                    if (state is Recording) {
                        composer.W(-1531192712)
                        // Worked example: 12345 elapsed milliseconds give 12.345 seconds,
                        // formatted as "12.35"; String.format without a Locale uses the default
                        // locale, so the decimal mark can be a comma.
                        val seconds = String.format("%.2f", (elapsed.value as Number).toLong() / 1000.0)
                        // callback receives the current recording on every pass through this
                        // branch, which includes each elapsed-time update.
                        @Suppress("UNCHECKED_CAST")
                        (callback as Ia.k).invoke(recorder.currentRecording())
                        val text = renderer as ComposeComponents
                        val textColor = AppDefaults.colors.textPrimary
                        val font = AppFonts.timer
                        text.StyledText(TextAttributeModel(seconds, font, textColor, null, null, null, 504), false, null, composer, 8, 6)
                        composer.p(false)
                    } else if (state is Preparing) {
                        composer.W(-1530631767)
                        val text = renderer as ComposeComponents
                        val textColor = AppDefaults.colors.textPrimary
                        val font = AppFonts.body
                        text.StyledText(TextAttributeModel("About to record", font, textColor, null, null, null, 504), false, null, composer, 8, 6)
                        composer.p(false)
                    } else {
                        // A state that is none of Recording, Preparing or Idle throws what W.d_2.g
                        // returns.
                        if (state != Idle) {
                            throw W.d_2.g(-742131086, composer, false)
                        }
                        composer.W(-1530248359)
                        val text = renderer as ComposeComponents
                        val textColor = AppDefaults.colors.textPrimary
                        val font = AppFonts.body
                        text.StyledText(
                            TextAttributeModel("Tap or press and hold to record", font, textColor, null, null, null, 504), false, null,
                            composer, 8, 6
                        )
                        composer.p(false)
                    }
                    composer.p(true)
                } else {
                    composer.Q()
                }
                val scope = composer.r()
                if (scope != null) {
                    scope.d = Y6.a_2(this, changed, 1)
                }
            }
            else -> {
                composer.Y(1774709765)
                val dirty = (if (composer.h(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    settings as ModifierFactory
                    val sized = ModifierFactory.sizeModifier(287.0f, 0.0f, 2)
                    val columnPolicy = F.v_2.a(F.k.c, r0.c_2.E, composer, 54)
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val locals = composer.l()
                    val materialized = r0.a_2.c(composer, sized)
                    val constructor = Q0.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(Q0.i_2.e, composer, columnPolicy)
                    f0.b_2.v(Q0.i_2.d, composer, locals)
                    val setKeyHash = Q0.i_2.f
                    if (composer.S || composer.K() != keyHash) {
                        s2.a_2.q(keyHash, composer, keyHash, setKeyHash)
                    }
                    f0.b_2.v(Q0.i_2.c, composer, materialized)
                    // columnContent fills the column with the pattern panel's buttons, categories
                    // and patterns.
                    columnContent(dirty and 0xe, composer)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                val scope = composer.r()
                if (scope != null) {
                    scope.d = r7.a_2(this, changed, 1)
                }
            }
        }
    }

    /**
     * Pushes the adjust settings into four sliders: range start and end, strength times 100 (0.35
     * becomes 35.0) and balance as it is.
     */
    fun syncSliders() {
        val first = firstSlider as SliderState
        val adjust = settings as AdjustSettings
        first.update(adjust.range.start)
        (callback as SliderState).update(adjust.range.end)
        (percentSlider as SliderState).update(adjust.strength.value * 100.0f)
        (viewModel as SliderState).update(adjust.balance.value)
    }

    /**
     * Reads seven providers, each a ta.a_2, and two clocks built by J2.c_2 with 12 and 11, and
     * passes all nine values in a fixed order to C4.t_2. Each provider field must hold the type
     * cast here, or the call fails before anything is built.
     */
    override fun get(): Any {
        val context = (stateHolder as ta.a_2<*>).get() as Context
        val backends = (settings as ta.a_2<*>).get() as E4.d_2
        val store = (firstSlider as ta.a_2<*>).get() as K4.d_2
        // The work scheduler's provider, read as the others are (L9.c_2 names Decompose's ChildItemFactory here).
        val scheduler = (callback as ta.a_2<*>).get() as com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler
        val executor = (percentSlider as ta.a_2<*>).get() as Executor
        val guard = (renderer as ta.a_2<*>).get() as L4.c_2
        val clock = J2.c_2(12)
        val uptimeClock = J2.c_2(11)
        val metricsStore = (viewModel as ta.a_2<*>).get() as K4.c_2
        return C4.t_2(context, backends, store, scheduler, executor, guard, clock, uptimeClock, metricsStore)
    }

    /**
     * Lays out items in a grid with section.layout.columns columns; its content A7.c_2(section,
     * items, this, 9) is rebuilt when any of the three changes.
     */
    fun itemGrid(section: GridSection, items: List<*>, composer: f0.r_2, changed: Int) {
        composer.Y(-750786342)
        // Section and items always get their groups; the this group, 256 or 128, is filled only
        // when bits 7-8 of changed are clear.
        var dirty = (if (composer.h(section)) 4 else 2) or changed or (if (composer.h(items)) 32 else 16)
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(this)) 256 else 128)
        }
        // 0x93 keeps bit 0 and the top bit of the three groups; 146 is 2 + 16 + 128, every group
        // at its lower value.
        if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
            val cells = I.a_2(section.layout.columns)
            val invalid = composer.h(section) or composer.h(this) or composer.h(items)
            var gridContent = composer.K()
            if (invalid || gridContent === f0.m_2.a) {
                gridContent = A7.c_2(section, items, this, 9)
                composer.h0(gridContent)
            }
            Fc.d_2.c(cells, null, null, null, null, null, null, false, null, gridContent as Ia.k, composer, 0, 1022)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = A.i_2(this, section, items, changed, 9)
        }
    }

    /**
     * A full-width list with F.k.e arrangement whose content, built from the observed StateHolder
     * state, is rebuilt when this panel or that state changes.
     */
    fun itemList(changed: Int, composer: f0.r_2) {
        composer.Y(1527363522)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val state = com.bumptech.glide.c_2.C((stateHolder as StateHolder).state as O3.a_2, composer)
            val fillWidth = androidx.compose.foundation.layout.c_2.d(r0.o_2.r, 1.0f)
            val arrangement = F.k.e
            val invalid = composer.h(this) or composer.f(state)
            var listContent = composer.K()
            if (invalid || listContent === f0.m_2.a) {
                listContent = org.draranor.cross_promo.helpers.a_2(8, this, state)
                composer.h0(listContent)
            }
            Fc.d_2.b(fillWidth, null, null, arrangement, null, null, false, null, listContent as Ia.k, composer, 24582, 494)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = v7.b_2(this, changed, 0)
        }
    }

    /**
     * Draws a colour option: a padded clickable box with a selected mark when selected and, inside
     * a 1-wide half-transparent divider border, the item glyph in glyphColor. The two variants
     * differ in their change checks and in passing 0 or 8 to IconText.
     */
    fun iconOption(changed: Int, glyphColor: Long, onClick: Ia.a_2, composer: f0.r_2, selected: Boolean) {
        when (variant) {
            16 -> {
                composer.Y(193101018)
                val dirty = changed or (if (composer.g(selected)) 32 else 16) or (if (composer.h(onClick)) 256 else 128) or
                        (if (composer.h(this)) 2048 else 1024)
                // 0x493 and 1170 test bit 0 and the top bit of the glyph colour, selected, onClick
                // and this groups.
                if (composer.N(dirty and 1, (dirty and 0x493) != 1170)) {
                    val center = r0.c_2.v
                    val spacing = AppDefaults.scaleItemSize(SpacerLevel.SPACER_LEV_2)
                    val modifier = r0.o_2.r
                    val padded = androidx.compose.foundation.layout.a_2.m(modifier, spacing)
                    val remembered = composer.K()
                    val clickable = androidx.compose.foundation.a_2.c(
                        padded,
                        (if (remembered === f0.m_2.a) kotlin.jvm.internal.l_2.f(composer) else remembered) as D.k,
                        null, false, onClick, 28
                    )
                    val measurePolicy = F.q.d(center, false)
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val locals = composer.l()
                    val materialized = r0.a_2.c(composer, clickable)
                    val constructor = Q0.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = Q0.i_2.e
                    f0.b_2.v(setMeasurePolicy, composer, measurePolicy)
                    val setLocals = Q0.i_2.d
                    f0.b_2.v(setLocals, composer, locals)
                    val setKeyHash = Q0.i_2.f
                    if (composer.S || composer.K() != keyHash) {
                        s2.a_2.q(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = Q0.i_2.c
                    f0.b_2.v(setModifier, composer, materialized)
                    // The selected mark comes before the bordered inner box, so it is the first
                    // child of the outer box.
                    if (selected) {
                        composer.W(877880481)
                        val text = renderer as ComposeComponents
                        val mark = IconGlyphs.selectedMark
                        val markColor = AppDefaults.colors.highlight
                        val lg = TextSize.lg
                        text.IconText(IconAttributeModel(mark, 0, lg, markColor, null, 0, 0, null, 0, 2034), false, null, composer, 0, 6)
                    } else {
                        composer.W(872326242)
                    }
                    composer.p(false)
                    // The inner box is padded by 2 and gets a 1-wide border in the divider colour
                    // at half alpha, with shape L.f_2.a.
                    val bordered = q4.b_2.a(
                        androidx.compose.foundation.layout.a_2.m(modifier, AppDefaults.scaleDp(2.0f)),
                        AppDefaults.scaleDp(1.0f), y0.s_2.b(AppDefaults.colors.divider, 0.5f), L.f_2.a
                    )
                    val innerPolicy = F.q.d(r0.c_2.r, false)
                    val innerKeyHash = java.lang.Long.hashCode(composer.T)
                    val innerLocals = composer.l()
                    val innerModifier = r0.a_2.c(composer, bordered)
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(setMeasurePolicy, composer, innerPolicy)
                    f0.b_2.v(setLocals, composer, innerLocals)
                    if (composer.S || composer.K() != innerKeyHash) {
                        s2.a_2.q(innerKeyHash, composer, innerKeyHash, setKeyHash)
                    }
                    f0.b_2.v(setModifier, composer, innerModifier)
                    val text = renderer as ComposeComponents
                    val glyph = IconGlyphs.itemGlyph
                    val md = TextSize.md
                    text.IconText(IconAttributeModel(glyph, 0, md, glyphColor, null, 0, 0, null, 0, 2034), false, null, composer, 0, 6)
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                val scope = composer.r()
                if (scope != null) {
                    scope.d = u7.c_2(this, glyphColor, selected, onClick, changed, 0)
                }
            }
            else -> {
                composer.Y(102736494)
                // Other variants compare glyphColor too, with composer.e, in bits 1-3.
                val dirty = changed or (if (composer.e(glyphColor)) 4 else 2) or (if (composer.g(selected)) 32 else 16) or
                        (if (composer.h(onClick)) 256 else 128) or (if (composer.h(this)) 2048 else 1024)
                if (composer.N(dirty and 1, (dirty and 0x493) != 1170)) {
                    val center = r0.c_2.v
                    val spacing = AppDefaults.scaleItemSize(SpacerLevel.SPACER_LEV_2)
                    val modifier = r0.o_2.r
                    val padded = androidx.compose.foundation.layout.a_2.m(modifier, spacing)
                    val remembered = composer.K()
                    val clickable = androidx.compose.foundation.a_2.c(
                        padded,
                        (if (remembered === f0.m_2.a) kotlin.jvm.internal.l_2.f(composer) else remembered) as D.k,
                        null, false, onClick, 28
                    )
                    val measurePolicy = F.q.d(center, false)
                    val keyHash = java.lang.Long.hashCode(composer.T)
                    val locals = composer.l()
                    val materialized = r0.a_2.c(composer, clickable)
                    val constructor = Q0.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = Q0.i_2.e
                    f0.b_2.v(setMeasurePolicy, composer, measurePolicy)
                    val setLocals = Q0.i_2.d
                    f0.b_2.v(setLocals, composer, locals)
                    val setKeyHash = Q0.i_2.f
                    if (composer.S || composer.K() != keyHash) {
                        s2.a_2.q(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = Q0.i_2.c
                    f0.b_2.v(setModifier, composer, materialized)
                    if (selected) {
                        composer.W(1016871693)
                        val text = renderer as ComposeComponents
                        val mark = IconGlyphs.selectedMark
                        val markColor = AppDefaults.colors.highlight
                        val lg = TextSize.lg
                        text.IconText(IconAttributeModel(mark, 0, lg, markColor, null, 0, 0, null, 0, 2034), false, null, composer, 8, 6)
                    } else {
                        composer.W(1012040622)
                    }
                    composer.p(false)
                    val bordered = q4.b_2.a(
                        androidx.compose.foundation.layout.a_2.m(modifier, AppDefaults.scaleDp(2.0f)),
                        AppDefaults.scaleDp(1.0f), y0.s_2.b(AppDefaults.colors.divider, 0.5f), L.f_2.a
                    )
                    val innerPolicy = F.q.d(r0.c_2.r, false)
                    val innerKeyHash = java.lang.Long.hashCode(composer.T)
                    val innerLocals = composer.l()
                    val innerModifier = r0.a_2.c(composer, bordered)
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(setMeasurePolicy, composer, innerPolicy)
                    f0.b_2.v(setLocals, composer, innerLocals)
                    if (composer.S || composer.K() != innerKeyHash) {
                        s2.a_2.q(innerKeyHash, composer, innerKeyHash, setKeyHash)
                    }
                    f0.b_2.v(setModifier, composer, innerModifier)
                    val text = renderer as ComposeComponents
                    val glyph = IconGlyphs.itemGlyph
                    val md = TextSize.md
                    text.IconText(IconAttributeModel(glyph, 0, md, glyphColor, null, 0, 0, null, 0, 2034), false, null, composer, 8, 6)
                    composer.p(true)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                val scope = composer.r()
                if (scope != null) {
                    scope.d = u7.c_2(this, glyphColor, selected, onClick, changed, 1)
                }
            }
        }
    }

    @JvmField var contextToAdapter: Any? = null
    @JvmField var rowFactory: Any? = null
    @JvmField var panelFactory: Any? = null
    /**
     * The ReversingState that renderButtons kind 12 reads; the !! there throws while it is null.
     */
    @JvmField var reversingState: Any? = null

    /**
     * Lays out a panel body by kind: 1 the font status plus text container and field, 5 and 11 a
     * page with ContentByKind, 16 a page with the tone-curve point editor, and any other kind a
     * page with the HSL band chips and sliders.
     */
    fun renderItems(changed: Int, composer: f0.r_2) {
        when (kind) {
            1 -> {
                composer.Y(2015198495)
                // Kind 1 fills the this group only when the caller left bits 1-2 clear.
                val dirty = if ((changed and 6) == 0) changed or (if (composer.h(this)) 4 else 2) else changed

                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    val flags = dirty and 0xe
                    showFontStatus(flags, composer)
                    val modifier = androidx.compose.foundation.layout.c_2.d(r0.o_2.r, 1.0f)
                    val startRef: x_2 = v_2.a(F.k.c, r0.c_2.D, composer, 0)
                    val key1 = java.lang.Long.hashCode(composer.T)
                    val remember: l0_2 = composer.l()
                    val composed = r0.a_2.c(composer, modifier)
                    val startRestartGroup: C = Q0.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(startRestartGroup)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(Q0.i_2.e, composer, startRef)
                    f0.b_2.v(Q0.i_2.d, composer, remember)
                    val block: Q0.h_2 = Q0.i_2.f
                    // This copy compares the stored hash through kotlin.jvm.internal.n_2.a instead
                    // of !=, and an unequal result leads to the same s2.a_2.q update.
                    if (composer.S || !kotlin.jvm.internal.n_2.a(composer.K(), key1)) {
                        s2.a_2.q(key1, composer, key1, block)
                    }
                    f0.b_2.v(Q0.i_2.c, composer, composed)
                    renderTextContainer(flags, composer)
                    renderTextField(flags, composer)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                val endRestartGroup: q0_2? = composer.r()
                if (endRestartGroup != null) {
                    endRestartGroup.d = H7.e_2(this, changed, 0)
                }
            }
            5 -> {
                composer.Y(-1337461238)
                val dirty = changed or (if (composer.h(this)) 4 else 2)

                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    val width = Theme.dp(282.0f)
                    // Kind 5 is the scaled 282 wide through UiFactory.panelModifier(width, 1),
                    // while kind 11 passes 0.0f and 3.
                    val modifier = UiFactory.panelModifier(width, 1)
                    val startRef: x_2 = v_2.a(F.k.i(0, r0.c_2.A), r0.c_2.D, composer, 54)
                    val key1 = java.lang.Long.hashCode(composer.T)
                    val remember: l0_2 = composer.l()
                    val composed = r0.a_2.c(composer, modifier)
                    val startRestartGroup: C = Q0.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(startRestartGroup)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(Q0.i_2.e, composer, startRef)
                    f0.b_2.v(Q0.i_2.d, composer, remember)
                    val block: Q0.h_2 = Q0.i_2.f
                    if (composer.S || !kotlin.jvm.internal.n_2.a(composer.K(), key1)) {
                        s2.a_2.q(key1, composer, key1, block)
                    }
                    f0.b_2.v(Q0.i_2.c, composer, composed)
                    val flags = dirty and 0xe
                    renderPage(flags, composer)
                    // ContentByKind picks its own branch from variant, so kind 5 shows the sticker
                    // load states and kind 11 the curve load states.
                    ContentByKind(flags, composer)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                val endRestartGroup: q0_2? = composer.r()
                if (endRestartGroup != null) {
                    endRestartGroup.d = app.editor.watermark.a_2(this, changed, 6)
                }
            }
            11 -> {
                composer.Y(-1396279819)
                val dirty = (if (composer.h(this)) 4 else 2) or changed

                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    val modifier = UiFactory.panelModifier(0.0f, 3)
                    val startRef: x_2 = v_2.a(F.k.i(0, r0.c_2.A), r0.c_2.D, composer, 54)
                    val key1 = java.lang.Long.hashCode(composer.T)
                    val remember: l0_2 = composer.l()
                    val composed = r0.a_2.c(composer, modifier)
                    val startRestartGroup: C = Q0.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(startRestartGroup)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(Q0.i_2.e, composer, startRef)
                    f0.b_2.v(Q0.i_2.d, composer, remember)
                    val block: Q0.h_2 = Q0.i_2.f
                    if (composer.S || !kotlin.jvm.internal.n_2.a(composer.K(), key1)) {
                        s2.a_2.q(key1, composer, key1, block)
                    }
                    f0.b_2.v(Q0.i_2.c, composer, composed)
                    val flags = dirty and 0xe
                    renderPage(flags, composer)
                    ContentByKind(flags, composer)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                val endRestartGroup: q0_2? = composer.r()
                if (endRestartGroup != null) {
                    endRestartGroup.d = h7.a_2(this, changed, 4)
                }
            }
            16 -> {
                composer.Y(-1633010515)
                val dirty = changed or (if (composer.h(this)) 4 else 2)

                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    val modifier = UiFactory.fillModifier()
                    val startRef: x_2 = v_2.a(F.k.c, r0.c_2.D, composer, 0)
                    val key1 = java.lang.Long.hashCode(composer.T)
                    val remember: l0_2 = composer.l()
                    val composed = r0.a_2.c(composer, modifier)
                    val startRestartGroup: C = Q0.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(startRestartGroup)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(Q0.i_2.e, composer, startRef)
                    f0.b_2.v(Q0.i_2.d, composer, remember)
                    val block: Q0.h_2 = Q0.i_2.f
                    if (composer.S || !kotlin.jvm.internal.n_2.a(composer.K(), key1)) {
                        s2.a_2.q(key1, composer, key1, block)
                    }
                    f0.b_2.v(Q0.i_2.c, composer, composed)
                    val flags = dirty and 0xe
                    renderPage(flags, composer)
                    // renderContent2 draws the point editor only for kind 16, which this branch
                    // guarantees.
                    renderContent2(flags, composer)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                val endRestartGroup: q0_2? = composer.r()
                if (endRestartGroup != null) {
                    endRestartGroup.d = u7.b_2(this, changed, 2)
                }
            }
            else -> {
                composer.Y(1189217281)
                val dirty = changed or (if (composer.h(this)) 4 else 2)

                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    val modifier = UiFactory.fillModifier()
                    val startRef: x_2 = v_2.a(F.k.c, r0.c_2.D, composer, 0)
                    val key1 = java.lang.Long.hashCode(composer.T)
                    val remember: l0_2 = composer.l()
                    val composed = r0.a_2.c(composer, modifier)
                    val startRestartGroup: C = Q0.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(startRestartGroup)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(Q0.i_2.e, composer, startRef)
                    f0.b_2.v(Q0.i_2.d, composer, remember)
                    val block: Q0.h_2 = Q0.i_2.f
                    if (composer.S || !kotlin.jvm.internal.n_2.a(composer.K(), key1)) {
                        s2.a_2.q(key1, composer, key1, block)
                    }
                    f0.b_2.v(Q0.i_2.c, composer, composed)
                    val flags = dirty and 0xe
                    renderPage(flags, composer)
                    // Other kinds stack the page, showBanner's band chips and HslSliders' three
                    // sliders.
                    showBanner(flags, composer)
                    HslSliders(flags, composer)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                val endRestartGroup: q0_2? = composer.r()
                if (endRestartGroup != null) {
                    endRestartGroup.d = v7.b_2(this, changed, 3)
                }
            }
        }
    }

    /**
     * Draws action areas by kind: 0 the feature switch and toolbar button with two effects tied to
     * the panel's presence, 12 a header, an action row, an add button, a bottom action and an
     * optional reversing toggle, and any other kind a 282-wide column of drawContent and
     * renderContent3.
     */
    fun renderButtons(changed: Int, composer: f0.r_2) {
        when (kind) {
            0 -> {
                composer.Y(-1001612020)
                val dirty = changed or (if (composer.h(this)) 4 else 2)

                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    val flags = dirty and 0xe
                    // The panel's collectors of the overlay selection and text flows, while it is shown.
                    f0.b_2.c(this, DisposableEffectLambda(CoroutineScope(Dispatchers.Main), this, 2), composer)
                    // FeatureSwitch picks the text, sticker or intermediate tool from the current
                    // feature.
                    FeatureSwitch(flags, composer)
                    drawToolbarButton(flags, composer)
                    // The overlays' layer takes the preview's gestures (StickerLoadCoroutine 1-5) while the panel is shown.
                    f0.b_2.c(Unit, DisposableEffectLambda(cc.z_2.c(hc.m_2.a.w), this, 1), composer)
                } else {
                    composer.Q()
                }
                val endRestartGroup: q0_2? = composer.r()
                if (endRestartGroup != null) {
                    endRestartGroup.d = b_2(this, changed, 9)
                }
            }
            12 -> {
                // Both casts allow null, but the !! uses below throw while content or
                // reversingState is null.
                val widgets = content as PanelWidgets?
                val state = reversingState as ReversingState?
                composer.Y(-2093415907)
                val dirty = (if (composer.h(this)) 4 else 2) or changed

                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    // state!! reads toggleVisible; its value later decides whether the reversing
                    // toggle is drawn at all.
                    val visible: P0_2 = com.bumptech.glide.c_2.C(state!!.toggleVisible, composer)
                    val base = r0.o_2.r
                    val modifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
                    val startRef: x_2 = v_2.a(F.k.c, r0.c_2.D, composer, 0)
                    val key1 = java.lang.Long.hashCode(composer.T)
                    val remember: l0_2 = composer.l()
                    val composed = r0.a_2.c(composer, modifier)
                    val startRestartGroup: C = Q0.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(startRestartGroup)
                    } else {
                        composer.k0()
                    }
                    val setPolicy: Q0.h_2 = Q0.i_2.e
                    f0.b_2.v(setPolicy, composer, startRef)
                    val setLocals: Q0.h_2 = Q0.i_2.d
                    f0.b_2.v(setLocals, composer, remember)
                    val block: Q0.h_2 = Q0.i_2.f
                    if (composer.S || !kotlin.jvm.internal.n_2.a(composer.K(), key1)) {
                        s2.a_2.q(key1, composer, key1, block)
                    }
                    val setModifier: Q0.h_2 = Q0.i_2.c
                    f0.b_2.v(setModifier, composer, composed)
                    widgets!!.drawHeader(0, composer)
                    // The action row is full width on rowBackground, padded with the scaled 8, and
                    // holds drawActionRow and showFontList side by side.
                    val rowModifier = androidx.compose.foundation.layout.a_2.o(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.d(base, 1.0f),
                            Theme.colors.rowBackground,
                            y0.o_2.a
                        ),
                        Theme.dp(8.0f),
                        0.0f,
                        2
                    )
                    val verticalAlignment: r0.i_2 = r0.c_2.B
                    val rowPolicy: f0_2 = d0_2.a(F.k.g, verticalAlignment, composer, 54)
                    val rowKey = java.lang.Long.hashCode(composer.T)
                    val rowLocals: l0_2 = composer.l()
                    val rowComposed = r0.a_2.c(composer, rowModifier)
                    composer.a0()
                    if (composer.S) {
                        composer.k(startRestartGroup)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(setPolicy, composer, rowPolicy)
                    f0.b_2.v(setLocals, composer, rowLocals)
                    if (composer.S || !kotlin.jvm.internal.n_2.a(composer.K(), rowKey)) {
                        s2.a_2.q(rowKey, composer, rowKey, block)
                    }
                    f0.b_2.v(setModifier, composer, rowComposed)
                    val flags = dirty and 0xe
                    drawActionRow(flags, composer)
                    showFontList(flags, composer)
                    composer.p(true)
                    composer.p(true)
                    showAddButton(flags, composer)
                    val changedThis = composer.h(this)
                    var onBottomAction = composer.K()
                    val empty: f0.U_2 = f0.m_2.a
                    if (changedThis || onBottomAction === empty) {
                        onBottomAction = i7.c_2(this, 0)
                        composer.h0(onBottomAction)
                    }
                    // The bottom action is i7.c_2(this, 0) and the reversing toggle's is
                    // i7.c_2(this, 1), each cached until this panel changes.
                    widgets.drawBottomAction(onBottomAction as Ia.a_2, composer, 0)
                    if (visible.value as Boolean) {
                        composer.W(-2027306950)
                        val reversing: ObservableValue<Any?> = state.reversing
                        val changedThisAgain = composer.h(this)
                        var onToggle = composer.K()
                        if (changedThisAgain || onToggle === empty) {
                            onToggle = i7.c_2(this, 1)
                            composer.h0(onToggle)
                        }
                        // (dirty shl 9) and 0x1c00 or 6 moves this panel's group to bits 10-12 and
                        // fills bits 1-2 for the reversing value.
                        drawReversingToggle(reversing, onToggle as Ia.a_2, composer, (dirty shl 9) and 0x1c00 or 6)
                    } else {
                        composer.W(-2030599739)
                    }
                    composer.p(false)
                } else {
                    composer.Q()
                }
                val endRestartGroup: q0_2? = composer.r()
                if (endRestartGroup != null) {
                    endRestartGroup.d = i7.a_2(this, changed, 3)
                }
            }
            else -> {
                composer.Y(-307103384)
                val dirty = changed or (if (composer.h(this)) 4 else 2)

                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    val width = Theme.dp(282.0f)
                    val modifier = UiFactory.panelModifier(width, 1)
                    val startRef: x_2 = v_2.a(F.k.i(0, r0.c_2.A), r0.c_2.D, composer, 54)
                    val key1 = java.lang.Long.hashCode(composer.T)
                    val remember: l0_2 = composer.l()
                    val composed = r0.a_2.c(composer, modifier)
                    val startRestartGroup: C = Q0.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(startRestartGroup)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(Q0.i_2.e, composer, startRef)
                    f0.b_2.v(Q0.i_2.d, composer, remember)
                    val block: Q0.h_2 = Q0.i_2.f
                    if (composer.S || !kotlin.jvm.internal.n_2.a(composer.K(), key1)) {
                        s2.a_2.q(key1, composer, key1, block)
                    }
                    f0.b_2.v(Q0.i_2.c, composer, composed)
                    val flags = dirty and 0xe
                    drawContent(flags, composer)
                    renderContent3(flags, composer)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                val endRestartGroup: q0_2? = composer.r()
                if (endRestartGroup != null) {
                    endRestartGroup.d = r7.a_2(this, changed, 6)
                }
            }
        }
    }

    /**
     * A 40-high full-width row with two buttons 40 apart: the secondary one, inactive while the
     * selection is None, and the primary one, always in the accent colour.
     */
    fun renderSection(changed: Int, composer: f0.r_2) {
        composer.Y(-1136748079)
        val dirty = (if (composer.h(this)) 4 else 2) or changed

        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val flow: P0_2 = com.bumptech.glide.c_2.C((model as WatermarkViewModel).selection, composer)
            val height = Theme.dp(40.0f)
            val base = r0.o_2.r
            val modifier = androidx.compose.foundation.layout.c_2.d(
                androidx.compose.foundation.layout.c_2.e(base, height),
                1.0f
            )
            val startRef: f0_2 = d0_2.a(F.k.h(Theme.dp(8.0f), r0.c_2.E), r0.c_2.B, composer, 48)
            val key1 = java.lang.Long.hashCode(composer.T)
            val remember: l0_2 = composer.l()
            val composed = r0.a_2.c(composer, modifier)
            val startRestartGroup: C = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(startRestartGroup)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, startRef)
            f0.b_2.v(Q0.i_2.d, composer, remember)
            val block: Q0.h_2 = Q0.i_2.f
            if (composer.S || !kotlin.jvm.internal.n_2.a(composer.K(), key1)) {
                s2.a_2.q(key1, composer, key1, block)
            }
            f0.b_2.v(Q0.i_2.c, composer, composed)

            // The first button is drawn in the inactive color while the selection is None
            val widgets = content as PanelWidgets?
            val icon = PanelIcons.secondaryIcon
            val label = Theme.strings.secondaryLabel
            // The selection is compared by identity with SelectionKind.None.value to pick the
            // inactive colour.
            val color = if (flow.value as Selection === SelectionKind.None.value) Theme.colors.inactive else Theme.colors.accent
            val li: ButtonModel = UiFactory.buttonModel(icon, label, color)

            val changedThis = composer.h(this)
            var rememberedValue = composer.K()
            val mapToList: f0.U_2 = f0.m_2.a
            if (changedThis || rememberedValue === mapToList) {
                // The two taps are app.editor.watermark.b_2 with 1 and 2, each cached until this
                // panel changes.
                rememberedValue = app.editor.watermark.b_2(this, 1)
                composer.h0(rememberedValue)
            }
            widgets!!.drawButton(li, rememberedValue as Ia.a_2, composer, 8, 0)
            F.e_2.b(
                composer,
                androidx.compose.foundation.layout.c_2.m(base, Theme.dp(40.0f))
            )

            val widgets2 = content as PanelWidgets?
            val icon2 = PanelIcons.primaryIcon
            val label2 = Theme.strings.primaryLabel
            val color2 = Theme.colors.accent
            val li2: ButtonModel = UiFactory.buttonModel(icon2, label2, color2)

            val changedThis2 = composer.h(this)
            var rememberedValue2 = composer.K()
            if (changedThis2 || rememberedValue2 === mapToList) {
                rememberedValue2 = app.editor.watermark.b_2(this, 2)
                composer.h0(rememberedValue2)
            }
            widgets2!!.drawButton(li2, rememberedValue2 as Ia.a_2, composer, 8, 0)
            composer.p(true)
        } else {
            composer.Q()
        }
        val endRestartGroup: q0_2? = composer.r()
        if (endRestartGroup != null) {
            endRestartGroup.d = app.editor.watermark.a_2(this, changed, 3)
        }
    }

    /**
     * Emits a full-width column with rounded top corners of 16 on the sheet background:
     * drawContent, then renderContent with the handler, then drawContent2.
     */
    fun renderRow(handler: PermissionHandler, composer: f0.r_2, changed: Int) {
        composer.Y(770556372)
        val dirty = (if (composer.f(handler)) 4 else 2) or changed or (if (composer.f(this)) 32 else 16)

        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            val fill = androidx.compose.foundation.layout.c_2.c(r0.o_2.r, 1.0f)
            val topStart = Theme.dp(16.0f)
            val topEnd = Theme.dp(16.0f)
            val bottomEnd = Theme.dp(0.0f)
            val bottomStart = Theme.dp(0.0f)
            val modifier = androidx.compose.foundation.a_2.b(
                qb.r_2.f(
                    fill,
                    L.e_2(L.c_2(topStart), L.c_2(topEnd), L.c_2(bottomEnd), L.c_2(bottomStart))
                ),
                Theme.colors.sheetBackground,
                y0.o_2.a
            )
            val horizontalAlignment: r0.h_2 = r0.c_2.E
            val startRef: x_2 = v_2.a(F.k.g, horizontalAlignment, composer, 54)
            val key1 = java.lang.Long.hashCode(composer.T)
            val remember: l0_2 = composer.l()
            val composed = r0.a_2.c(composer, modifier)
            val startRestartGroup: C = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(startRestartGroup)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, startRef)
            f0.b_2.v(Q0.i_2.d, composer, remember)
            val block: Q0.h_2 = Q0.i_2.f
            if (composer.S || !kotlin.jvm.internal.n_2.a(composer.K(), key1)) {
                s2.a_2.q(key1, composer, key1, block)
            }
            f0.b_2.v(Q0.i_2.c, composer, composed)

            // dirty shr 3 and 0xe moves this panel's group from bits 4-6 down to bits 1-3, where
            // drawContent and drawContent2 read it; renderContent gets both groups unshifted.
            val flags = dirty shr 3 and 0xe
            drawContent(flags, composer)
            renderContent(handler, composer, dirty and 0x7e)
            drawContent2(flags, composer)
            composer.p(true)
        } else {
            composer.Q()
        }

        val endRestartGroup: q0_2? = composer.r()
        if (endRestartGroup != null) {
            endRestartGroup.d = Y6.b_2(this, handler, changed, 1)
        }
    }
    /**
     * A StyleKit for icons and for the text tool's buttons; the overlay-timeline constructor
     * points it at style.
     */
    @JvmField var styleKit: Any? = null
    /**
     * A StyleHolder in TapButton and the StyleKit that FeatureSwitch draws the intermediate panel
     * with.
     */
    @JvmField var panelStyle: Any? = null
    /**
     * EditorPanelHolder for the HSL panel and the band chips, and EditorViewModel for
     * ColorSwatchRow's context.
     */
    @JvmField var host: Any? = null
    @JvmField var itemStyle: Any? = null
    /**
     * The SelectionMark drawn on the selected swatch in ColorSwatchRow.
     */
    @JvmField var indicator: Any? = null

    /**
     * A 40-wide button bordered when selected, drawing an action button that runs onTapped through
     * TapAction(10, onTapped).
     */
    fun TapButton(selected: Boolean, onTapped: Ia.a_2, composer: f0.r_2, changed: Int) {
        composer.Y(309702106)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.g(selected)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(onTapped)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(this)) 256 else 128)
        }
        if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
            val modifier: r0.r_2 = androidx.compose.foundation.layout.c_2.j(StyleKit.selectionBorder(2, selected), Theme.dp(40.0F))
            val measurePolicy: O_2 = F.q.d(r0.c_2.v, false)
            // Emits the layout node and applies its measure policy, locals and modifier.
            val hashCode = composer.T.hashCode()
            val localMap: l0_2 = composer.l()
            val materialized: r0.r_2 = r0.a_2.c(composer, modifier)
            val constructor: C = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
            f0.b_2.v(Q0.i_2.d, composer, localMap)
            val setHash: Q0.h_2 = Q0.i_2.f
            if (composer.S || composer.K() != hashCode) {
                s2.a_2.q(hashCode, composer, hashCode, setHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, materialized)
            val ui = components as ComposeComponents
            val holder = panelStyle as StyleHolder
            val attribute = ButtonAttribute(
                StyleKit.textAttribute(holder.style as StyleKit, Icons.buttonIcon, Theme.typography.small, TextSize.sm, 24),
                TextAttributeModel(Theme.colors.onSurface, Fonts.regular, Theme.typography.label, null, null, null, 504),
                null, null, null, null, 60
            )
            // The action is rebuilt only when the onTapped group reads 32, whether from
            // composer.h(onTapped) or from the caller's bits.
            val tappedChanged = (dirty and 0x70) == 32
            var onClick = composer.K()
            if (tappedChanged || onClick == f0.m_2.a) {
                onClick = TapAction(10, onTapped)
                composer.h0(onClick)
            }
            ui.ActionButton(attribute, false, false, null, onClick as Ia.a_2, composer, 8, 14)
            composer.p(true)
        } else {
            composer.Q()
        }
        val scope: q0_2? = composer.r()
        if (scope != null) {
            scope.d = TapButtonRestart(this, selected, onTapped, changed, 0)
        }
    }

    /**
     * Shows the close icon and then the item strip for the current level: intermediate when
     * nothing is selected, sticker when the selected item type is named "Sticker", text otherwise.
     */
    fun CurveSlider(changed: Int, composer: f0.r_2) {
        val stickerText = viewModel as TextStickerViewModel
        composer.Y(-1712306444)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val ui = components as ComposeComponents
            val closeIcon: IconAttributeModel = (styleKit as StyleKit).icon(Icons.closeIcon)
            val closeChanged = composer.h(this)
            var onClose = composer.K()
            val empty: f0.U_2 = f0.m_2.a
            if (closeChanged || onClose == empty) {
                onClose = CloseAction(this, 8)
                composer.h0(onClose)
            }
            ui.IconButton(closeIcon, false, onClose as Ia.a_2, composer, 8, 2)
            val sliderUi = components as ComposeComponents
            // The selected overlay's kind picks the level: its add buttons and its own items (delete, duplicate...).
            val selected = com.bumptech.glide.c_2.C(stickerText.hasSelection, composer).getValue() as Boolean
            // Worked example: hasSelection false gives INTERMEDIATE whatever the type, and true
            // with a type named "Text" gives TEXT.
            val level = if (!selected) Level.INTERMEDIATE else if (stickerText.itemTypeState.value.name == "Sticker") Level.STICKER else Level.TEXT
            val items = stickerText.items(level)
            val selectedItems = stickerText.selectedItems(level)
            val arrangement: F.g_2 = F.k.f
            val changeChanged = composer.h(this)
            var onChange = composer.K()
            if (changeChanged || onChange == empty) {
                onChange = SliderChange(this, 2)
                composer.h0(onChange)
            }
            sliderUi.Slider(items, selectedItems, true, arrangement, null, onChange as Ia.k, composer, 3456, 16)
        } else {
            composer.Q()
        }
        val scope: q0_2? = composer.r()
        if (scope != null) {
            scope.d = PanelRestart(this, changed, 6)
        }
    }

    /**
     * Shows up to three sliders, hue, saturation and lightness, for the HSL channel at the
     * observed selected index.
     */
    fun HslPanel(changed: Int, composer: f0.r_2) {
        val panel = host as EditorPanelHolder
        composer.Y(-219605825)
        val dirty = changed or (if (composer.h(this)) 4 else 2)
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val selectedIndex = panel.selectedIndex as O3.a_2
            val hslState = panel.hslState as O3.a_2
            val index: P0_2 = com.bumptech.glide.c_2.C(selectedIndex, composer)
            val modifier: r0.r_2 = pc.m_2.M(androidx.compose.foundation.layout.c_2.d(r0.o_2.r, 1.0F), pc.m_2.L(composer), true)
            val measurePolicy: x_2 = v_2.a(F.k.c, r0.c_2.D, composer, 0)
            val hashCode = composer.T.hashCode()
            val localMap: l0_2 = composer.l()
            val materialized: r0.r_2 = r0.a_2.c(composer, modifier)
            val constructor: C = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
            f0.b_2.v(Q0.i_2.d, composer, localMap)
            val setHash: Q0.h_2 = Q0.i_2.f
            if (composer.S || composer.K() != hashCode) {
                s2.a_2.q(hashCode, composer, hashCode, setHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, materialized)
            val hue = ((hslState.a() as HslState).channels.get((index.getValue() as Number).toInt()) as HslChannel).hue
            val hueSlider: SliderModel = HslSliders.hue
            // Hue is skipped when the channel's hue is null, while saturation and lightness are
            // skipped when their SliderModel is null.
            if (hue != null) {
                composer.W(-1618936339)
                // (dirty shl 9) and 0x1c00 moves this panel's group to bits 10-12 for each slider.
                HslSlider(hue, hueSlider, "Hue", composer, (dirty shl 9) and 0x1c00)
            } else {
                composer.W(1346160077)
            }
            composer.p(false)
            val saturation = ((hslState.a() as HslState).channels.get((index.getValue() as Number).toInt()) as HslChannel).saturation
            val saturationSlider: SliderModel? = HslSliders.saturation
            if (saturationSlider != null) {
                composer.W(-1618927230)
                HslSlider(saturation, saturationSlider, "Saturation", composer, (dirty shl 9) and 0x1c00)
            } else {
                composer.W(1346160077)
            }
            composer.p(false)
            val lightness = ((hslState.a() as HslState).channels.get((index.getValue() as Number).toInt()) as HslChannel).lightness
            val lightnessSlider: SliderModel? = HslSliders.lightness
            if (lightnessSlider != null) {
                composer.W(-1618918024)
                HslSlider(lightness, lightnessSlider, "Lightness", composer, (dirty shl 9) and 0x1c00)
            } else {
                composer.W(1346160077)
            }
            composer.p(false)
            composer.p(true)
        } else {
            composer.Q()
        }
        val scope: q0_2? = composer.r()
        if (scope != null) {
            scope.d = HslRestart(this, changed, 6)
        }
    }

    /**
     * A 268-wide list of text-style options that scrolls to the selected one whenever it changes,
     * with FontItems(items, this, selected, 27) as content.
     */
    fun OptionRow(changed: Int, composer: f0.r_2) {
        val options = viewModel as TextStyleViewModel
        composer.Y(317501773)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val items: P0_2 = com.bumptech.glide.c_2.C(options.options, composer)
            val selected: P0_2 = com.bumptech.glide.c_2.C(options.selectedOption, composer)
            val listState: H.x_2 = H.z_2.a(composer)
            val value = selected.getValue() as String
            val effectChanged = composer.f(items) or composer.f(selected) or composer.f(listState)
            var effect = composer.K()
            val empty: f0.U_2 = f0.m_2.a
            if (effectChanged || effect == empty) {
                val scroll = ScrollToSelected(listState, items, selected, null, 2)
                composer.h0(scroll)
                effect = scroll
            }
            // Re-runs the effect whenever the selected value changes.
            f0.b_2.e(effect as Ia.n_2, composer, value)
            val width = Theme.dp(268.0F)
            val modifier: r0.r_2 = androidx.compose.foundation.layout.c_2.m(r0.o_2.r, width)
            val alignment: r0.i_2 = r0.c_2.B
            val contentChanged = composer.f(items) or composer.h(this) or composer.f(selected)
            var content = composer.K()
            if (contentChanged || content == empty) {
                content = FontItems(items, this, selected, 27)
                composer.h0(content)
            }
            Fc.d_2.b(modifier, listState, null, null, alignment, null, false, null, content as Ia.k, composer, 196608, 476)
        } else {
            composer.Q()
        }
        val scope: q0_2? = composer.r()
        if (scope != null) {
            scope.d = TextStyleRestart(this, changed, 0)
        }
    }

    /**
     * A sticker-kind cell: clickable, bordered when its kind is the observed selected kind,
     * showing the thumbnail and, when selected, the selection mark.
     */
    fun ColorSwatchRow(item: StickerItem, composer: f0.r_2, changed: Int) {
        composer.Y(61996704)
        val dirty = (if (composer.h(item)) 4 else 2) or changed or (if (composer.h(this)) 32 else 16)
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            val selectedKind: P0_2 = com.bumptech.glide.c_2.C((viewModel as StickerViewModel).selectedKind, composer)
            val base: r0.r_2 = StyleKit.itemModifier()
            // Kinds are compared by identity (===).
            val isSelected = item.kind === (selectedKind.getValue() as StickerKind)
            val bordered: r0.r_2 = base.d(StyleKit.selectionBorder(6, isSelected))
            val interactionSource = D.k()
            val clickChanged = composer.h(this) or ((dirty and 0xe) == 4 || composer.h(item))
            var onClick = composer.K()
            if (clickChanged || onClick == f0.m_2.a) {
                onClick = ItemSelect(8, this, item)
                composer.h0(onClick)
            }
            val clickable: r0.r_2 = androidx.compose.foundation.a_2.c(bordered, interactionSource, null, false, onClick as Ia.a_2, 28)
            val measurePolicy: O_2 = F.q.d(r0.c_2.v, false)
            val hashCode = composer.T.hashCode()
            val localMap: l0_2 = composer.l()
            val materialized: r0.r_2 = r0.a_2.c(composer, clickable)
            val constructor: C = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(constructor)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
            f0.b_2.v(Q0.i_2.d, composer, localMap)
            val setHash: Q0.h_2 = Q0.i_2.f
            if (composer.S || composer.K() != hashCode) {
                s2.a_2.q(hashCode, composer, hashCode, setHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, materialized)
            (components as ComposeComponents).Thumbnail(item.thumbnail, (host as EditorViewModel).view.getContext(), composer, 0)
            if (item.kind === (selectedKind.getValue() as StickerKind)) {
                composer.W(-1615426279)
                (indicator as SelectionMark).Draw(8, composer)
            } else {
                composer.W(-1623611364)
            }
            composer.p(false)
            composer.p(true)
        } else {
            composer.Q()
        }
        val scope: q0_2? = composer.r()
        if (scope != null) {
            scope.d = ItemRestart(this, changed, 10, item)
        }
    }

    /**
     * A four-column grid of text-style options spaced 16 both ways, with content GridContent(2,
     * gridOptions, this).
     */
    fun OptionGrid(changed: Int, composer: f0.r_2) {
        composer.Y(1134642223)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val gridOptions: P0_2 = com.bumptech.glide.c_2.C((viewModel as TextStyleViewModel).gridOptions, composer)
            val columns = I.a_2(4)
            val spacing = 16f
            val verticalSpacing: F.i_2 = F.k.g(spacing)
            val horizontalSpacing: F.i_2 = F.k.g(spacing)
            val contentChanged = composer.f(gridOptions) or composer.h(this)
            var content = composer.K()
            if (contentChanged || content == f0.m_2.a) {
                content = GridContent(2, gridOptions, this)
                composer.h0(content)
            }
            Fc.d_2.c(columns, null, null, null, verticalSpacing, horizontalSpacing, null, false, null, content as Ia.k, composer, 1769472, 926)
        } else {
            composer.Q()
        }
        val scope: q0_2? = composer.r()
        if (scope != null) {
            scope.d = TextStyleRestart(this, changed, 3)
        }
    }

    /**
     * Shows a box whose content follows the load state: a loading indicator, the ready content,
     * the failed content or nothing. Variant 5 reads StickerViewModel and uses the scaled 158,
     * other variants read CurveViewModel.
     */
    fun ContentByKind(changed: Int, composer: f0.r_2) {
        when (variant) {
            5 -> {
                composer.Y(2060430113)
                val dirty = (if (composer.h(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    val loadState: P0_2 = com.bumptech.glide.c_2.C((viewModel as StickerViewModel).loadState, composer)
                    val modifier: r0.r_2 = androidx.compose.foundation.layout.c_2.g(
                        androidx.compose.foundation.layout.c_2.d(r0.o_2.r, 1.0F), Theme.dp(158.0F), 0.0F, 2
                    )
                    val measurePolicy: O_2 = F.q.d(r0.c_2.v, false)
                    val hashCode = composer.T.hashCode()
                    val localMap: l0_2 = composer.l()
                    val materialized: r0.r_2 = r0.a_2.c(composer, modifier)
                    val constructor: C = Q0.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
                    f0.b_2.v(Q0.i_2.d, composer, localMap)
                    val setHash: Q0.h_2 = Q0.i_2.f
                    if (composer.S || composer.K() != hashCode) {
                        s2.a_2.q(hashCode, composer, hashCode, setHash)
                    }
                    f0.b_2.v(Q0.i_2.c, composer, materialized)
                    // Ordinal 0 shows loading, 1 ReadyContent and 2 FailedContent; 3 and above
                    // draw nothing, and the branch keys differ between the two variants.
                    when ((loadState.getValue() as LoadState).ordinal) {
                        0 -> {
                            composer.W(1447580060)
                            (components as ComposeComponents).LoadingIndicator(0, composer)
                            composer.p(false)
                        }
                        1 -> {
                            composer.W(1447684034)
                            ReadyContent(dirty and 0xe, composer)
                            composer.p(false)
                        }
                        2 -> {
                            composer.W(1447823968)
                            FailedContent(dirty and 0xe, composer)
                            composer.p(false)
                        }
                        3 -> {
                            composer.W(1447780537)
                            composer.p(false)
                        }
                        else -> {
                            composer.W(1447906521)
                            composer.p(false)
                        }
                    }
                    composer.p(true)
                } else {
                    composer.Q()
                }
                val scope: q0_2? = composer.r()
                if (scope != null) {
                    scope.d = StickerRestart(this, changed, 7)
                }
                return
            }
            else -> {
                composer.Y(1906052876)
                val dirty = (if (composer.h(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    val loadState: P0_2 = com.bumptech.glide.c_2.C((viewModel as CurveViewModel).loadState, composer)
                    val modifier: r0.r_2 = StyleKit.panelModifier(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 63)
                    val measurePolicy: O_2 = F.q.d(r0.c_2.v, false)
                    val hashCode = composer.T.hashCode()
                    val localMap: l0_2 = composer.l()
                    val materialized: r0.r_2 = r0.a_2.c(composer, modifier)
                    val constructor: C = Q0.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(Q0.i_2.e, composer, measurePolicy)
                    f0.b_2.v(Q0.i_2.d, composer, localMap)
                    val setHash: Q0.h_2 = Q0.i_2.f
                    if (composer.S || composer.K() != hashCode) {
                        s2.a_2.q(hashCode, composer, hashCode, setHash)
                    }
                    f0.b_2.v(Q0.i_2.c, composer, materialized)
                    when ((loadState.getValue() as LoadState).ordinal) {
                        0 -> {
                            composer.W(1108376017)
                            (components as ComposeComponents).LoadingIndicator(0, composer)
                            composer.p(false)
                        }
                        1 -> {
                            composer.W(1108479991)
                            ReadyContent(dirty and 0xe, composer)
                            composer.p(false)
                        }
                        2 -> {
                            composer.W(1108619925)
                            FailedContent(dirty and 0xe, composer)
                            composer.p(false)
                        }
                        3 -> {
                            composer.W(1108576494)
                            composer.p(false)
                        }
                        else -> {
                            composer.W(1108702478)
                            composer.p(false)
                        }
                    }
                    composer.p(true)
                } else {
                    composer.Q()
                }
                val scope: q0_2? = composer.r()
                if (scope != null) {
                    scope.d = CurveRestart(this, changed, 7)
                }
                return
            }
        }
    }

    /**
     * Opens the tool for the current feature: ordinal 9 the text panel, 10 the sticker panel, 37
     * the intermediate panel inside panelStyle's Panel, each logging one open event; other
     * ordinals draw nothing.
     */
    fun FeatureSwitch(changed: Int, composer: f0.r_2) {
        val stickerText = viewModel as TextStickerViewModel
        composer.Y(-1876416708)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val featureState: P0_2 = com.bumptech.glide.c_2.C(stickerText.currentFeature, composer)
            // refresh runs every time the body runs, before the feature is read.
            stickerText.refresh()
            val ordinal = (featureState.getValue() as Feature).ordinal
            if (ordinal != 9) {
                if (ordinal != 10) {
                    if (ordinal != 37) {
                        composer.W(-1329900266)
                        composer.p(false)
                    } else {
                        composer.W(-1330162836)
                        // Touches the analytics enums before the event is logged.
                        FeatureScope.FEATURE_ALL
                        EventType.values()
                        EventParam.values()
                        // The log call runs only while this branch's remembered slot is still
                        // empty, so it fires once per opening.
                        if (composer.K() === f0.m_2.a) {
                            // The three event names differ: "text_feature", "sticker_feature" and
                            // "intermediate_text_sticker"; the second argument passed is false
                            // each time.
                            EventLogger.log("feature_view_open_event", "intermediate_text_sticker", false)
                            composer.h0(true)
                        }
                        (panelStyle as StyleKit).Panel(0, n0.c_2.e(1749599622, TextStickerContent(this, 2), composer), composer, 48)
                        composer.p(false)
                    }
                } else {
                    composer.W(-1330548135)
                    FeatureScope.FEATURE_ALL
                    EventType.values()
                    EventParam.values()
                    if (composer.K() === f0.m_2.a) {
                        EventLogger.log("feature_view_open_event", "sticker_feature", false)
                        composer.h0(true)
                    }
                    StickerPanel(dirty and 0xe, composer)
                    composer.p(false)
                }
            } else {
                composer.W(-1330364801)
                FeatureScope.FEATURE_ALL
                EventType.values()
                EventParam.values()
                if (composer.K() === f0.m_2.a) {
                    EventLogger.log("feature_view_open_event", "text_feature", false)
                    composer.h0(true)
                }
                TextPanel(dirty and 0xe, composer)
                composer.p(false)
            }
        } else {
            composer.Q()
        }
        val scope: q0_2? = composer.r()
        if (scope != null) {
            scope.d = PanelRestart(this, changed, 11)
        }
    }

    /**
     * The tone curve's drag surface: two gesture handlers over the full size share the current
     * point list and the dragged index, and CurveDraw draws the points inside the padding.
     */
    fun PointDragArea(enabled: Boolean, points: ArrayList<*>, onPointChange: Ia.n_2, composer: f0.r_2, changed: Int) {
        composer.Y(1925973549)
        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.g(enabled)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(points)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.h(onPointChange)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer.h(this)) 2048 else 1024)
        }
        if (composer.N(dirty and 1, (dirty and 0x493) != 1170)) {
            // Shared between both gesture handlers and the drawing: current points and the dragged index.
            val pointsRef = kotlin.jvm.internal.z_2()
            pointsRef.r = points
            val draggedIndex = kotlin.jvm.internal.x_2()
            // -1 marks that no point is being dragged; both gesture handlers share this holder.
            draggedIndex.r = -1
            val gestures: r0.r_2 = K0.G_2.a(
                K0.G_2.a(androidx.compose.foundation.layout.c_2.c(r0.o_2.r, 1.0F), enabled,
                    PointGesture(pointsRef, draggedIndex, onPointChange, 0)),
                enabled, PointGesture(pointsRef, draggedIndex, onPointChange, 1)
            )
            // The padding turns pixel counts into dp by dividing by the display density: at
            // density 2.5, 100 becomes 40, 60 becomes 24 and 20 becomes 8, giving start 40, top 8,
            // end 24 and bottom 40.
            val start = 100.0F / Resources.getSystem().displayMetrics.density
            val end = 60.0F / Resources.getSystem().displayMetrics.density
            val bottom = 100.0F / Resources.getSystem().displayMetrics.density
            val padded: r0.r_2 = androidx.compose.foundation.layout.a_2.p(
                gestures, start,
                20.0F / Resources.getSystem().displayMetrics.density, end, bottom
            )
            qb.d_2.a(0, CurveDraw(this, pointsRef), composer, padded)
        } else {
            composer.Q()
        }
        val scope: q0_2? = composer.r()
        if (scope != null) {
            scope.d = PointsRestart(this, enabled, points, onPointChange, changed, 1)
        }
    }
    // Members used here that are declared elsewhere in the class:
    // fun showToolbar(changed: Int, composer: f0.r_2)
    // fun renderPage(changed: Int, composer: f0.r_2)
    // fun showItemList(modifier: r0.r_2, composer: f0.r_2, changed: Int)
    // fun showTabContent(changed: Int, composer: f0.r_2)
    // fun drawItemRow(item: ItemRowState, composer: f0.r_2, changed: Int)
    // fun renderContent2(changed: Int, composer: f0.r_2)
    // fun renderActions3(changed: Int, composer: f0.r_2)
    // fun renderContent3(changed: Int, composer: f0.r_2)
    // fun shareRow(changed: Int, composer: f0.r_2)

    @JvmField var contextProvider: Any? = null
    /**
     * UiComponents for the trailing icon state in showTextTitle; one tone-curve wiring stores
     * onAdjustmentChange here.
     */
    @JvmField var colorPanel: Any? = null

    /**
     * Binds the font picker's inputs into contextProvider, model and callbackMap and then draws
     * renderContent3, which reads them, so the assignments must stay ahead of that call.
     */
    fun bindFontPicker(
        fontViewModel: FontViewModel,
        textContainerUtils: TextContainerUtils,
        onChangedCallback: () -> Unit,
        composer: f0.r_2,
        changed: Int
    ) {
        composer.Y(313609615)
        // Four groups: font view model 4 or 2, text container utils 32 or 16, callback 256 or 128,
        // this panel 2048 or 1024.
        val dirty = (if (composer.h(fontViewModel)) 4 else 2) or changed or
            (if (composer.h(textContainerUtils)) 32 else 16) or
            (if (composer.h(onChangedCallback)) 256 else 128) or
            (if (composer.h(this)) 2048 else 1024)
        if (composer.N(dirty and 1, (dirty and 0x493) != 1170)) {
            contextProvider = fontViewModel
            model = textContainerUtils
            callbackMap = onChangedCallback

            // (dirty shr 9) and 0xe moves this panel's group from bits 10-12 down to bits 1-3 for
            // renderContent3.
            renderContent3((dirty shr 9) and 0xe, composer)
        } else {
            composer.Q()
        }

        // The lambda calls this method again with the same three arguments and changed or 1, which
        // sets bit 0.
        composer.r()?.d = { next: f0.r_2, _: Int ->
            bindFontPicker(fontViewModel, textContainerUtils, onChangedCallback, next, changed or 1)
        }
    }

    /**
     * Shows a settings row with the trailing icon state; kind 5 uses SettingsCallback(this, 5) and
     * 8, other kinds TextItemCallback(this, 0) and 0.
     */
    fun showTextTitle(changed: Int, composer: f0.r_2) {
        if (kind != 5) {
            composer.Y(237099684)
            val dirty = (if (composer.h(this)) 4 else 2) or changed
            if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                val components = content as ComposeComponents
                val iconState = (colorPanel as UiComponents).trailingIconState()
                val thisChanged = composer.h(this)
                var callbackSlot = composer.K()
                if (thisChanged || callbackSlot === f0.m_2.a) {
                    callbackSlot = TextItemCallback(this, 0)
                    composer.h0(callbackSlot)
                }
                components.showSettingsRow(iconState, callbackSlot as TextItemCallback, composer, 0, 0)
            } else {
                composer.Q()
            }

            composer.r()?.d = { next: f0.r_2, _: Int -> showTextTitle(changed or 1, next) }
            return
        }
        composer.Y(178902713)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val components = content as ComposeComponents
            val iconState = (colorPanel as UiComponents).trailingIconState()
            val thisChanged = composer.h(this)
            var callbackSlot = composer.K()
            if (thisChanged || callbackSlot === f0.m_2.a) {
                callbackSlot = SettingsCallback(this, 5)
                composer.h0(callbackSlot)
            }
            components.showSettingsRow(iconState, callbackSlot as SettingsCallback, composer, 8, 0)
        } else {
            composer.Q()
        }
        composer.r()?.d = { next: f0.r_2, _: Int -> showTextTitle(changed or 1, next) }
    }

    fun showFontList(changed: Int, composer: f0.r_2) {
        composer.Y(-287857786)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val components = content as ComposeComponents
            // model's items are copied into a new ArrayList on each pass, so showThumbnail gets a
            // list that later changes to model's list do not touch.
            val items = ArrayList((model as ColorPanelState).items)
            val thisChanged = composer.h(this)
            var callbackSlot = composer.K()
            if (thisChanged || callbackSlot === f0.m_2.a) {
                callbackSlot = ItemCallback(this, 1)
                composer.h0(callbackSlot)
            }

            components.showThumbnail(items, null, false, null, null, callbackSlot as ItemCallback, composer, 0x180, 26)
        } else {
            composer.Q()
        }

        composer.r()?.d = { next: f0.r_2, _: Int -> showFontList(changed or 1, next) }
    }

    /** showTextItem under the name the search list's rows call (LazyItemRenderer kind 2). */
    fun searchResultItem(item: SearchResultItem, composer: f0.r_2, changed: Int) = showTextItem(item, composer, changed)

    /**
     * Passes one search result and its click callback ItemClickCallback(6, this, item) to
     * contextProvider as EventLogger2's onItemClicked.
     */
    fun showTextItem(item: SearchResultItem, composer: f0.r_2, changed: Int) {
        composer.Y(-192474910)
        val dirty = (if (composer.h(item)) 4 else 2) or changed or (if (composer.h(this)) 32 else 16)
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            val logger = contextProvider as EventLogger2
            val inputsChanged = composer.h(this) or composer.h(item)
            var callbackSlot = composer.K()
            if (inputsChanged || callbackSlot === f0.m_2.a) {
                callbackSlot = ItemClickCallback(6, this, item)
                composer.h0(callbackSlot)
            }

            logger.onItemClicked(item, callbackSlot as ItemClickCallback, composer, dirty and 0xe)
        } else {
            composer.Q()
        }

        composer.r()?.d = { next: f0.r_2, _: Int -> showTextItem(item, next, changed or 1) }
    }

    /** showHeader as the source-form details section calls it. */
    @Composable
    fun showHeader() = showHeader(0, f0.r_2.of(androidx.compose.runtime.currentComposer))

    fun showHeader(changed: Int, composer: f0.r_2) {
        composer.Y(-523046585)
        // The first group compares the literal true, so composer.g(true) is the only check before
        // the this group.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.g(true)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(this)) 32 else 16)
        }
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            // (dirty shr 3) and 0xe brings this panel's group down to bits 1-3 for
            // showActionButton.
            showActionButton((dirty shr 3) and 0xe, composer)
        } else {
            composer.Q()
        }

        composer.r()?.d = { next: f0.r_2, _: Int -> showHeader(changed or 1, next) }
    }

    /**
     * Passes ButtonCallback(this, 1) to contextProvider as EventLogger2's onButtonClicked.
     */
    fun showActionButton(changed: Int, composer: f0.r_2) {
        composer.Y(684911223)
        val dirty = if ((changed and 6) == 0) {
            (if (composer.h(this)) 4 else 2) or changed
        } else {
            changed
        }
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val logger = contextProvider as EventLogger2
            val thisChanged = composer.h(this)
            var callbackSlot = composer.K()
            if (thisChanged || callbackSlot === f0.m_2.a) {
                callbackSlot = ButtonCallback(this, 1)
                composer.h0(callbackSlot)
            }

            logger.onButtonClicked(callbackSlot as ButtonCallback, composer, 0)
        } else {
            composer.Q()
        }

        composer.r()?.d = { next: f0.r_2, _: Int -> showActionButton(changed or 1, next) }
    }

    /**
     * Draws the panel by kind: 5 an icon panel, 7 the page, 8 the voice recorder behind the
     * microphone permission, 10 showToolbar and renderContent2, 11 the font status and
     * renderContent3, 13 the adjust panel, 16 and the rest a panel with a registered callback.
     */
    fun renderVariant(changed: Int, composer: f0.r_2) {
        when (kind) {
            5 -> {
                composer.Y(1750789272)
                val dirty = (if (composer.h(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    (colorStore as UiComponents).showIconButton(
                        0, n0.c_2.e(-408577205, PanelContent(this, 7), composer), composer, 48
                    )
                } else {
                    composer.Q()
                }
                composer.r()?.d = { next: f0.r_2, _: Int -> renderVariant(changed or 1, next) }
            }
            7 -> {
                composer.Y(1086878540)
                val dirty = (if (composer.h(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    renderPage(dirty and 0xe, composer)
                } else {
                    composer.Q()
                }
                composer.r()?.d = { next: f0.r_2, _: Int -> renderVariant(changed or 1, next) }
            }
            8 -> {
                composer.Y(700000202)
                val dirty = (if (composer.f(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    composer.W(923020361)
                    composer.W(1537041123)
                    var resultSlot = composer.K()
                    val empty = f0.m_2.a
                    if (resultSlot === empty) {
                        resultSlot = ResultHandler(23)
                        composer.h0(resultSlot)
                    }
                    val onResult = resultSlot as ResultHandler
                    composer.p(false)
                    composer.W(-1732095526)
                    val permissionState: z4.b_2
                    // When composer.j(y0_2.a) yields true, a fixed state from p0.i_2(z4.d_2.a) is
                    // used and no launcher is registered.
                    if (composer.j(y0_2.a) as Boolean) {
                        permissionState = p0.i_2(z4.d_2.a)
                    } else {
                        composer.W(1424240517)
                        val context = composer.j(LocalContext) as Context
                        composer.W(1134374053)
                        var stateSlot = composer.K()
                        if (stateSlot === empty) {
                            // Unwrap the context chain until the hosting Activity is found.
                            var current: Context = context
                            // The loop walks baseContext links from the composition's context: an
                            // Activity wrapped in one ContextThemeWrapper is found on the second
                            // step, and a context that is not a ContextWrapper ends the walk with
                            // IllegalStateException.
                            while (true) {
                                if (current !is ContextWrapper) {
                                    throw IllegalStateException("Permissions should be called in the context of an Activity")
                                }
                                if (current is Activity) {
                                    // The state is built from the original context and the
                                    // Activity found, and kept in the slot so the walk happens
                                    // only once.
                                    stateSlot = z4.a_2(context, current)
                                    composer.h0(stateSlot)
                                    break
                                }
                                current = current.baseContext
                            }
                        }
                        val mutableState = stateSlot as z4.a_2
                        composer.p(false)
                        q0.d_2.b(mutableState, null, composer, 0)
                        val contract = e0_2(4)
                        composer.W(1134386901)
                        // StateBinding(23, mutableState, onResult) is rebuilt when the state or
                        // the result handler changes and is handed with contract e0_2(4) to G_2.Q
                        // to get the launcher.
                        val bindingChanged = composer.f(mutableState) or composer.f(onResult)
                        var bindingSlot = composer.K()
                        if (bindingChanged || bindingSlot === empty) {
                            bindingSlot = StateBinding(23, mutableState, onResult)
                            composer.h0(bindingSlot)
                        }
                        val onLaunchResult = bindingSlot as StateBinding
                        composer.p(false)
                        val launcher = G_2.Q(contract, onLaunchResult, composer)
                        composer.W(1134391322)
                        val launcherChanged = composer.f(mutableState) or composer.h(launcher)
                        var launcherSlot = composer.K()
                        if (launcherChanged || launcherSlot === empty) {
                            launcherSlot = StateBinding(24, mutableState, launcher)
                            composer.h0(launcherSlot)
                        }
                        val launcherEffect = launcherSlot as StateBinding
                        composer.p(false)
                        // f0.b_2.d receives the state, the launcher and StateBinding(24,
                        // mutableState, launcher), which is rebuilt when either changes.
                        f0.b_2.d(mutableState, launcher, launcherEffect, composer)
                        composer.p(false)
                        permissionState = mutableState
                    }
                    composer.p(false)
                    composer.p(false)
                    val status = permissionState.status
                    val selfFlags = dirty and 0xe
                    // StatusEffect(this, permissionState, null, 26) is passed to f0.b_2.e with the
                    // status, in the same way OptionRow ties its scroll effect to the selected
                    // value.
                    val statusChanged = (selfFlags == 4) or composer.f(permissionState)
                    var effectSlot = composer.K()
                    if (statusChanged || effectSlot === empty) {
                        effectSlot = StatusEffect(this, permissionState, null, 26)
                        composer.h0(effectSlot)
                    }
                    f0.b_2.e(effectSlot as StatusEffect, composer, status)
                    var disposeSlot = composer.K()
                    if (selfFlags == 4 || disposeSlot === empty) {
                        disposeSlot = DisposeHandler(this, 12)
                        composer.h0(disposeSlot)
                    }
                    val disposeEffect = disposeSlot as DisposeHandler
                    // DisposeHandler(this, 12) is registered with Unit and rebuilt only when the
                    // this group reads 4.
                    f0.b_2.c(Unit, disposeEffect, composer)
                    (colorStore as UiComponents).showIconButton(
                        0, n0.c_2.e(-1848163075, StateContent(2, this, permissionState), composer), composer, 48
                    )
                    // ((dirty shl 3) and 0x70) or 8 moves this panel's group into bits 4-6,
                    // drawItemRow's this group, and sets bit 3; stateHolder must be an
                    // ItemRowState.
                    drawItemRow(stateHolder as ItemRowState, composer, ((dirty shl 3) and 0x70) or 8)
                } else {
                    composer.Q()
                }
                composer.r()?.d = { next: f0.r_2, _: Int -> renderVariant(changed or 1, next) }
            }
            10 -> {
                composer.Y(1912026483)
                val dirty = (if (composer.h(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    val columnModifier = (stateHolder as UiComponents).containerModifier()
                    val columnPolicy = v_2.a(F.k.c, r0.c_2.D, composer, 0)
                    val keyHash = composer.T.hashCode()
                    val locals = composer.l()
                    val materialized = r0.a_2.c(composer, columnModifier)
                    val constructor = Q0.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(Q0.i_2.e, composer, columnPolicy)
                    f0.b_2.v(Q0.i_2.d, composer, locals)
                    val setKeyHash = Q0.i_2.f
                    if (composer.S || composer.K() != keyHash) {
                        s2.a_2.q(keyHash, composer, keyHash, setKeyHash)
                    }
                    f0.b_2.v(Q0.i_2.c, composer, materialized)
                    val selfFlags = dirty and 0xe
                    showToolbar(selfFlags, composer)
                    renderContent2(selfFlags, composer)
                    composer.p(true)
                } else {
                    composer.Q()
                }
                composer.r()?.d = { next: f0.r_2, _: Int -> renderVariant(changed or 1, next) }
            }
            11 -> {
                composer.Y(-1188318077)
                val dirty = (if (composer.h(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    val selfFlags = dirty and 0xe
                    showFontStatus(selfFlags, composer)
                    renderContent3(selfFlags, composer)
                } else {
                    composer.Q()
                }
                composer.r()?.d = { next: f0.r_2, _: Int -> renderVariant(changed or 1, next) }
            }
            13 -> {
                val components = content as ComposeComponents
                composer.Y(-547475253)
                val dirty = (if (composer.f(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    val selfFlags = dirty and 0xe
                    shareRow(selfFlags, composer)
                    // A box 360 by 202 (scaled) on the surface colour holding a column of item
                    // list, tab content, a divider and actions.
                    val boxWidth = ScreenDefaults.scaled(360.0f)
                    val baseModifier = r0.o_2.r
                    val boxModifier = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.e(
                            androidx.compose.foundation.layout.c_2.m(baseModifier, boxWidth),
                            ScreenDefaults.scaled(202.0f)
                        ),
                        ScreenDefaults.scale.surfaceColor,
                        y0.o_2.a
                    )
                    val boxPolicy = F.q.d(r0.c_2.r, false)
                    val boxKeyHash = composer.T.hashCode()
                    val boxLocals = composer.l()
                    val boxMaterialized = r0.a_2.c(composer, boxModifier)
                    val constructor = Q0.i_2.b
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    val setPolicy = Q0.i_2.e
                    f0.b_2.v(setPolicy, composer, boxPolicy)
                    val setLocals = Q0.i_2.d
                    f0.b_2.v(setLocals, composer, boxLocals)
                    val setKeyHash = Q0.i_2.f
                    if (composer.S || composer.K() != boxKeyHash) {
                        s2.a_2.q(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    val setModifier = Q0.i_2.c
                    f0.b_2.v(setModifier, composer, boxMaterialized)
                    val columnPolicy = v_2.a(F.k.c, r0.c_2.D, composer, 0)
                    val columnKeyHash = composer.T.hashCode()
                    val columnLocals = composer.l()
                    val columnMaterialized = r0.a_2.c(composer, baseModifier)
                    composer.a0()
                    if (composer.S) {
                        composer.k(constructor)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(setPolicy, composer, columnPolicy)
                    f0.b_2.v(setLocals, composer, columnLocals)
                    if (composer.S || composer.K() != columnKeyHash) {
                        s2.a_2.q(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    f0.b_2.v(setModifier, composer, columnMaterialized)
                    val topPadding = ScreenDefaults.scaled(4.0f)
                    // showItemList gets 4 start and top padding and this panel's group moved to
                    // bits 4-6.
                    showItemList(
                        androidx.compose.foundation.layout.a_2.q(
                            baseModifier, ScreenDefaults.scaled(4.0f), topPadding, 0.0f, 0.0f, 12
                        ),
                        composer,
                        (dirty shl 3) and 0x70
                    )
                    showTabContent(selfFlags, composer)
                    components.showDivider(0, composer)
                    renderActions3(selfFlags, composer)
                    composer.p(true)
                    composer.p(true)
                    var callbackSlot = composer.K()
                    // PreviewCallback(this, 0) is rebuilt only when the this group reads 4 and is
                    // registered after the box is finished.
                    if (selfFlags == 4 || callbackSlot === f0.m_2.a) {
                        callbackSlot = PreviewCallback(this, 0)
                        composer.h0(callbackSlot)
                    }
                    components.registerCallback(callbackSlot as PreviewCallback, composer, 0)
                } else {
                    composer.Q()
                }
                composer.r()?.d = { next: f0.r_2, _: Int -> renderVariant(changed or 1, next) }
            }
            16 -> {
                composer.Y(-33063457)
                val dirty = (if (composer.h(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    (colorStore as UiComponents).showPanel(
                        0, n0.c_2.e(-1762683799, PanelContent(this, 24), composer), composer, 48
                    )
                    val components = content as ComposeComponents
                    val thisChanged = composer.h(this)
                    var callbackSlot = composer.K()
                    if (thisChanged || callbackSlot === f0.m_2.a) {
                        callbackSlot = PanelCallback(this, 5)
                        composer.h0(callbackSlot)
                    }
                    components.registerCallback(callbackSlot as PanelCallback, composer, 0)
                } else {
                    composer.Q()
                }
                composer.r()?.d = { next: f0.r_2, _: Int -> renderVariant(changed or 1, next) }
            }
            else -> {
                composer.Y(1923964851)
                val dirty = (if (composer.h(this)) 4 else 2) or changed
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    (colorStore as UiComponents).showPanel(
                        0, n0.c_2.e(-1395159363, PanelContent(this, 25), composer), composer, 48
                    )
                    val components = content as ComposeComponents
                    val thisChanged = composer.h(this)
                    var callbackSlot = composer.K()
                    if (thisChanged || callbackSlot === f0.m_2.a) {
                        callbackSlot = SheetCallback(this, 1)
                        composer.h0(callbackSlot)
                    }
                    components.registerCallback(callbackSlot as SheetCallback, composer, 0)
                } else {
                    composer.Q()
                }
                composer.r()?.d = { next: f0.r_2, _: Int -> renderVariant(changed or 1, next) }
            }
        }
    }

    fun showFontStatus(changed: Int, composer: f0.r_2) {
        // Kinds other than 1 show the loading panel from ColorPanelState.loadingState with
        // TextItemCallback 1 and 2; kind 1 reads FontViewModel.isLoadingFonts with PickerCallback
        // 2 and 3.
        if (kind != 1) {
            composer.Y(1064714)
            val dirty = (if (composer.h(this)) 4 else 2) or changed
            if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                if (com.bumptech.glide.c_2.C((stateHolder as ColorPanelState).loadingState, composer).value) {
                    composer.W(1654280998)
                    val panel = ContentPanel(ScreenDefaults.scale)
                    val firstChanged = composer.h(this)
                    var firstSlot = composer.K()
                    val empty = f0.m_2.a
                    if (firstChanged || firstSlot === empty) {
                        firstSlot = TextItemCallback(this, 1)
                        composer.h0(firstSlot)
                    }
                    val firstCallback = firstSlot as TextItemCallback
                    val secondChanged = composer.h(this)
                    var secondSlot = composer.K()
                    if (secondChanged || secondSlot === empty) {
                        secondSlot = TextItemCallback(this, 2)
                        composer.h0(secondSlot)
                    }
                    panel.showLoading(firstCallback, secondSlot as TextItemCallback, composer, 0)
                } else {
                    composer.W(1651636760)
                }
                composer.p(false)
            } else {
                composer.Q()
            }

            composer.r()?.d = { next: f0.r_2, _: Int -> showFontStatus(changed or 1, next) }
            return
        }
        composer.Y(1668954218)
        val dirty = if ((changed and 6) == 0) {
            (if (composer.h(this)) 4 else 2) or changed
        } else {
            changed
        }
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            // contextProvider must be a FontViewModel; while it is null the method throws
            // UninitializedPropertyAccessException, as a lateinit read would.
            val fontViewModel = contextProvider as FontViewModel?
                ?: throw UninitializedPropertyAccessException("lateinit property fontViewModel has not been initialized")
            if (com.bumptech.glide.c_2.C(fontViewModel.isLoadingFonts, composer).value) {
                composer.W(1273874952)
                val panel = ContentPanel(ScreenDefaults.scale)
                val firstChanged = composer.h(this)
                var firstSlot = composer.K()
                val empty = f0.m_2.a
                if (firstChanged || firstSlot === empty) {
                    firstSlot = PickerCallback(this, 2)
                    composer.h0(firstSlot)
                }
                val firstCallback = firstSlot as PickerCallback
                val secondChanged = composer.h(this)
                var secondSlot = composer.K()
                if (secondChanged || secondSlot === empty) {
                    secondSlot = PickerCallback(this, 3)
                    composer.h0(secondSlot)
                }
                panel.showLoading(firstCallback, secondSlot as PickerCallback, composer, 512)
            } else {
                composer.W(1270569112)
            }
            composer.p(false)
        } else {
            composer.Q()
        }

        composer.r()?.d = { next: f0.r_2, _: Int -> showFontStatus(changed or 1, next) }
    }

    /**
     * Resolves a child panel for the class key through contextProvider's resolveVisitor with
     * SourceKind.DEFAULT, and wraps it, this panel, the entry name and the parameter list in an
     * EditorViewModel.
     */
    override fun invoke(classKey: ClassKey, name: EntryName): ComposeRootHolder {
        // The same list instance passed to resolveVisitor then goes into EditorViewModel, so
        // anything added to it during resolution is visible there.
        val paramForwarder: ArrayList<Any?> = ArrayList()
        val child: WatermarkPanel = (contextProvider as RecordAudioViewModel).resolveVisitor(classKey, SourceKind.DEFAULT, paramForwarder)

        return EditorViewModel(child, this, name, paramForwarder)
    }
    /**
     * One class backs many panels. The constructor picks the kind, and the kind decides what each
     * untyped field holds. The casts in the methods below succeed only for an instance built by the
     * matching constructor; any other instance throws ClassCastException.
     */
    // Selects which panel this instance backs; the other fields hold that panel's parts.
    var style: Any? = null
    /**
     * A second kit, callback or observable depending on the constructor: AudioControls,
     * PanelState, SliderState, PanelStyle, a callback or the points observable.
     */
    var auxiliary: Any? = null
    /**
     * What each constructor stores as its listener: an EditorViewListener, a tone-curve
     * observable, a callback, a dependency or the kind-4 index observable.
     */
    var listener: Any? = null

    /**
     * Previews the watermark: a background image and, while visible, the watermark text in light
     * grey at the corner that the position flow selects.
     */
    @Composable
    fun WatermarkPreview() {
        val watermark = viewModel as WatermarkViewModel
        val position = watermark.position.collectAsState()
        val visible = watermark.visible.collectAsState()
        Box(
            Modifier.fillMaxWidth(1.0f)
                .height(AppTheme.scaled(198f))
                .padding(horizontal = AppTheme.scaled(16f), vertical = AppTheme.scaled(12f))
        ) {
            (renderer as ImageRenderer).Image(ImageSpec(resource = Drawables.previewBackground, size = ImageSize.fillMax))
            if (visible.value) {
                // The text comes from style as WatermarkDraftModel, which the watermark
                // constructor stores.
                val text = (style as WatermarkDraftModel).text
                val textModifier = Modifier.padding(AppTheme.scaled(12f))
                    .height(AppTheme.scaled(20f))
                    .width(AppTheme.scaled(63f))
                // The watermark text sits at the spot chosen by the current position
                val alignment = when (position.value.ordinal) {
                    // Ordinals 0 to 3 map to top start, top end, bottom start and bottom end; any
                    // further WatermarkPosition constant throws.
                    0 -> Alignment.TopStart
                    1 -> Alignment.TopEnd
                    2 -> Alignment.BottomStart
                    3 -> Alignment.BottomEnd
                    else -> throw NoWhenBranchMatchedException()
                }
                Text(
                    text = text,
                    modifier = textModifier.align(alignment),
                    color = Color.LightGray,
                    textAlign = TextAlign.Center
                )
            }
        }
    }

    /**
     * An effect cell with the effect's image or icon, a border and indicator when it is the
     * selected effect, and a tap that selects it.
     */
    @Composable
    fun EffectItemView(item: EffectItem) {
        val style = primary as PanelStyle
        val selectedEffect = com.bumptech.glide.c_2.C((viewModel as EffectsViewModel).selectedEffect)
        val isSelected = item.type == selectedEffect.value
        Box(
            modifier = style.itemSize()
                .background(AppTheme.colors.itemBackground, RoundedCornerShape(10))
                .then(style.selectionBorder(6, isSelected))
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                    (viewModel as EffectsViewModel).select(item)
                },
            contentAlignment = Alignment.Center
        ) {
            // The NONE effect shows an image tinted with the icon colour; others draw their icon
            // with the editor view's context.
            if (item.type == EffectType.NONE) {
                (renderer as ImageRenderer).Image(ImageSpec(item.icon, size = ImageSize.lg, tint = AppTheme.colors.icon))
            } else {
                (renderer as ImageRenderer).Icon(item.icon, (listener as EditorViewListener).view.context)
            }
            if (item.type == selectedEffect.value) {
                (secondary as SelectionIndicator).Indicator()
            }
        }
    }

    /**
     * Resets the report state: index to -1, the selected flag and two observables to false and the
     * text to empty, then refills the option list with every ChoiceOption and the toggle list with
     * five unchecked toggles.
     */
    fun reset() {
        (listener as ObservableValue<Any?>).value = -1
        val selected = primary as ObservableValue<Any?>
        selected.value = false
        val options = secondary as ArrayList<Any?>
        options.clear()
        val toggles = style as ArrayList<Any?>
        toggles.clear()
        (auxiliary as ObservableValue<Any?>).value = ""
        (renderer as ObservableValue<Any?>).value = false
        // ChoiceOption.values() adds every constant in declaration order; the clears above keep
        // repeated resets from duplicating entries.
        for (option in ChoiceOption.values()) {
            options.add(option)
        }
        toggles.add(ToggleItem(com.bumptech.glide.d_2.b(false), AppTheme.strings.first))
        toggles.add(ToggleItem(com.bumptech.glide.d_2.b(false), AppTheme.strings.second))
        toggles.add(ToggleItem(com.bumptech.glide.d_2.b(false), AppTheme.strings.third))
        toggles.add(ToggleItem(com.bumptech.glide.d_2.b(false), AppTheme.strings.fourth))
        toggles.add(ToggleItem(com.bumptech.glide.d_2.b(false), AppTheme.strings.fifth))
    }

    /**
     * The tone-curve state holder (kind 17): observables for two flags, the RGB channel, the
     * points and the selected point, plus a ToneCurveModel.copyOf of the model in viewModel.
     */
    constructor(toneCurveModel: ObservableValue<*>) {
        kind = 17
        listener = toneCurveModel
        primary = com.bumptech.glide.d_2.b(false)
        secondary = com.bumptech.glide.d_2.b(false)
        style = com.bumptech.glide.d_2.b(CurveChannel.RGB)
        auxiliary = com.bumptech.glide.d_2.b((toneCurveModel.value as ToneCurveModel).points)
        renderer = com.bumptech.glide.d_2.b((toneCurveModel.value as ToneCurveModel).selectedPoint)
        viewModel = ToneCurveModel.copyOf(toneCurveModel.value as ToneCurveModel)
        // The same states under the names its pieces read them by (CurvePointsUpdater, updateValidity, renderContent's point editor).
        model = listener; contextProvider = style; annotationType = auxiliary; config = auxiliary; content = renderer; source = secondary; callbackMap = primary
        resetCurve()
    }

    /**
     * The audio panel (kind 10): the track, the done and change callbacks, the kits, and the
     * slider config and level that the volume row reads.
     */
    constructor(audio: AudioSettingsModel, onTappedDone: () -> Unit, onAudioChange: () -> Unit) {
        kind = 10
        listener = audio
        primary = onTappedDone
        secondary = onAudioChange
        style = PanelStyle()
        auxiliary = AudioControls(1)
        viewModel = PanelStyle(0)
        renderer = ImageRenderer(0)
        // The slider row (renderContent kind 10) reads its icons and style as config, its start level (the volume) as owner.
        config = object : SliderConfig { override val factory = auxiliary as AudioControls; override val style = this@WatermarkPanel.style }
        owner = object : LevelState { override val initialValue = audio.volume.toFloat() }
        // The header row (Content kind 10) reads the track as model and its kits as content and presetContainer.
        model = audio; content = style; presetContainer = viewModel
    }

    constructor(
        getVideoList: () -> Any?,
        getAudioList: () -> Any?,
        listener: EditorViewListener,
        selectedFileConfig: MutableState<Any?>,
        onDismissView: () -> Unit
    ) {
        // The file list panel (kind 12): a selection view model over the video and audio getters,
        // and a Main-immediate scope with a SupervisorJob, so one failing child coroutine does not
        // cancel the others.
        kind = 12
        primary = getVideoList
        this.listener = listener
        renderer = ImageRenderer(0)
        auxiliary = PanelStyle(0)
        style = PanelStyle()
        secondary = SelectionViewModel(getVideoList, getAudioList, listener, selectedFileConfig as MutableState<app.model2.FileConfigModel>, onDismissView)
        viewModel = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
    }

    /**
     * Kind 4 builds the report state and fills it through reset; every other kind gets a renderer,
     * an indicator, a panel state and a style.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> {
                listener = com.bumptech.glide.d_2.b(-1)
                primary = com.bumptech.glide.d_2.b(false)
                secondary = ArrayList<Any?>()
                style = ArrayList<Any?>()
                auxiliary = com.bumptech.glide.d_2.b("")
                renderer = com.bumptech.glide.d_2.b(false)
                viewModel = com.bumptech.glide.d_2.b(false)
                reset()
            }
            else -> {
                renderer = ImageRenderer(0)
                style = SelectionIndicator(1)
                auxiliary = PanelState(1)
                viewModel = PanelStyle(0)
            }
        }
    }

    constructor(
        selectedPatternModel: PatternModel,
        onTappedCancel: () -> Unit,
        onTappedDone: () -> Unit,
        onBackgroundBitmapChange: (Any?) -> Unit
    ) {
        // The pattern panel (kind 11): cancel and done callbacks and a selection view model that
        // receives the bitmap change callback.
        kind = 11
        primary = onTappedCancel
        secondary = onTappedDone
        style = PanelStyle()
        listener = PanelStyle(0)
        renderer = ImageRenderer(0)
        auxiliary = SelectionIndicator(1)
        viewModel = SelectionViewModel(selectedPatternModel, onBackgroundBitmapChange)
    }

    constructor(
        listener: EditorViewListener,
        onClickedDelete: (Any?) -> Unit,
        onClickedPause: (Any?) -> Unit,
        onClickedDone: (Any?) -> Unit,
        updateVoiceOver: (Any?) -> Unit
    ) {
        // The voice recorder (kind 8): delete, pause, done and voice-over callbacks and a
        // VoiceOverViewModel on the listener.
        kind = 8
        this.listener = onClickedDelete
        primary = onClickedPause
        secondary = onClickedDone
        style = updateVoiceOver
        renderer = ImageRenderer(0)
        auxiliary = PanelStyle(0)
        viewModel = VoiceOverViewModel(listener)
        // The recorder content calls updateVoiceOver as its callback; its record button reads the recorder as extra, the kit as components.
        callback = updateVoiceOver
        extra = viewModel
        components = renderer
    }

    constructor(
        selectedFeature: EditorFeature,
        listener: EditorViewListener,
        getTimeData: () -> Any?,
        getOverlayList: () -> Any?,
        widthFactor: () -> Any?,
        getCurrentPlayingTime: () -> Any?
    ) {
        // The overlay timeline (kind 0): its presenter from the feature, listener and getters,
        // with the width factor and playing-time getters kept in primary and secondary.
        kind = 0
        this.listener = listener
        primary = widthFactor
        secondary = getCurrentPlayingTime
        style = PanelStyle()
        auxiliary = PanelStyle(0)
        renderer = ImageRenderer(0)
        viewModel = OverlayTimelineViewModel(selectedFeature, listener, getTimeData as () -> app.model2.TimeData, getOverlayList as () -> ArrayList<app.model.Track>)
        // Its pieces read the presenter and the kits under these names (ActionInvoker0, StickerOptionHandler, CurveSlider, FeatureSwitch).
        model = viewModel; owner = viewModel; components = auxiliary; styleKit = style; panelStyle = style
    }

    /**
     * The adjust panel (kind 13): four SliderStates for brightness, contrast, saturation and blur,
     * each as wide as a scaled width converted to pixels.
     */
    constructor(editorViewListener: EditorViewListener, tone: ToneModel, color: ColorModel, blur: BlurModel) {
        kind = 13
        listener = editorViewListener
        val adjustment = AdjustmentViewModel(editorViewListener, tone, color, blur)
        primary = adjustment
        val brightness = tone.brightness
        // Worked example: a scaled width of 244 at density 2.5 gives 610 pixels; saturation and
        // blur use 279, giving 697 after toInt drops the .5.
        val brightnessWidth = (AppTheme.scaled(244f).value * Resources.getSystem().displayMetrics.density).toInt()
        val brightnessMax = adjustment.maxValue
        val brightnessMin = adjustment.minValue
        secondary = SliderState(29, brightnessWidth, brightnessMin, brightnessMax, brightness, 1)
        val contrast = tone.contrast
        val contrastWidth = (AppTheme.scaled(244f).value * Resources.getSystem().displayMetrics.density).toInt()
        val contrastMax = adjustment.maxValue
        val contrastMin = adjustment.minValue
        style = SliderState(29, contrastWidth, contrastMin, contrastMax, contrast, 1)
        // Saturation is multiplied by 100, so 0.8 becomes 80.0, and its range is 0 to
        // maxIntensity.
        val saturation = color.saturation * 100.0f
        val saturationWidth = (AppTheme.scaled(279f).value * Resources.getSystem().displayMetrics.density).toInt()
        val intensityMax = adjustment.maxIntensity
        auxiliary = SliderState(29, saturationWidth, 0, intensityMax, saturation, 1)
        val blurAmount = blur.amount
        val blurWidth = (AppTheme.scaled(279f).value * Resources.getSystem().displayMetrics.density).toInt()
        viewModel = SliderState(29, blurWidth, 0, 0, blurAmount, 113)
        renderer = ImageRenderer(0)
        // Its body (renderVariant 13) reads the kit as content.
        content = renderer
        updateSliders()
    }

    constructor(
        currentEffectList: ArrayList<*>,
        listener: EditorViewListener,
        timelineSelectedFeatureModel: TimelineSelectedFeatureModel,
        publishNewSelectedItem: (Any?) -> Unit,
        onDismiss: () -> Unit
    ) {
        // The effects panel (kind 15): kits, an indicator and the effects view model over the
        // current effect list.
        kind = 15
        this.listener = listener
        style = PanelStyle()
        auxiliary = PanelStyle(0)
        primary = PanelStyle(0)
        renderer = ImageRenderer(0)
        secondary = SelectionIndicator(1)
        viewModel = EffectsViewModel(currentEffectList as ArrayList<app.draft2.EffectsDraftModel>, listener, timelineSelectedFeatureModel, publishNewSelectedItem, onDismiss)
    }

    /**
     * Kind 18 builds an HslEditor over the model; any other kind nests a kind-17 tone-curve panel
     * built from the same model and wires it as owner and model.
     */
    constructor(model: ObservableValue<*>, onCloseView: () -> Unit, onAdjustmentChange: () -> Unit, kind: Int) {
        this.kind = kind
        when (kind) {
            18 -> {
                primary = onCloseView
                secondary = onAdjustmentChange
                style = PanelStyle()
                renderer = ImageRenderer(0)
                listener = HslEditor(model)
                viewModel = PanelStyle(0)
                auxiliary = PanelStyle(0)
            }
            else -> {
                primary = onCloseView
                secondary = onAdjustmentChange
                style = PanelStyle()
                renderer = ImageRenderer(0)
                listener = WatermarkPanel(model)
                viewModel = PanelStyle(0)
                auxiliary = PanelStyle(0)
                // Its point editor (renderContent) reads the nested panel as owner, its points' change (CurvePointsUpdater) as model and colorPanel.
                owner = listener; this.model = listener; colorPanel = onAdjustmentChange
            }
        }
    }

    constructor(
        evmListener: EditorViewListener,
        watermarkDraftModel: WatermarkDraftModel,
        onClickBack: () -> Unit,
        isWatermarkHiddenRewardEarned: () -> Any?,
        onWatermarkRewaredEarned: () -> Unit
    ) {
        // The watermark panel (kind 7): the draft, the back callback, the reward getter and
        // callback, and a WatermarkViewModel whose holder becomes state.
        kind = 7
        listener = evmListener
        style = watermarkDraftModel
        primary = onClickBack
        secondary = isWatermarkHiddenRewardEarned
        auxiliary = onWatermarkRewaredEarned
        viewModel = WatermarkViewModel(evmListener, watermarkDraftModel)
        renderer = ImageRenderer(0)
        // Its header (Content 7), options row and position picker read these.
        extra = onClickBack; model = viewModel; source = watermarkDraftModel; contentProvider = renderer; content = renderer
        state = (viewModel as WatermarkViewModel).holder
    }

    constructor(
        listenerSource: Dependency,
        primarySource: Dependency,
        secondarySource: Dependency,
        dataSource: DataSource,
        auxiliarySource: Dependency,
        rendererSource: Dependency,
        modelSource: Dependency
    ) {
        // Kind 3 only stores its seven sources.
        kind = 3
        listener = listenerSource
        primary = primarySource
        secondary = secondarySource
        style = dataSource
        auxiliary = auxiliarySource
        renderer = rendererSource
        viewModel = modelSource
    }

    constructor(
        fileUUID: String,
        offset: Long,
        duration: Long,
        selectedTransition: TransitionModel,
        listener: EditorViewListener
    ) {
        // The transition panel (kind 5); building it stops playback and shows the transition's
        // state on the listener right away.
        kind = 5
        this.listener = listener
        style = PanelStyle()
        auxiliary = PanelStyle(0)
        primary = PanelStyle(0)
        renderer = ImageRenderer(0)
        secondary = SelectionIndicator(1)
        val transition = TransitionViewModel(fileUUID, duration, offset, selectedTransition, listener)
        viewModel = transition
        // The header row, the items, the slider and the actions read these under their pieces' names
        model = transition; state = transition; presetContainer = style; content = renderer; contentProvider = renderer
        contextProvider = listener; delegate = listener
        listener.setPlaying(false)
        listener.showTransition(transition.state)
    }

    constructor(state: PanelState, registry: Registry, descriptor: Descriptor, items: List<*>, scope: Scope) {
        // Kind 14 stores the state, registry, descriptor, items and scope, and starts an empty
        // HashMap in primary.
        kind = 14
        secondary = state
        style = registry
        auxiliary = descriptor
        renderer = items
        viewModel = scope
        listener = state
        primary = HashMap<Any?, Any?>()
    }

    constructor(
        listenerExecutor: TaskExecutor,
        primaryExecutor: TaskExecutor,
        secondaryExecutor: TaskExecutor,
        styleExecutor: TaskExecutor,
        auxiliaryListener: JobListener,
        rendererListener: JobListener
    ) {
        // Kind 9: a pool of 150 made by InstanceFactory(this, 7), then four executors and two job
        // listeners.
        kind = 9
        viewModel = ObjectPools.create(150, InstanceFactory(this, 7))
        listener = listenerExecutor
        primary = primaryExecutor
        secondary = secondaryExecutor
        style = styleExecutor
        auxiliary = auxiliaryListener
        renderer = rendererListener
    }

    /**
     * The ScreenContent that ModeContent draws its empty and progress content with.
     */
    @JvmField
    var screen: Any? = null

    @JvmField
    var parent: Any? = null

    /**
     * TransitionState in applyTransition, GalleryState, EditorTab, ToggleState or PositionState
     * elsewhere; the watermark constructor sets it to the view model's holder.
     */
    @JvmField
    var state: Any? = null

    /**
     * EditorViewModel in applyTransition and ItemCardStyle in OptionRow; the transition
     * constructor sets it to the listener.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * The HashMap that u and w store annotation arguments in.
     */
    @JvmField
    var arguments: Any? = null

    @JvmField
    var target: Any? = null

    /**
     * Writes the chosen transition into the matching file config, commits and notifies, refreshes
     * the editor, then replaces any pending preview job and seeks the player to half the
     * transition length before its start.
     */
    fun applyTransition() {
        val viewModel = this.delegate as EditorViewModel
        val transitionState = state as TransitionState
        val fileUuid = transitionState.fileUuid
        val transitionModel = transitionState.transitionModel
        val configManager = viewModel.configManager
        val fileConfigList = (configManager.visualConfig as VisualConfigModel).fileConfigList
        // With no file config for the uuid the project is left as it was, but the state update,
        // refresh and seek below still run.
        val fileConfig = fileConfigList.firstOrNull { it.fileUuid == fileUuid }
        if (fileConfig != null) {
            // The config receives TransitionProcessModel.copyOf of the model rather than the model
            // itself.
            fileConfig.transitionModel = TransitionProcessModel.copyOf(transitionModel)
            (configManager.visualConfig as VisualConfigModel).fileConfigList = fileConfigList
            // The list is assigned back to visualConfig before commit and notifyObservers run.
            configManager.commit()
            configManager.notifyObservers()
        }
        viewModel.updateState(StateUpdates(12))
        viewModel.refresh()

        // Replace any pending preview job before seeking to the transition
        val seekJob = transitionState.seekJob
        if (seekJob != null) {
            seekJob.i(null)
            transitionState.seekJob = null
        }
        // Worked example: start 5000 and duration 1000 seek to 4500; a start smaller than half the
        // duration gives a negative position.
        transitionState.player.seekTo(transitionState.startPosition - transitionModel.duration / 2)
        // The new job runs PreviewTasks(transitionState, null, 1) in a scope built from hc.m_2.a
        // and is kept, so the next call can replace it.
        transitionState.seekJob = cc.z_2.A(cc.z_2.c(hc.m_2.a), null, null, PreviewTasks(transitionState, null, 1), 3)
    }

    /**
     * Stores the value Cb.i_2 builds from classId and entryName under name in arguments, replacing
     * an earlier value for that name.
     */
    @Suppress("UNCHECKED_CAST")
    override fun u(name: xb.f_2, classId: xb.b_2, entryName: xb.f_2) {
        val value = Cb.i_2(classId, entryName)
        (arguments as HashMap<Any?, Any?>).put(name, value)
    }

    /**
     * A 268-wide gallery list that scrolls to the selected item whenever it changes, with content
     * ListContents(items, this, selected, 21).
     */
    fun TitleField(changed: Int, composer: f0.r_2) {
        val galleryState = state as GalleryState
        composer.Y(735710120)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val selected: P0_2 = com.bumptech.glide.c_2.C(galleryState.selectedItem, composer)
            val items: P0_2 = com.bumptech.glide.c_2.C(galleryState.items as O3.a_2, composer)
            val listState = H.z_2.a(composer)
            val value = selected.value as String
            val scrollInvalid = composer.f(items) or composer.f(selected) or composer.f(listState)
            var scrollEffect = composer.K()
            val empty = f0.m_2.a
            if (scrollInvalid || scrollEffect === empty) {
                val effect = ScrollTasks(listState, items, selected, null, 1)
                composer.h0(effect)
                scrollEffect = effect
            }
            f0.b_2.e(scrollEffect as Ia.n_2, composer, value)
            val listWidth = AppDefaults.scaledDp(268.0f)
            val listModifier = androidx.compose.foundation.layout.c_2.m(r0.o_2.r, listWidth)
            val alignment = r0.c_2.B
            val contentInvalid = composer.f(items) or composer.h(this) or composer.f(selected)
            var listContent = composer.K()
            if (contentInvalid || listContent === empty) {
                listContent = ListContents(items, this, selected, 21)
                composer.h0(listContent)
            }
            Fc.d_2.b(listModifier, listState, null, null, alignment, null, false, null, listContent as Ia.k, composer, 196608, 476)
        } else {
            composer.Q()
        }
        composer.r()?.d = RestartCallback(this, changed, 2)
    }

    /**
     * By the editor tab: ordinal 1 shows the empty content, 2 the progress content with the item's
     * count and a click, and others nothing.
     */
    fun ModeContent(item: PhotoItemState, composer: f0.r_2, changed: Int) {
        val screenContent = this.screen as ScreenContent
        composer.Y(-1518758535)
        val dirty = (if (composer.h(item)) 4 else 2) or changed or (if (composer.h(this)) 32 else 16)
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            val ordinal = (state as EditorTab).ordinal
            if (ordinal != 1) {
                if (ordinal != 2) {
                    composer.W(2145367847)
                    composer.p(false)
                } else {
                    composer.W(2145091885)
                    val count = (item.count.value as Number).toInt()
                    val invalid = composer.h(this) or composer.h(item)
                    var onClick = composer.K()
                    if (invalid || onClick === f0.m_2.a) {
                        onClick = CellClickHandlers(this, item, 0)
                        composer.h0(onClick)
                    }
                    screenContent.ProgressContent(count, onClick as Ia.a_2, composer, 0)
                    composer.p(false)
                }
            } else {
                composer.W(761940842)
                screenContent.EmptyContent(0, composer)
                composer.p(false)
            }
        } else {
            composer.Q()
        }
        composer.r()?.d = CellRestartCallbacks(this, item, changed, 5)
    }

    /**
     * A four-column grid spaced 16 both ways, with content GridContents(this, 25).
     */
    fun ItemList(changed: Int, composer: f0.r_2) {
        composer.Y(-678987766)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val columns = I.a_2(4)
            val spacing = 16f
            val itemSpacing = F.k.g(spacing)
            val lineSpacing = F.k.g(spacing)
            val thisChanged = composer.h(this)
            var gridContent = composer.K()
            if (thisChanged || gridContent === f0.m_2.a) {
                gridContent = GridContents(this, 25)
                composer.h0(gridContent)
            }
            Fc.d_2.c(columns, null, null, null, itemSpacing, lineSpacing, null, false, null, gridContent as Ia.k, composer, 1769472, 926)
        } else {
            composer.Q()
        }
        composer.r()?.d = RestartCallback(this, changed, 3)
    }

    /**
     * Stores the value that Cb.s_2 and Cb.q build from the class literal under name in arguments.
     */
    @Suppress("UNCHECKED_CAST")
    override fun w(name: xb.f_2, classLiteral: Cb.f_2) {
        val value = Cb.s_2(Cb.q(classLiteral))
        (arguments as HashMap<Any?, Any?>).put(name, value)
    }

    /**
     * Passes EffectBlocks(25, scope, this) to f0.b_2.c with y_2.a, using a scope built from
     * hc.m_2.a.w on each pass.
     */
    fun ShareRow(changed: Int, composer: f0.r_2) {
        composer.Y(1658056479)
        val dirty = (if (composer.f(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val scope = cc.z_2.c(hc.m_2.a.w)
            val invalid = composer.h(scope) or ((dirty and 0xe) == 4)
            var effect = composer.K()
            if (invalid || effect === f0.m_2.a) {
                effect = EffectBlocks(25, scope, this)
                composer.h0(effect)
            }
            val block = effect as Ia.k
            f0.b_2.c(y_2.a, block, composer)
        } else {
            composer.Q()
        }
        composer.r()?.d = RestartHandlers(this, changed, 1)
    }

    /**
     * A full-width column with a header, an 8 gap and a row on the surface colour that holds the
     * tabs while the toggle state is enabled and the intermediate list otherwise.
     */
    fun Panel(changed: Int, composer: f0.r_2) {
        composer.Y(1937934841)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val isEnabled: P0_2 = com.bumptech.glide.c_2.C((state as ToggleState).isEnabled, composer)
            val base = r0.o_2.r
            val columnModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
            val columnPolicy: x_2 = v_2.a(F.k.c, r0.c_2.D, composer, 0)
            val columnHash = composer.T.hashCode()
            val columnLocals: l0_2 = composer.l()
            val columnMaterialized = r0.a_2.c(composer, columnModifier)
            val factory: C = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = Q0.i_2.e
            f0.b_2.v(setMeasurePolicy, composer, columnPolicy)
            val setLocals = Q0.i_2.d
            f0.b_2.v(setLocals, composer, columnLocals)
            val setCompositeHash = Q0.i_2.f
            if (composer.S || composer.K() != columnHash) {
                s2.a_2.q(columnHash, composer, columnHash, setCompositeHash)
            }
            val setModifier = Q0.i_2.c
            f0.b_2.v(setModifier, composer, columnMaterialized)
            (content as ComposeComponents).Header(0, composer)
            F.e_2.b(composer, androidx.compose.foundation.layout.c_2.m(base, AppDefaults.scaledDp(8.0f)))
            val rowModifier = androidx.compose.foundation.layout.a_2.o(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.d(base, 1.0f),
                    AppDefaults.colors.surface, y0.o_2.a
                ), AppDefaults.scaledDp(8.0f), 0.0f, 2
            )
            val alignment = r0.c_2.B
            val rowPolicy: f0_2 = d0_2.a(F.k.a, alignment, composer, 54)
            val rowHash = composer.T.hashCode()
            val rowLocals: l0_2 = composer.l()
            val rowMaterialized = r0.a_2.c(composer, rowModifier)
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            f0.b_2.v(setMeasurePolicy, composer, rowPolicy)
            f0.b_2.v(setLocals, composer, rowLocals)
            if (composer.S || composer.K() != rowHash) {
                s2.a_2.q(rowHash, composer, rowHash, setCompositeHash)
            }
            f0.b_2.v(setModifier, composer, rowMaterialized)
            if (isEnabled.value as Boolean) {
                composer.W(1191864072)
                showTabs(dirty and 0xe, composer)
                composer.p(false)
            } else {
                composer.W(1191940084)
                IntermediateList(dirty and 0xe, composer)
                composer.p(false)
            }
            composer.p(true)
            composer.p(true)
        } else {
            composer.Q()
        }
        composer.r()?.d = PanelRestartCallbacks(this, changed, 2)
    }

    /**
     * The four-corner position picker: a 132-high column, dimmed to 0.4 alpha while disabled, with
     * a title and two rows of two chips; the chip matching the current position is selected and
     * the taps run PositionClickHandlers 2 to 5.
     */
    fun PositionPicker(changed: Int, composer: f0.r_2) {
        val positionState = state as PositionState
        composer.Y(185901199)
        val dirty = changed or (if (composer.h(this)) 4 else 2)
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            // Both values are observed through W.d_2.i.
            val position: P0_2 = W.d_2.i(positionState.position as W_2, composer, 0)
            val isEnabled: P0_2 = W.d_2.i(positionState.isEnabled as W_2, composer, 0)
            val base = r0.o_2.r
            val sized = androidx.compose.foundation.layout.c_2.e(
                androidx.compose.foundation.layout.c_2.d(base, 1.0f),
                AppDefaults.scaledDp(132.0f)
            )
            val verticalPadding = AppDefaults.scaledDp(8.0f)
            // The whole picker is dimmed while disabled
            val columnModifier = qb.m_2.b(
                androidx.compose.foundation.layout.a_2.n(sized, AppDefaults.scaledDp(16.0f), verticalPadding),
                if (isEnabled.value as Boolean) 1.0f else 0.4f
            )
            val columnPolicy: x_2 = v_2.a(F.k.g(AppDefaults.scaledDp(8.0f)), r0.a_2.g, composer, 0)
            val columnHash = composer.T.hashCode()
            val columnLocals: l0_2 = composer.l()
            val columnMaterialized = r0.a_2.c(composer, columnModifier)
            val factory: C = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = Q0.i_2.e
            f0.b_2.v(setMeasurePolicy, composer, columnPolicy)
            val setLocals = Q0.i_2.d
            f0.b_2.v(setLocals, composer, columnLocals)
            val setCompositeHash = Q0.i_2.f
            if (composer.S || composer.K() != columnHash) {
                s2.a_2.q(columnHash, composer, columnHash, setCompositeHash)
            }
            val setModifier = Q0.i_2.c
            f0.b_2.v(setModifier, composer, columnMaterialized)
            (content as ComposeComponents).Label(
                TextAttributeModel("Position", Typography.sectionTitle, AppDefaults.colors.primaryText, null, null, null, 504),
                false, null, composer, 0, 6
            )

            // Two rows of corner buttons: upper pair, then lower pair
            val rowsModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
            val rowsPolicy: x_2 = v_2.a(F.k.g(AppDefaults.scaledDp(8.0f)), r0.c_2.D, composer, 0)
            val rowsHash = composer.T.hashCode()
            val rowsLocals: l0_2 = composer.l()
            val rowsMaterialized = r0.a_2.c(composer, rowsModifier)
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            f0.b_2.v(setMeasurePolicy, composer, rowsPolicy)
            f0.b_2.v(setLocals, composer, rowsLocals)
            if (composer.S || composer.K() != rowsHash) {
                s2.a_2.q(rowsHash, composer, rowsHash, setCompositeHash)
            }
            f0.b_2.v(setModifier, composer, rowsMaterialized)

            val upperModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
            val rowArrangement = F.k.g
            val rowAlignment = r0.c_2.A
            val upperPolicy: f0_2 = d0_2.a(rowArrangement, rowAlignment, composer, 6)
            val upperHash = composer.T.hashCode()
            val upperLocals: l0_2 = composer.l()
            val upperMaterialized = r0.a_2.c(composer, upperModifier)
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            f0.b_2.v(setMeasurePolicy, composer, upperPolicy)
            f0.b_2.v(setLocals, composer, upperLocals)
            if (composer.S || composer.K() != upperHash) {
                s2.a_2.q(upperHash, composer, upperHash, setCompositeHash)
            }
            f0.b_2.v(setModifier, composer, upperMaterialized)
            val isTopLeft = position.value as WatermarkPosition == WatermarkPosition.TOP_LEFT
            val topLeftEnabled = isEnabled.value as Boolean
            val topLeftChanged = composer.h(this)
            var onTopLeft = composer.K()
            val empty = f0.m_2.a
            if (topLeftChanged || onTopLeft === empty) {
                onTopLeft = PositionClickHandlers(this, 2)
                composer.h0(onTopLeft)
            }
            val topLeftClick = onTopLeft as Ia.a_2
            // ((dirty shl 15) and 0x70000) moves this panel's group from bits 1-3 to bits 16-18,
            // optionChip's this group; 0x186 fills label (6) and showPro (0x180), both constants
            // here, so optionChip checks only selected, enabled and onClick.
            val buttonFlags = ((dirty shl 15) and 0x70000) or 0x186
            ProButton("Upper Left", isTopLeft, false, topLeftEnabled, topLeftClick, composer, buttonFlags)
            val isTopRight = position.value as WatermarkPosition == WatermarkPosition.TOP_RIGHT
            val topRightEnabled = isEnabled.value as Boolean
            val topRightChanged = composer.h(this)
            var onTopRight = composer.K()
            if (topRightChanged || onTopRight === empty) {
                onTopRight = PositionClickHandlers(this, 3)
                composer.h0(onTopRight)
            }
            ProButton("Upper Right", isTopRight, false, topRightEnabled, onTopRight as Ia.a_2, composer, buttonFlags)
            composer.p(true)

            val lowerModifier = androidx.compose.foundation.layout.c_2.d(base, 1.0f)
            val lowerPolicy: f0_2 = d0_2.a(rowArrangement, rowAlignment, composer, 6)
            val lowerHash = composer.T.hashCode()
            val lowerLocals: l0_2 = composer.l()
            val lowerMaterialized = r0.a_2.c(composer, lowerModifier)
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            f0.b_2.v(setMeasurePolicy, composer, lowerPolicy)
            f0.b_2.v(setLocals, composer, lowerLocals)
            if (composer.S || composer.K() != lowerHash) {
                s2.a_2.q(lowerHash, composer, lowerHash, setCompositeHash)
            }
            f0.b_2.v(setModifier, composer, lowerMaterialized)
            val isBottomLeft = position.value as WatermarkPosition == WatermarkPosition.BOTTOM_LEFT
            val bottomLeftEnabled = isEnabled.value as Boolean
            val bottomLeftChanged = composer.h(this)
            var onBottomLeft = composer.K()
            if (bottomLeftChanged || onBottomLeft === empty) {
                onBottomLeft = PositionClickHandlers(this, 4)
                composer.h0(onBottomLeft)
            }
            ProButton("Lower Left", isBottomLeft, false, bottomLeftEnabled, onBottomLeft as Ia.a_2, composer, buttonFlags)
            val isBottomRight = position.value as WatermarkPosition == WatermarkPosition.BOTTOM_RIGHT
            val bottomRightEnabled = isEnabled.value as Boolean
            val bottomRightChanged = composer.h(this)
            var onBottomRight = composer.K()
            if (bottomRightChanged || onBottomRight === empty) {
                onBottomRight = PositionClickHandlers(this, 5)
                composer.h0(onBottomRight)
            }
            ProButton("Lower Right", isBottomRight, false, bottomRightEnabled, onBottomRight as Ia.a_2, composer, buttonFlags)
            composer.p(true)
            composer.p(true)
            composer.p(true)
        } else {
            composer.Q()
        }
        composer.r()?.d = PositionRestartCallbacks(this, changed, 6)
    }

    /**
     * A padded, full-width card on the card background whose click runs CellClickHandlers(this,
     * item, 1), stacking renderItem, the photo badge and the photo thumbnail.
     */
    fun OptionRow(item: PhotoItemState, composer: f0.r_2, changed: Int) {
        composer.Y(-247352846)
        val dirty = (if (composer.h(item)) 4 else 2) or changed or (if (composer.h(this)) 32 else 16)
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            val cardStyle = this.delegate as ItemCardStyle
            val invalid = composer.h(this) or composer.h(item)
            var onClick = composer.K()
            if (invalid || onClick === f0.m_2.a) {
                onClick = CellClickHandlers(this, item, 1)
                composer.h0(onClick)
            }
            val clickHandler = onClick as Ia.a_2
            val cardModifier = androidx.compose.foundation.a_2.d(
                androidx.compose.foundation.layout.a_2.d(
                    androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.a_2.m(
                            androidx.compose.foundation.layout.c_2.c(r0.o_2.r, 1.0f),
                            Paddings.card
                        ),
                        Palette.current.cardBackground, y0.o_2.a
                    )
                ), null, ClickActions(21, clickHandler), 15
            )
            val boxPolicy: O_2 = F.q.d(r0.c_2.v, false)
            val boxHash = composer.T.hashCode()
            val boxLocals: l0_2 = composer.l()
            val boxMaterialized = r0.a_2.c(composer, cardModifier)
            val factory: C = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, boxPolicy)
            f0.b_2.v(Q0.i_2.d, composer, boxLocals)
            val setCompositeHash = Q0.i_2.f
            if (composer.S || composer.K() != boxHash) {
                s2.a_2.q(boxHash, composer, boxHash, setCompositeHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, boxMaterialized)
            // dirty and 0x7e forwards both the item and this groups to all three children.
            val childFlags = dirty and 0x7e
            renderItem(item, composer, childFlags)
            renderPhotoCell(item, composer, childFlags)
            PhotoItem(item, composer, childFlags)
            composer.p(true)
        } else {
            composer.Q()
        }
        composer.r()?.d = CellRestartCallbacks(this, item, changed, 6)
    }

    // Sections of the panel that no piece declares and no caller shows the content of (rule 3, the
    // plainest form their compiled-form call sites take: the caller's flags and composer; they draw nothing).
    fun renderStepContent(changed: Int, composer: f0.r_2) = Unit
    fun renderResultContent(changed: Int, composer: f0.r_2) = Unit
    fun renderTopSection(changed: Int, composer: f0.r_2) = Unit
    fun renderBottomSection(changed: Int, composer: f0.r_2) = Unit
    fun renderHeaderSection(changed: Int, composer: f0.r_2) = Unit
    fun renderItemsSection(changed: Int, composer: f0.r_2) = Unit
    fun renderOptionsSection(changed: Int, composer: f0.r_2) = Unit
    fun renderFooterSection(changed: Int, composer: f0.r_2) = Unit
    fun renderOverlaySection(changed: Int, composer: f0.r_2) = Unit
    fun OptionsBody(changed: Int, composer: f0.r_2) = Unit
    fun StyleBody(changed: Int, composer: f0.r_2) = Unit
    fun separator(changed: Int, composer: f0.r_2) = Unit
    /** The transition panel's sections (renderContent kind 5): its header row (Content), None (TransitionAction kind 1) and the category's transitions (renderHeader), the duration slider. */
    fun topSection(changed: Int, composer: f0.r_2) = Content(changed, composer)
    /**
     * The None chip is bordered when the selected transition equals TransitionOption.None.type and
     * selects None through TransitionAction(this, 1); the transition row follows it.
     */
    fun middleSection(changed: Int, composer: f0.r_2) = composer.compose(changed) {
        val none = (model as TransitionViewModel).selectedTransition.collectAsState().value == TransitionOption.None.type
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.then(ComposeComponents().selectionBorder(6, none)).clickable { TransitionAction(this@WatermarkPanel, 1)() }.padding(8.dp)) { Text(TransitionOption.None.name) }
            renderHeader()
        }
    }
    fun bottomSection(changed: Int, composer: f0.r_2) = composer.compose(changed) { renderSlider() }
    /** The pattern panel's column (renderContent kind 11): its cancel and done, the categories the picker loaded (a tap lists one) and the listed patterns. */
    fun columnContent(changed: Int, composer: f0.r_2) = composer.compose(changed) {
        // viewModel must be the StickerViewModel; the load state is read on each pass, so the
        // category row appears only while it is success.
        val patterns = viewModel as StickerViewModel
        val loaded = patterns.loadState.value
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            // primary and secondary are the pattern constructor's onTappedCancel and onTappedDone.
            Text("Cancel", Modifier.clickable { (primary as () -> Unit)() }.padding(8.dp), Color.White)
            Text("Done", Modifier.clickable { (secondary as () -> Unit)() }.padding(8.dp), Color.White)
        }
        if (loaded == LoadState.success) LazyRow {
            items(patterns.categoryItems as ArrayList<app.pattern.PatternCategory>) {
                // A category tap records its name in searchText and asks for that category; the
                // chip whose name equals searchText is drawn yellow.
                Text(it.name, Modifier.clickable { patterns.searchText.value = it.name; patterns.showCategory(it.name) }.padding(8.dp),
                    if (it.name == patterns.searchText.value) Color.Yellow else Color.White)
            }
        }
        LazyRow(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // Each pattern is drawn by patternItem with changed 0.
            items(patterns.itemList as SnapshotStateList<PatternModel>) { patternItem(it, f0.r_2.of(androidx.compose.runtime.currentComposer), 0) }
        }
    }
    fun renderTextContainer(changed: Int, composer: f0.r_2) = Unit
    /** The tone-curve panel's head (renderItems, kind 16, above its point editor): Done (onCloseView). */
    fun renderPage(changed: Int, composer: f0.r_2) = if (kind != 16) Unit else composer.compose(changed) {
        (renderer as ComposeComponents).TextButton((renderer as ComposeComponents).titleField("Done", false)) { (primary as () -> Unit)() }
    }
    /** The tone-curve panel's point editor (renderContent) under the name renderItems 16 and its restart (CurvePointsUpdater 4) call it by. */
    fun renderContent2(changed: Int, composer: f0.r_2) {
        // Only kind 16 draws; other kinds call this and get nothing.
        if (kind == 16) renderContent(changed, composer)
    }
    /** The font picker's body (bindFontPicker, kind 1; no piece holds it): the fonts loading (showFontStatus) and the kept fonts (FontItem), the text's own selected; a tapped font is fetched once (requestFont), becomes the edited text's, then the picker's change callback runs. */
    fun renderContent3(changed: Int, composer: f0.r_2) = composer.compose(changed) {
        // Other kinds return before reading contextProvider or model.
        if (kind != 1) return@compose
        val fonts = contextProvider as app.ui.TextViewModel
        // The text's look comes from the current TextDraftModel in the container state.
        val look = (((model as TextContainerUtils).state as kotlinx.coroutines.flow.StateFlow<*>).value as app.draft2.TextDraftModel).textUiModel
        showFontStatus(0, f0.r_2.of(androidx.compose.runtime.currentComposer))
        LazyRow {
            // requestFont fetches the font and, in its callback, sets it on the text and then
            // calls callbackMap, the picker's change callback.
            items(fonts.fonts) { font ->
                Box(Modifier.clickable { fonts.requestFont(font) { look.textFontModel.value = font; (callbackMap as () -> Unit)() } }) {
                    // A font is selected when its family id equals the current text font's family
                    // id.
                    FontItem(font, font.family.id == look.textFontModel.value.family.id, f0.r_2.of(androidx.compose.runtime.currentComposer), 8)
                }
            }
        }
    }
    /** The HSL panel's head (renderItems, kind 18): its eight bands' colours, a tap selecting the band the sliders edit, and Done (onCloseView). */
    fun showBanner(changed: Int, composer: f0.r_2) = composer.compose(changed) {
        // The selected band index lives in host as EditorPanelHolder's selectedIndex.
        val selected = (host as EditorPanelHolder).selectedIndex as ObservableValue<Any?>
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Eight fixed colours at indexes 0 to 7; the selected one gets a dark grey ring, the
            // others a ring in their own colour, and a tap stores the index.
            listOf(Color.Red, Color(0xFFFFA500), Color.Yellow, Color.Green, Color.Cyan, Color.Blue, Color(4287299839L), Color.Magenta).forEachIndexed { index, color ->
                Box(Modifier.padding(4.dp).size(20.dp).clip(CircleShape).background(color).border(2.dp, if (selected.value == index) Color.DarkGray else color, CircleShape).clickable { selected.value = index })
            }
            (renderer as ComposeComponents).TextButton((renderer as ComposeComponents).titleField("Done", false)) { (primary as () -> Unit)() }
        }
    }
    /** The HSL panel's sliders (renderItems, kind 18): HslPanel. */
    fun HslSliders(changed: Int, composer: f0.r_2) = HslPanel(changed, composer)
    fun drawToolbarButton(changed: Int, composer: f0.r_2) = Unit
    fun drawActionRow(changed: Int, composer: f0.r_2) = Unit
    fun showAddButton(changed: Int, composer: f0.r_2) = Unit
    fun drawContent2(changed: Int, composer: f0.r_2) = Unit
    /** The sticker lists once loaded (ContentByKind 5; no piece holds its body): their names (LazyItemRenderer 1) over the open list's grid (StickerGridContent 0), each cell its sticker's image. */
    fun ReadyContent(changed: Int, composer: f0.r_2) = composer.compose(changed) {
        // Only variant 5 draws; other variants return at once.
        if (variant != 5) return@compose
        val stickers = viewModel as StickerViewModel
        val lists = stickers.searchText.value as List<SelectionItem>
        // Each sticker draft becomes a cell with its uuid, sticker and an async image painter on
        // the resolved sticker URL, rebuilt on each pass.
        val cells = ArrayList((stickers.stickerList as ObservableValue<List<StickerDraftModel>>).value.map {
            StickerCellUIModel(it.uuid, it.sticker, coil.compose.rememberAsyncImagePainter(storage.FileStorage.resolveUrl(it.sticker.url)))
        })
        Column {
            LazyRow { items(lists.size, itemContent = app.media.LazyItemRenderer(lists, this@WatermarkPanel, 1) as @Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit) }
            LazyVerticalGrid(GridCells.Fixed(4)) { app.media.StickerGridContent(0, cells, this@WatermarkPanel)(this) }
        }
    }
    fun FailedContent(changed: Int, composer: f0.r_2) = Unit
    /** The sticker tool (FeatureSwitch 10; no piece holds its body): the sticker panel (renderItems 5) on the sticker lists, whose picked sticker the presenter adds (StickerOptionHandler 0). */
    fun StickerPanel(changed: Int, composer: f0.r_2) = composer.compose(changed) {
        // The nested kind-5 panel is remembered per this panel; its view model gets
        // SliderChange(this, 0) and it shares this panel's components.
        val panel = remember(this) {
            WatermarkPanel(5, false).also { it.viewModel = StickerViewModel(SliderChange(this, 0)); it.components = components }
        }
        panel.renderItems(0, f0.r_2.of(androidx.compose.runtime.currentComposer))
    }

    /** A static and an animated sticker's cell of the sticker grid (LazyItemRenderer kind 0): its image. */
    fun staticStickerItem(item: StickerCellUIModel, index: Int, composer: f0.r_2, changed: Int) = composer.compose(0) { app.media.StickerImage(item) }
    fun stickerItem(item: StickerCellUIModel, index: Int, composer: f0.r_2, changed: Int) = composer.compose(0) { app.media.StickerImage(item) }

    /** A sticker list's chip of the category row (LazyItemRenderer kind 1): its name, in the primary colour when selected; a tap opens the list (EditorActionLambda 2). */
    fun categoryItem(item: SelectionItem, selected: Boolean, composer: f0.r_2, changed: Int) =
        composer.compose(0) { Text(item.name, Modifier.clickable { EditorActionLambda(2, this, item)() }, if (selected) AppTheme.colors.primary else Color.Unspecified) }

    /** The callback a panel's selection hands the chosen value to (EditorActionLambda's last kind). */
    @JvmField var onSelect: Any? = null

    /** The text tool (FeatureSwitch 9; no piece holds its body): the edited text's field, its font, colour and arrange (format) tabs, and Done, which ends the editing as the panel's actions do (ActionInvoker0 4, then 2, under the name CloseAction). */
    fun TextPanel(changed: Int, composer: f0.r_2) = composer.compose(changed) {
        val kit = styleKit as StyleKit
        val presenter = viewModel as TextStickerViewModel
        val draft = presenter.draftManager.collectAsState().value
        val text = draft.textUiModel.text
        // tab holds the open tab's name, empty when none; it resets when draft changes, because
        // remember is keyed on draft.
        val tab = remember(draft) { androidx.compose.runtime.mutableStateOf("") }
        val edited = remember(draft) { app.editor.ui.EditedText(draft, presenter::applyOverlayLayout) }
        val colour = draft.textUiModel.textColorUIModel
        Column {
            kit.showTextField(text.value) { text.value = it }
            Row {
                for (name in listOf(app.locale2.AppStrings.font, app.locale2.AppStrings.color, app.locale2.AppStrings.arrange))
                    // Tapping the open tab closes it, and tapping another opens that one.
                    kit.TextButton(kit.titleField(name, tab.value == name)) { tab.value = if (tab.value == name) "" else name }
                // Done runs CloseAction 4 and then 2 on this panel.
                kit.TextButton(kit.titleField("Done", false)) { CloseAction(this@WatermarkPanel, 4)(); CloseAction(this@WatermarkPanel, 2)() }
            }
            // The first commit's font picker (a kind 1 panel) and colour picker on the edited text; a pick is laid out and kept in the project
            if (tab.value == app.locale2.AppStrings.font) remember(draft) { WatermarkPanel(1, false) }.bindFontPicker(remember { app.ui.TextViewModel() },
                edited, edited.onChanged, f0.r_2.of(androidx.compose.runtime.currentComposer), 0)
            // A colour pick sets the colour or its offset on the edited text and then calls
            // onChanged.
            if (tab.value == app.locale2.AppStrings.color) remember(draft) { ui.colorpicker.ColorPicker(0) }.show(edited, true, colour.color.value, colour.gradientColor.value,
                colour.selectionType.value, { edited.setTextColor(it); edited.onChanged() }, { edited.setTextColorOffset(it); edited.onChanged() }, null,
                f0.r_2.of(androidx.compose.runtime.currentComposer), 0, 0)
            // The first commit's text menus (AnnotationLoader's text variant): its format row toggles the text's bold, italic and underline
            if (tab.value == app.locale2.AppStrings.arrange) Row {
                // Each menu item's format flag is toggled on tap, and onChanged follows.
                for (item in remember { app.editor.ui.AnnotationLoader(1) }.host as List<model.PanelMenuItem>) {
                    val on = edited.format(item.panel)
                    kit.TextButton(kit.titleField(item.label, on.value)) { on.value = !on.value; edited.onChanged() }
                }
            }
        }
    }
    fun showToolbar(changed: Int, composer: f0.r_2) = Unit
    fun shareRow(changed: Int, composer: f0.r_2) = Unit
    /** The adjust panel's sliders (renderVariant 13): brightness and contrast, a change going onto the adjustment (AdjustmentViewModel.adjust). */
    fun showTabContent(changed: Int, composer: f0.r_2) = composer.compose(changed) {
        // primary is the adjustment view model, and secondary and style are the brightness and
        // contrast sliders from the adjust constructor.
        val adjustment = primary as AdjustmentViewModel
        val brightness = secondary as SliderState
        val contrast = style as SliderState
        // A change updates its own slider and then applies both sliders' current values, so moving
        // brightness also reapplies contrast.
        for ((label, slider) in listOf("Brightness" to brightness, "Contrast" to contrast)) {
            (content as ComposeComponents).showWeightedRow(
                leadingElement = { ComposeComponents().showStyledText(label, TextStyles.body, Modifier, AppTheme.colors.text) },
                sliderModel = SliderModel(slider.min.toFloat() to slider.max.toFloat(), slider.value.value),
                onProgressChanged = { slider.update(it); adjustment.adjust(brightness.value.value, contrast.value.value) },
            )
        }
    }

    /** The adjust panel's actions (renderVariant 13): Cancel puts the adjustments back (AdjustmentViewModel.cancel), HSL and Curve open the HSL and tone-curve panels over them (openHsl, openCurve); Cancel and Done close the tool. */
    fun renderActions3(changed: Int, composer: f0.r_2) = composer.compose(changed) {
        val adjustment = primary as AdjustmentViewModel
        val kit = content as ComposeComponents
        Row {
            // Cancel runs PreviewCallback(this, 0), and Done switches the editor back to
            // EditorFeature.ALL.
            kit.TextButton(kit.titleField("Cancel", false), PreviewCallback(this@WatermarkPanel, 0))
            kit.TextButton(kit.titleField(BatchPrefs.mediaCompButtonHslText, false)) { adjustment.openHsl() }
            kit.TextButton(kit.titleField(BatchPrefs.mediaCompButtonCurveText, false)) { adjustment.openCurve() }
            kit.TextButton(kit.titleField("Done", false)) { adjustment.editor.switchFeature(EditorFeature.ALL) }
        }
    }
    fun renderActions(changed: Int, composer: f0.r_2) = Unit
    fun showTabs(changed: Int, composer: f0.r_2) = Unit
    fun IntermediateList(changed: Int, composer: f0.r_2) = Unit
    /** Compiled forms of the source-form sections, as their restart lambda (ActionDispatcher2) calls them. */
    fun renderToolbar(changed: Int, composer: f0.r_2) = composer.compose(changed) { renderToolbar() }
    fun renderActions2(changed: Int, composer: f0.r_2) = composer.compose(changed) { renderActions2() }
    fun observeEvents(changed: Int, composer: f0.r_2) = composer.compose(changed) { observeEvents() }
    fun panel(changed: Int, composer: f0.r_2) = Unit
    fun renderControls(changed: Int, composer: f0.r_2) = Unit

    /** renderPage and renderLayout as the source-form panel body (PanelBody) calls them. */
    @Composable
    fun renderPage() = renderPage(0, f0.r_2.of(androidx.compose.runtime.currentComposer))

    @Composable
    fun renderLayout() = Unit

    /** One HSL band's slider (HslPanel): the kit's slider row with the band's name before it, over the band's value. */
    fun HslSlider(value: androidx.compose.runtime.MutableFloatState, slider: SliderModel?, label: String, composer: f0.r_2, changed: Int) =
        composer.compose(changed) {
            // The band's slider model is copied with the value, so a null slider throws at the !!;
            // a change writes the value and calls secondary.
            ComposeComponents().showWeightedRow(
                leadingElement = { ComposeComponents().showStyledText(label, TextStyles.body, Modifier, AppTheme.colors.text) },
                sliderModel = slider!!.copy(value = value.floatValue),
                onProgressChanged = { value.floatValue = it; (secondary as () -> Unit)() },
            )
        }

    // The members LazyItemRenderer (kinds 2, 3, 4, 8) and DisposeAction (kind 9) call on the panel, from those calls.
    /** The search list's header above its first result (LazyItemRenderer kind 2; no caller tells what it shows): nothing drawn. */
    @Suppress("UNUSED_PARAMETER")
    fun listHeader(changed: Int, composer: f0.r_2) = Unit

    /** A cell of the transition grid (LazyItemRenderer kind 3): renderTransitionItem, selected as renderHeader tests it. */
    fun transitionItem(item: TransitionProcessModel, composer: f0.r_2, changed: Int) = composer.compose(changed) {
        // Selected when the item's id equals the selected transition, the same test renderHeader
        // uses.
        renderTransitionItem(item, item.id == (model as TransitionViewModel).selectedTransition.collectAsState().value)
    }

    /** A pattern cell (LazyItemRenderer kind 4): its thumbnail; a tap downloads it, the result handled by DispatchLambda kind 20 and, once there, handed to the panel's bitmap change. */
    fun patternItem(item: PatternModel, composer: f0.r_2, changed: Int) = composer.compose(changed) {
        // A tap asks updatePattern; its result goes to DispatchLambda(20) first.
        Box(Modifier.size(56.dp).clickable { (viewModel as StickerViewModel).updatePattern(item) {
            app.ui.dispatch.DispatchLambda(20, this, item).invoke(it)
            // A downloaded pattern becomes the background's (the panel's bitmap change)
            if (it == true) ((viewModel as StickerViewModel).onBitmapChange as (Any?) -> Any?)(item)
        } }) {
            ComposeComponents().Thumbnail(item.pattern.url)
        }
    }

    /** An effect cell (LazyItemRenderer kind 8): EffectItemView. */
    fun effectItem(item: EffectItem, composer: f0.r_2, changed: Int) = composer.compose(changed) { EffectItemView(item) }

    /** The flow DisposeAction kind 9 signals when the panel leaves (its `y`); nothing here sets it. */
    @JvmField var y: Any? = null

    // And those the other out files call (EditorContext, EditorActionLambda, MultiCaseLambda,
    // ShareSummaryAction, TaskCoroutine, ComposeContentLambda), from their calls.
    /** Whether the settings sheet shows (EditorContext's sheet host); nothing here sets it. */
    @JvmField var settingsVisible: kotlinx.coroutines.flow.StateFlow<Boolean> = MutableStateFlow(false)

    /** The search list's applied flag (EditorActionLambda kind 6 sets it); nothing here sets it first. */
    @JvmField var searchApplied: Any? = null

    /** The editor holder whose changes the volume slider applies (MultiCaseLambda); nothing here sets it. */
    @JvmField var editorHolder: Any? = null

    /** The transition panel's view model (kind 5 keeps it in viewModel), as its cell's click applies a transition. */
    val transitions: Any? get() = viewModel

    /** The audio panel's draft and its change callback (kind 10 keeps them in listener and secondary). */
    val audio: Any? get() = listener
    val onUpdate: Any? get() = secondary

    /** The report panel's reset (kind 4) as the share summary calls it after reporting. */
    fun resetState() = reset()

    /** The refresh the export task asks for (TaskCoroutine kind 17; no caller tells what it redraws): nothing. */
    fun refreshPanel() = Unit

    /** A tone-curve channel's button (its colour; bordered when selected; a tap runs [onClick]). */
    @Suppress("UNUSED_PARAMETER")
    fun channelButton(changed: Int, color: Any?, onClick: () -> Any?, composer: f0.r_2, selected: Boolean) = composer.compose(0) {
        // A scaled 24 circle in the colour, grey when color is not a Color, bordered when
        // selected.
        Box(
            Modifier.size(scaledDp(24f)).background(color as? Color ?: Color.Gray, CircleShape)
                .then(ComposeComponents().selectionBorder(2, selected)).clickable { onClick() }
        )
    }

    // And those ContentLambdaDispatcher (as EditPanel) calls: the font, style and colour cells of the text panel.
    /** A font cell: its thumbnail (when the list names one) and name, bordered when selected (no click passed). */
    @Suppress("UNUSED_PARAMETER")
    fun FontItem(font: app.editor.shadow.FontModel, selected: Boolean, composer: f0.r_2, changed: Int) = composer.compose(0) {
        // A 56 dp cell; the thumbnail is drawn only when the family names one.
        Box(Modifier.size(56.dp).then(ComposeComponents().selectionBorder(2, selected))) {
            if (font.family.thumbnail.isNotEmpty()) ComposeComponents().Thumbnail(font.family.thumbnail)
            Text(font.family.name, Modifier.padding(8.dp))
        }
    }
    /** FontItem under the name app.media.ValueCallback kind 1 (its restart) calls it by. */
    fun FolderRow(font: app.editor.shadow.FontModel, selected: Boolean, composer: f0.r_2, changed: Int) = FontItem(font, selected, composer, changed)

    /** A text style cell: its thumbnail, bordered when it is the selected id; a tap runs [onClick]. */
    @Suppress("UNUSED_PARAMETER")
    fun StyleTextItem(selectedId: Int, style: app.styletext.StyleTextModel, onClick: () -> Unit, composer: f0.r_2, changed: Int) = composer.compose(0) {
        // Bordered when the style id equals selectedId; a tap runs onClick.
        Box(Modifier.then(ComposeComponents().selectionBorder(2, style.id == selectedId)).clickable { onClick() }) {
            ComposeComponents().Thumbnail(style.thumbnail)
        }
    }

    /** A colour cell: drawn as a channel button is. */
    fun ColorItem(changed: Int, color: Any?, onClick: () -> Unit, composer: f0.r_2, selected: Boolean) =
        channelButton(changed, color, { onClick() }, composer, selected)

    /** The label rows' button kit and text factory (ContentLambdaDispatcher); nothing here sets them. */
    @JvmField var buttons: Any? = null
    @JvmField var attributeFactory: Any? = null

    /** The channel row's end (ComposeContentLambda; no caller tells what it shows): nothing drawn. */
    @Suppress("UNUSED_PARAMETER")
    fun endContent(changed: Int, composer: f0.r_2) = Unit

    /** One transition of the transition row (renderHeader): its thumbnail, bordered when selected; a tap applies it (EditorActionLambda kind 8). */
    @Composable
    fun renderTransitionItem(transition: TransitionProcessModel, selected: Boolean) {
        // A 56 dp cell with the thumbnail from the resolved URL and selectionBorder(6, selected);
        // a tap runs EditorActionLambda(8, this, transition).
        Box(Modifier.size(56.dp).then(ComposeComponents().selectionBorder(6, selected)).clickable { EditorActionLambda(8, this, transition).invoke() }) {
            ComposeComponents().Thumbnail(storage.FileStorage.resolveUrl(transition.thumbnailUrl))
        }
    }

    // Members of the panel that no piece declares, from their call sites (rule 3, plainest form): the
    // item views no caller shows draw nothing and the callbacks whose work no caller shows do none;
    // a passed click is a button that runs it, a passed label is drawn as text.
    fun renderBoundItem(item: Any?, composer: f0.r_2, changed: Int) = Unit
    fun GridItemContent(item: GridModel, composer: f0.r_2, changed: Int) = Unit
    fun renderItem(item: Any?, composer: f0.r_2, changed: Int) = Unit
    fun showItemList(modifier: r0.r_2, composer: f0.r_2, changed: Int) = Unit
    fun textContainerCells(containers: Any?) = Unit
    fun observe(scope: CoroutineScope) = Unit
    suspend fun collectAnnotation() = Unit
    fun selectFolder(item: Any?) = Unit
    /** The transition slider (renderSlider): its value in its steps is the transition's length, applied as the drag ends. */
    fun onSeek(value: Float) = (model as TransitionViewModel).let { it.selectedEffect.value = Math.round(value) * it.timeoutMs; it.transitionModel.transitionDuration = it.selectedEffect.value }
    /**
     * Releasing the transition slider applies the transition straight away.
     */
    fun onSeekFinished() = applyTransition()
    fun onBannerClick() = Unit
    fun onPanelShow() = Unit
    fun onPanelHide() = Unit
    fun onPanelSelect(selection: Any?) = Unit
    fun onTextAdd() = Unit
    fun onTextEdit() = Unit
    fun onTextDelete() = Unit
    fun onTextClose() = Unit
    fun resetCurve() = Unit
    fun updateSliders() = Unit

    @Composable
    fun showFolderList(folders: Any?) = Unit

    @Composable
    fun renderGridItem(item: Any?) = Unit

    @Composable
    fun showItems(group: Any?, items: List<*>) = Unit

    /** A photo's selected badge (renderPhotoCell): the selected-mark glyph. */
    @Composable
    fun selectedMark(item: Any?) = ComposeComponents().showIcon(ComposeComponents().icon(IconGlyphs.selectedMark))

    /**
     * Draws a close button that runs onBack.
     */
    @Composable
    fun showRecordingState(state: Any?, onBack: () -> Unit) = ComposeComponents().showCloseButton { onBack() }

    @Composable
    fun renderPositionLabel(position: Any?) = ComposeComponents().showStyledText(position.toString(), TextStyles.body, Modifier, AppTheme.colors.text)

    fun SelectionToggle(noSelection: Boolean, onToggle: Ia.a_2, composer: f0.r_2, changed: Int) =
        composer.compose(changed) { ComposeComponents().ActionButton(onToggle) }

    fun drawReversingToggle(reversing: Any?, onToggle: Ia.a_2, composer: f0.r_2, changed: Int) =
        composer.compose(changed) { ComposeComponents().ActionButton(onToggle) }

    /** The tone curve's point editor (its header passes the points and their change): PointDragArea. */
    fun pointEditor(enabled: Boolean, points: ArrayList<*>, onPointChange: Ia.n_2, composer: f0.r_2, changed: Int) =
        PointDragArea(enabled, points, onPointChange, composer, changed)

    /**
     * The row part between drawContent and drawContent2: the recorder's (variant 8) record button, which records only
     * with the microphone's permission and otherwise asks for it (TaskDispatcher kind 4). Other kinds: no caller shows what it draws.
     */
    fun renderContent(handler: Any?, composer: f0.r_2, changed: Int) = composer.compose(changed) {
        // Only variant 8 draws the record button; other variants draw nothing here.
        if (variant != 8) return@compose
        Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.TopCenter) {
            RecordButton(Modifier) {
                // With the permission granted a tap goes to recordTapped; otherwise
                // TaskDispatcher(handler, 4) runs.
                if ((handler as PermissionHandler).status == permission.GrantedStatus.GRANTED) recordTapped() else app.render.TaskDispatcher(handler, 4).invoke()
            }
        }
    }

    /** renderItems as the source-form details section calls it: runs the part its ParamForwarder forwards to. */
    @Composable
    fun renderItems(params: ParamForwarder) {
        // Calls the forwarder with the current composer and changed 0.
        params.invoke(f0.r_2.of(androidx.compose.runtime.currentComposer), 0)
    }
}
