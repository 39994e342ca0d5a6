/*
 * Supplies, from one class, many Jetpack Compose pieces and a few plain helpers, with the integer
 * kind choosing which ones an instance serves. These include the background editor's colour,
 * pattern, image and blur panels, the export screen with its progress frame and share buttons, the
 * outputs list with its rows, sort menu and dialogs, the audio editor's screens, a media-picker
 * setup, and caret math built on java.text.Bidi. Collaborators sit in untyped fields that each
 * method casts to the type it needs, so an instance works only for methods whose fields were
 * filled first. renderContent, composeByKind and renderDetail switch on kind and then call the
 * section methods.
 */
package app.chart.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import app.chart.actions.ActionsModel
import app.chart.button.ButtonModel
import app.ui5.UiComponents
import app.chart.controller.OutputController
import app.chart.format.FormatListState
import filemodels.ImageFileModel
import app.chart.io.ValueWriter
import jsonutil.JsonProvider as JsonFormat
import app.chart.layout.sizeModifier
import app.chart.list.ItemList
import app.slider.defaults.MediaFileManager
import app.chart.model.AppColors
import app.chart.model.IconModel
import app.model2.OutputFileConfigModel
import app.model2.VideoPlayerViewConfig
import app.chart.model.TextModel
import app.model2.ThumbAttributeModel
import app.chart.output.ValueOutput
import bridge.AndroidInterfaceHolder
import app.chart.preview.VideoPreview
import app.chart.res.appStrings
import app.chart.res.scaledDp
import app.chart.share.IconSize
import app.chart.share.SharePlatform
import app.chart.share.SizeType
import app.chart.state.StateOwner
import app.chart.theme.TextTheme
import app.chart.typography.AppTypography
import app.draft.DraftHolder as ViewWrapper
import app.chart.widget.ActionBar
import app.chart.writer.DelegatingWriter
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.State
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import assets.AssetRepository
import colors.ColorTokens
import components.ActionButtonHost
import dimens.ScreenScale
import app.export.ui.ExportViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import model.Palette
import app.model2.RatioIconModel
import options.EditorController
import editor.compose.EditorPanelHolder
import player.PlayerViewModel
import sizes.Sizes
import state.ObservableState
import app.canvas.TextStyles
import kotlin.math.max
import kotlin.math.min
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.core2.height
import app.core2.width
import app.actions.ActionRow
import app.actions.DismissAction
import app.buttons.ButtonSpec
import app.buttons.ColorSets
import app.canvas.ImageIds
import app.chart.ComposeComponents
import app.chart.DropdownItems
import app.clicks.ClickHandler
import app.composables.EffectCallback
import app.content.SheetContent
import app.dismiss.DismissCallback
import app.images.ImageFiles
import app.images.ImageSizes
import app.ui.dispatch.DispatchLambda as ScopeEffectHandler
import kotlin.reflect.jvm.internal.impl.load.kotlin.KotlinJvmBinaryClass.AnnotationArgumentVisitor as LookupDelegate
import qb.L
import app.palette.SheetColors
import app.pickers.PickerCallback
import app.settings.SpacerLevel
import app.settings.ThemeMode
import app.sheets.SheetModel
import app.sorting.SortOrder
import app.state.ObservableValue
import app.theme.AppTheme
import kotlinx.coroutines.CoroutineScope
import java.io.FileInputStream
import java.util.ArrayList
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import analytics.Analytics
import cards.CardModel
import common.FeatureItem
import model.FontWeights
import common.OperationStatus
import common.Spacing
import app.canvas.AppStrings
import app.ui.dimens.Dimens
import export.ExportState
import icons.IconFactory
import kotlinx.coroutines.flow.StateFlow
import app.model2.IconAttributeModel
import model.Palettes
import app.model2.TextAttributeModel
import navigation.FeatureNavigator
import app.output.OutputFileState
import app.paywall.PaywallScreen
import spacing.Spacings
import status.StatusResources
import data.AppDefaults
import widgets.Widgets
import F.d0_2
import F.g0_2
import F.v_2
import Q0.i_2
import Y.y0_2
import android.content.Context
import android.text.Layout
import android.text.TextUtils
import changelog.VersionInfo
import design.AppIcon
import f0.m_2
import f0.r_2
import f0.compose
import icons.IconCatalog
import java.text.Bidi
import menu.MenuItemFactory
import modifiers.PaddingModifiers
import app.slider.defaults.MediaFileManager as AppPreferences
import screen.ScreenState
import sections.ItemsSection
import jsonutil.JsonProvider
import share.ShareState
import styling.Theme
import tokens.UiTokens
import y0.o_2
import F.q
import app.audio.AudioEditorAction
import app.audio.AudioEditorState
import app.background.BackgroundLambda
import app.background.BackgroundViewModel
import app.common.SharedActions
import app.dialog.DialogContent
import app.editor3.EditorViewModel
import app.layout.Paddings
import app.slider.defaults.MediaConstants
import app.model.LoadState
import app.model.OperationResult
import app.output.OutputFileActions
import app.output.OutputFileSections as OutputFileContent
import app.overlay.OverlayComposables
import app.overlay.OverlayContent
import app.overlay.OverlayState
import app.panel.PanelActions
import app.panel.PanelContent
import app.theme.StyleFactory
import b1.t_2
import java.util.concurrent.Executor
import qb.n_2
import app.actions.MenuActions
import app.album.AlbumConfig
import app.bar.BottomBarConfig
import app.calculator.CalculatorConfig
import app.cells.CellStyle
import app.chart.screen.ScreenAction
import app.chart.screen.ScreenItemAction
import app.chart.screen.ScreenModel
import app.chart.screen.ScreenRestart
import app.chart.toolbar.ToolbarContent
import app.chart.toolbar.ToolbarRestart
import app.common.CallbackAdapter
import app.common.ListHolder
import app.config.ConfigHolder
import app.config.OptionClick
import app.curve.CurveValues
import app.folder.FolderConfig
import app.grid.MediaPickerScreen
import app.grid.state.PickerState
import app.holder.ValueHolder
import app.holder.first
import app.icons.IconFactory as PickerIconFactory
import app.menu.MenuConfig
import app.model.StatusInfo
import app.nav.NavigationConfig
import app.picker.GridLayout
import app.picker.MediaType
import app.picker.PermissionType
import app.picker.PickMode
import app.picker.SortOption
import app.picker.ThemeMode as PickerThemeMode
import app.picker.model.Language
import app.picker.model.MediaPickerModel
import app.player.PlaybackSource
import app.request.PickerRequest
import app.search.SearchConfig
import app.selection.SelectionConfig
import app.strings.StringKeys
import app.ui.color.ThemeColors
import app.widgets.WidgetSet
import Ia.k
import actions.ActionButton
import actions.Content
import dialog.ConfirmDialog
import panel.ExportPanel
import picker.MediaPicker
import picker.Content
import request.MediaPickRequest
import ua.y_2
import actions.IndexedAction
import analytics.EventCategory
import analytics.EventSource
import analytics.FeatureScope
import axis.AxisValueHandler
import callbacks.Action
import callbacks.ValueHandler
import components.Component
import coroutines.DispatcherSet
import coroutines.Scopes
import dialogs.DialogRestart
import app.ui.dispatch.DispatchLambda as ScopeEffect
import http.HeaderList
import http.toBuilder
import http.Url
import labels.TextFactory
import layout.Arrangements
import layout.BoxPolicies
import layout.ColumnPolicies
import layout.InsetPaddings
import layout.InsetsHolder
import layout.InsetsRegistry
import layout.RowPolicies
import mainthread.MainDispatchers
import maps.MapCopies
import media.MediaKind
import names.ClassReference
import names.Identifier
import nodes.NodeSetters
import app.audio.editor.AudioEditorAction as PanelAction
import app.audio.editor.AudioEditorCallback as PanelHandler
import panels.PanelRestart
import picker.PickerOptions
import pickerui.MediaPickerSheet
import pickerui.render
import recorder.RecorderState
import requests.RequestBuilder
import restarts.RestartTask
import routes.Routes
import runtime.ComposeContext
import runtime.ComposeOps
import runtime.Slots
import screens.CompositeScreen
import screens.render
import screens.visitAnnotation
import screens.visitEnum
import sliders.SliderModel
import sliderui.SliderRow
import support.NodeSupport
import tracking.Tracker
import typography.TextHost
import ui.Alignments
import ui.ModifierRoot
import ui.Modifiers
import units.UnitValue
import visitors.ArgumentVisitor
import widgets.LabelRenderer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.input.pointer.pointerInput
import app.background.BackgroundActions as BackgroundAction
import app.background.BackgroundResultHandler as BackgroundValueAction
import app.background.image.ImagePanel
import app.background.options.OptionsPanel
import app.background.options.Content
import app.model2.ColorModel
import app.model2.GradientModel
import app.editor.overlay.MediaItem
import app.editor.overlay.SelectableItemModel
import app.editor.state.GestureHandler
import app.editor.state.StateUpdate
import app.media.ItemAction
import app.media.MediaListState
import app.media.PermissionAction
import app.pattern.PatternModel
import app.pattern.PatternPanel
import app.pattern.Content
import app.ui.components.ComponentRenderer
import app.ui.dimens.paddingOf
import app.ui.dimens.scaled
import app.ui.dimens.spacing
import app.ui.factory.ComponentFactory
import app.ui.menu.MenuOptions
import model.BackgroundType
import app.ui.model.Route
import app.ui.resources.Assets
import app.ui.resources.Typography
import app.ui.state.FlagAction
import app.ui.state.MenuAction
import app.ui.toggle.Toggle
import com.draranor.editor.data.models.VisualConfigModel

/**
 * Implements several unrelated interfaces at once. The overrides a, b, c, w, get, write, D, u and
 * visitEnd each forward to or read one of the untyped fields, so whichever interface a caller
 * uses, the matching fields must hold the expected objects. There are two constructors. The one
 * taking the image arguments fixes kind at 9 and fills its fields. The one taking only kind leaves
 * every field null and every lateinit field unset.
 */
class BackgroundPanel : app.chart.content.PanelContent, StateOwner, ValueWriter, F4.b_2, b1.t_2, qb.n_2, Component, TextHost, ArgumentVisitor {

    /**
     * Fixed at construction and never reassigned. renderContent tests it for 4 and 8,
     * composeByKind for 4, 8 and 19, renderDetail for 12, renderEffect for 4 and toString for 20.
     * Any other value takes each switch's fallback branch, so a kind 9 instance gets
     * renderContent's promo column and composeByKind's last fade-out branch.
     */
    @JvmField
    val kind: Int

    /**
     * Read-only alias that returns kind on every read; it holds no value of its own.
     */
    val variant: Int get() = kind

    /**
     * The image constructor stores a MutableStateFlow<Boolean> here. Other methods cast the same
     * field to ActionsModel, FormatListState, DelegatingWriter, OutputFileConfigModel,
     * UiComponents or LinkedHashMap<String, Any?>, so each method needs this filled with its own
     * type first.
     */
    @JvmField
    var isPro: Any? = null

    /**
     * Holds a MutableStateFlow<Boolean> after the image constructor. showInfoRow,
     * showPlatformButtons and showThumbnail instead cast it to UiComponents to draw labels, icon
     * buttons and images.
     */
    @JvmField
    var isSaved: Any? = null

    /**
     * Holds the MutableStateFlow<ImageFileModel> that the image constructor sets to its
     * customImage argument; nothing in this class reads it after the constructor.
     */
    @JvmField
    var customImage: Any? = null

    /**
     * The image constructor puts a 1x1 ImageBitmap here. The export and list screens cast it to
     * OutputController, ExportState, ExportViewModel, OverlayState, ScreenModel, WidgetSet or
     * UiComponents, and the viewModel getter returns it unchanged.
     */
    @JvmField
    var binding: Any? = null

    /**
     * Starts as MutableStateFlow(false) in the image constructor. showInfoRow reads it as a
     * TextTheme, and showCanvasPreview overwrites it with the VideoPreview it builds each time its
     * inner box runs.
     */
    @JvmField
    var picker: Any? = null

    /**
     * Builds the kind 9 instance. The three flows are created holding defaults and receive the
     * real arguments only after the toggles and holder exist. loadThumbnail comes last because it
     * writes into holder and image.
     */
    constructor(isPro: Boolean, isSaved: Boolean, customImage: ImageFileModel) {
        // Fixes kind at 9, so renderContent and composeByKind take their fallback branches for
        // this instance and toString uses the default form.
        kind = 9
        val proState = MutableStateFlow(false)
        this.isPro = proState
        val savedState = MutableStateFlow(false)
        this.isSaved = savedState
        val imageState = MutableStateFlow(ImageFileModel())
        this.customImage = imageState
        // Any method that casts binding to a controller or state type throws ClassCastException on
        // this instance until binding is given another object.
        binding = ImageBitmap(1, 1)
        // A Boolean flow, which is not a TextTheme, so showInfoRow needs picker replaced before it
        // can run on this instance.
        picker = MutableStateFlow(false)
        // The frame and image toggles and the image holder, as the picked image's step (LambdaDispatcher kind 24) sets them
        first = Toggle().apply { setChecked(isPro) }
        // The second toggle starts checked as isSaved. setToggles or setCheckedStates later change
        // both toggles together, first then second.
        second = Toggle().apply { setChecked(isSaved) }
        // Assigned before loadThumbnail, which casts holder to ObservableValue<ImageFileModel> and
        // calls set on it whenever the uuid is not "-1".
        holder = com.bumptech.glide.d_2.b(customImage)
        // The flows were created with false, false and ImageFileModel(). These three assignments
        // replace those values with the constructor arguments.
        proState.value = isPro
        savedState.value = isSaved
        imageState.value = customImage
        // For a model whose uuid is "-1" this returns at once and leaves image null. Otherwise it
        // decodes the file on the calling thread, so construction blocks for the read. It throws
        // if filePath is null or the file cannot be opened.
        loadThumbnail(customImage)
    }


    /**
     * Each callback casts isPro again when invoked instead of capturing the ActionsModel once. If
     * isPro is replaced after composition, clicks reach the new object while the bar still shows
     * the model it was composed with.
     */
    @Composable
    fun showActions() {

        ActionBar(
            isPro as ActionsModel,
            { item -> (isPro as ActionsModel).select(item) },
            { (isPro as ActionsModel).close() }
        ).Content()
    }

    /**
     * Puts "title: " in the title style next to the description in the body style; ("Size", "5Mb
     * 251Kb") reads "Size: 5Mb 251Kb". The text builder comes from picker as TextTheme and both
     * labels from isSaved as UiComponents.
     */
    @Composable
    fun showInfoRow(title: String, description: String) {
        val theme = picker as TextTheme
        Row(modifier = Modifier.fillMaxWidth()) {
            val palette = AppColors.palette
            (isSaved as UiComponents).Label(
                theme.builder.styled("$title: ", AppTypography.title, palette.titleText)
            )
            (isSaved as UiComponents).Label(
                theme.builder.styled(description, AppTypography.body, palette.bodyText)
            )
        }
    }

    /**
     * Draws one icon button per SharePlatform entry in declaration order, spread with SpaceBetween
     * across the padded row. One entry is skipped, so the row shows entries.size - 1 buttons. A
     * click calls share(platform) on binding, cast to OutputController at click time.
     */
    @Composable
    fun showPlatformButtons() {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = scaledDp(12f)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            for (platform in SharePlatform.entries) {
                // The skipped entry is compared by identity with the enum constant, so it is left
                // out whatever its position in the list.
                if (platform == SharePlatform.TikTOk) continue
                (isSaved as UiComponents).IconButton(
                    ButtonModel(
                        icon = IconModel(icon = platform.icon, size = IconSize.lg),
                        label = TextModel(
                            text = platform.label,
                            style = AppTypography.caption,
                            color = Color(0x80FFFFFF)
                        ),
                        spacerModifier = Modifier.height(scaledDp(4f))
                    ),
                    onClick = { (binding as OutputController).share(platform) }
                )
            }
        }
    }


    /**
     * A 192-unit column holding the file name from saveFile, then the duration row and the size
     * row. Both rows use integer division, so every part is truncated, never rounded.
     */
    @Composable
    fun showFileStats(info: OutputFileConfigModel) {
        Column(modifier = Modifier.width(scaledDp(192f))) {
            saveFile(info.name)

            // info.duration is divided by 1000, so it is read as milliseconds. For 3 725 000 this
            // gives 3725 s, 62 min and 1 h, with remainders of 5 s and 2 min, so "1h 2m". 125 000
            // gives "2m 5s", 59 999 gives "59s" and 0 gives "0s".
            val durationSeconds = info.duration / 1000
            val minutes = durationSeconds / 60
            val hours = minutes / 60
            val remainingSeconds = durationSeconds % 60
            val remainingMinutes = minutes % 60

            // At most two units are shown. From one hour up the seconds are dropped, so 3 605 000
            // ms reads "1h 0m"; under one minute only the seconds appear.
            val durationText = when {
                hours > 0 -> "${hours}h ${remainingMinutes}m"
                remainingMinutes > 0 -> "${remainingMinutes}m ${remainingSeconds}s"
                else -> "${remainingSeconds}s"
            }
            showInfoRow("Duration", durationText)

            // Converts bytes to whole KB, MB and GB by repeated division by 1024. 5 500 000 bytes
            // gives 5371 KB and 5 MB with a 251 KB remainder, so "5Mb 251Kb". 1 073 741 824 gives
            // "1Gb 0Mb", and anything under 1024 bytes gives "0Kb".
            val sizeInKb = info.size / 1024
            val sizeInMb = sizeInKb / 1024
            val sizeInGb = sizeInMb / 1024
            val remainingKb = sizeInKb % 1024
            val remainingMb = sizeInMb % 1024

            // Like the duration, the size shows at most two units, and the KB part disappears once
            // the size reaches 1 GB.
            val sizeText = when {
                sizeInGb > 0 -> "${sizeInGb}Gb ${remainingMb}Mb"
                remainingMb > 0 -> "${remainingMb}Mb ${remainingKb}Kb"
                else -> "${remainingKb}Kb"
            }
            showInfoRow("Size", sizeText)
        }
    }

    /**
     * Draws nothing while binding's isVisible flow holds false. Because the flow is collected, the
     * card appears or disappears on the next composition after it changes. The rounded card holds
     * the preview on top and the platform buttons below, separated by fixed spacers.
     */
    @Composable
    fun showInfoCard() {

        if (!(binding as OutputController).isVisible.collectAsState().value) return

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = scaledDp(16f))
                .clip(RoundedCornerShape(scaledDp(14f)))
                .background(Color(0xFF575757)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(scaledDp(24f)))
            showCanvasPreview()
            Spacer(Modifier.height(scaledDp(36f)))
            showPlatformButtons()
            Spacer(Modifier.height(scaledDp(24f)))
        }
    }

    /**
     * With no items it shows renderPermissionItem with the empty-list title and description and no
     * grant button. Otherwise it draws ItemList on the surface colour and then showFormatList.
     * Tapping an ItemList entry recasts isPro to FormatListState and calls select.
     */
    @Composable
    fun showFormatOptions() {
        val outputFileState = isPro as FormatListState

        if (outputFileState.items.isEmpty()) {

            renderPermissionItem(appStrings.emptyListTitle, appStrings.emptyListDescription)

        } else {

            ItemList(
                modifier = sizeModifier(SizeType.SPACER_FILL_MAX, SizeType.SPACER_FILL_MAX)
                    .background(AppColors.palette.surface),
                onItemClick = { item -> (isPro as FormatListState).select(item) }
            )
            showFormatList()

        }
    }

    /**
     * Hands every write straight to isPro, which must be a DelegatingWriter; nothing is buffered
     * or changed here.
     */
    override fun write(output: ValueOutput, value: Any?) {
        (isPro as DelegatingWriter).write(output, value)
    }

    /**
     * The effect is keyed on Unit, so thumb.load() runs once when this call site enters
     * composition and is not repeated on recomposition. The image follows thumb.image and updates
     * when load publishes a bitmap. It is drawn 64 by 64 scaled units with corner radius 8.
     */
    @Composable
    fun showThumbnail(thumb: ThumbAttributeModel) {
        val imageState = thumb.image.collectAsState()
        LaunchedEffect(Unit) {
            thumb.load()
        }
        (isSaved as UiComponents).Image(
            bitmap = imageState.value,
            size = Size(scaledDp(64f).value, scaledDp(64f).value),
            cornerRadius = 8
        )
    }

    /**
     * Fits the canvas ratio inside a 185-unit square: the longer side becomes 185 and the other is
     * scaled in proportion. binding must be an OutputController and isPro an
     * OutputFileConfigModel.
     */
    @Composable
    fun showCanvasPreview() {
        val controller = binding as OutputController
        val fileConfig = isPro as OutputFileConfigModel

        Box(
            modifier = Modifier
                .width(scaledDp(185f))
                .height(scaledDp(185f)),
            contentAlignment = Alignment.Center
        ) {
            val main = fileConfig.canvasConfig.getCanvasRatioModel().let {

                // A ratio id of -1 falls back to the original image ratio, the same rule
                // drawPreview applies.
                if (it.id == -1) fileConfig.canvasConfig.getOriginalRatioModel() else it

            }
            // For ratioW 16 and ratioH 9 the max is 16, giving 185 by about 104.1. 9 by 16 gives
            // about 104.1 by 185, and a square ratio gives 185 by 185.
            val max = maxOf(main.ratioH, main.ratioW)

            Box(
                modifier = Modifier
                    .width(scaledDp(main.ratioW * 185f / max))
                    .height(scaledDp(main.ratioH * 185f / max))
                    .clip(RoundedCornerShape(scaledDp(9f)))
            ) {
                // Runs every time this box composes. The output config is decoded again from
                // ViewWrapper's JSON string and stored on the controller, replacing any earlier
                // outputFile. The !! throws NullPointerException when no string is stored, and a
                // malformed string makes kotlinx.serialization's decodeFromString throw.
                val cfg = JsonFormat.get().decodeFromString(
                    OutputFileConfigModel.serializer(),
                    ViewWrapper.instance.getOutputFileConfigModel()!!
                )
                controller.outputFile = cfg
                val options = VideoPlayerViewConfig()
                // When AndroidInterfaceHolder.instance is null, composition throws an Exception
                // with the message "AndroidInterface not initialized".
                val androidInterface = AndroidInterfaceHolder.instance
                    ?: throw Exception("AndroidInterface not initialized")
                val context = androidInterface.context.applicationContext
                // The path comes from the freshly decoded config's outputFileUri joined with the
                // application context, not from the fileConfig read out of isPro.
                val path = MediaFileManager.joinPath(context, controller.outputFile.outputFileUri)

                // The first callback does nothing. Start and stop events go to binding's
                // OutputController, recast when each event arrives.
                val preview = VideoPreview(
                    options,
                    path,
                    {},
                    { event -> (binding as OutputController).onPreviewStart(event) },
                    { event -> (binding as OutputController).onPreviewStop(event) }
                )
                // A new VideoPreview is built and stored on every run of this block, so picker
                // always holds the preview from the latest composition.
                picker = preview
                preview.Content()
            }
        }
    }


    /**
     * Read as an EditorViewModel by buildPrefixSums and as a LinkedHashMap of MutableStateFlows by
     * storeValue, so one instance can serve only one of those two roles.
     */
    @JvmField
    var objectInverse: Any? = null

    /** saveFile in compiled form, as its recompose block (ComposeContentLambda kind 1) redraws it. */
    @Suppress("UNUSED_PARAMETER")
    fun saveFile(fileName: String, composer: r_2, changed: Int) = composer.compose(0) { saveFile(fileName) }

    /** A section in compiled form, as its restart (ComposeContentLambda kind 0) calls it: no caller tells what a section holds, so it draws nothing (rule 3). */
    @Suppress("UNUSED_PARAMETER")
    fun renderSection(section: Any?, composer: r_2, changed: Int) = Unit

    /**
     * Draws fileName as one label in TextStyles.label and the current palette's text colour. It
     * reads controlsHost, which is lateinit, so calling this before controlsHost is assigned
     * throws UninitializedPropertyAccessException.
     */
    @Composable
    fun saveFile(fileName: String) {
        (adapter as ActionButtonHost).showText(
            (controlsHost as AssetRepository).uiComponents.styledText(
                fileName, TextStyles.label, Palette.current.textColor
            )
        )
    }

    /**
     * Nothing is drawn while isExportRunning is true. Both flows are collected before that check,
     * so the screen recomposes when either changes and the layout appears once isExportRunning
     * turns false.
     */
    @Composable
    fun showProgress() {
        val exportViewModel = host as ExportViewModel
        val progress = exportViewModel.progress.collectAsState()
        if (exportViewModel.isExportRunning.collectAsState().value) {
            return
        }
        val currentProgress = progress.value
        Column(
            modifier = Modifier.fillMaxWidth().padding(vertical = ScreenScale.dp(16.0f)),
            verticalArrangement = Arrangement.spacedBy(ScreenScale.dp(24.0f)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(ScreenScale.dp(8.0f)),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // For resolution 2160 the heading reads "Exporting in 2k..." and for 1080
                // "Exporting in 1080P...". Every value of 2000 or more is labelled 2k.
                val resolution = (isPro as OutputFileConfigModel).resolution
                val scaleX = ScreenScale.scaleX
                val scaleY = ScreenScale.scaleY
                // Font size and line height scale with the smaller screen factor. With scaleX 1.2
                // and scaleY 0.9 the text is 23.4 sp on a 28.8 sp line, and letter spacing is
                // always 0.
                Text(
                    text = "Exporting in ${if (resolution >= 2000) "2k" else "${resolution}P"}...",
                    color = Color.White,
                    fontSize = (min(scaleX, scaleY) * 26).sp,
                    letterSpacing = (0 * min(scaleX, scaleY)).sp,
                    textAlign = TextAlign.Center,
                    lineHeight = (min(scaleX, scaleY) * 32).sp
                )
                Text(
                    text = "Please don't close Chitro or lock your screen",
                    color = Color.White.copy(alpha = 0.8f),
                    style = TextStyles.caption
                )
            }
            // The progress frame sits in a fixed 282-unit square, and drawPreview sizes its inner
            // box from the same 282 figure.
            Box(
                modifier = Modifier.width(ScreenScale.dp(282.0f)).height(ScreenScale.dp(282.0f)),
                contentAlignment = Alignment.Center
            ) {
                drawPreview(currentProgress)
            }
        }
    }

    /**
     * Starts onReset on a new MainScope without waiting for it. If a panel holder is present, it
     * stops the player and zeroes its position, seek position and playing flag, then hands the
     * rest to finishReset on Dispatchers.IO. onComplete runs at once when the holder cast yields
     * null; otherwise it runs only when finishReset invokes it.
     */
    fun resetThen(onComplete: () -> Unit) {
        // MainScope dispatches through Dispatchers.Main, so the onReset body is queued. When
        // resetThen is called on the main thread, the player calls below run before it.
        MainScope().launch {
            onReset()
        }
        val panelHolder = controlsHost as EditorPanelHolder?
        if (panelHolder == null) {
            onComplete()
            return
        }
        val onFinished = { onComplete() }
        // The holder's viewModel must be a PlayerViewModel. The four resets happen in this order
        // on the calling thread, so playback is stopped before the positions drop to 0.
        val playerViewModel = panelHolder.viewModel as PlayerViewModel
        playerViewModel.stop()
        playerViewModel.currentPosition.update(0L)
        playerViewModel.seekPosition.update(0L)
        playerViewModel.isPlaying.update(false)
        // finishReset runs in the view model's scope on an IO thread, so it is cancelled with that
        // scope, and onComplete runs on whatever thread finishReset calls it from.
        playerViewModel.viewModelScope.launch(Dispatchers.IO) {
            playerViewModel.finishReset(onFinished)
        }
    }

    /** The panel's own part of resetThen, queued on the main dispatcher: no caller shows it, so it does no work (rule 3). */
    fun onReset() = Unit

    /** Scrolls the ratio row to the selected ratio (showPromo's first composition): the item of the panel holder's list whose id is the selection's. */
    suspend fun scrollToSelection(listState: androidx.compose.foundation.lazy.LazyListState, selection: State<*>) {
        // Uses editorHolder, which is controlsHost under another name. Every item and the
        // selection must be RatioIconModel. With ids [3, 5, 9] and a selected id of 5 the row
        // scrolls to index 1; with no match the index is -1 and the row stays put.
        val items = (editorHolder as EditorPanelHolder).items as List<*>
        val index = items.indexOfFirst { (it as RatioIconModel).id == (selection.value as RatioIconModel).id }
        if (index >= 0) listState.scrollToItem(index)
    }

    /** The export preview's progress frame (ProgressStripeDrawer). */
    fun androidx.compose.ui.graphics.drawscope.DrawScope.drawProgressBorder(progress: Float) =
        app.export.ui.ProgressStripeDrawer(progress).invoke(this)

    /**
     * Sizes the frame from the canvas ratio inside a 282-unit square and draws the progress border
     * behind it. Inside go the export preview bitmap, a black veil that fades as progress rises,
     * and the percentage text. progress is treated as a fraction from 0 to 1.
     */
    @Composable
    fun drawPreview(progress: Float) {
        val outputConfig = isPro as OutputFileConfigModel
        // The bitmap comes from host as ExportViewModel, the same object showProgress reads, so
        // host must be the export view model whenever this composes.
        val bitmap = (host as ExportViewModel).preview.bitmap.collectAsState()
        Box(
            modifier = Modifier.width(ScreenScale.dp(282.0f)).height(ScreenScale.dp(282.0f)),
            contentAlignment = Alignment.Center
        ) {
            // A canvas ratio id of -1 means the original image ratio is used.
            val ratio: RatioIconModel = if (outputConfig.canvasConfig.getCanvasRatioModel().id == -1) {
                outputConfig.canvasConfig.getOriginalRatioModel()
            } else {
                outputConfig.canvasConfig.getCanvasRatioModel()
            }
            // For width 9 and height 16 the longer side is 16, so the frame is about 158.6 by 282
            // units; 16 by 9 gives 282 by about 158.6.
            val longestSide = max(ratio.height, ratio.width)
            // drawBehind comes before padding, so the border is painted over the full frame while
            // the 2-unit padding keeps the image and veil inside it.
            Box(
                modifier = Modifier
                    .width(ScreenScale.dp(ratio.width * 282.0f / longestSide))
                    .height(ScreenScale.dp(ratio.height * 282.0f / longestSide))
                    .drawBehind { drawProgressBorder(progress) }
                    .padding(ScreenScale.dp(2.0f))
            ) {
                Box(
                    modifier = Modifier.fillMaxWidth().fillMaxHeight(),
                    contentAlignment = Alignment.Center
                ) {
                    (adapter as ActionButtonHost).showImage(bitmap = bitmap.value)
                    // The veil's alpha is 1 - progress - 0.05, clamped to 0..1. That is 0.95 at
                    // progress 0 and 0.45 at 0.5, and the veil is fully clear from 0.95 upward.
                    Box(
                        Modifier.fillMaxWidth().fillMaxHeight().background(
                            Color.Black.copy(alpha = (1.0f - progress - 0.05f).coerceIn(0.0f, 1.0f)),
                            RectangleShape
                        )
                    )
                    val scaleX = ScreenScale.scaleX
                    val scaleY = ScreenScale.scaleY
                    // Formatted with String.format's default locale, so 0.4567 shows "45.7%" here
                    // but shows a comma separator in locales that write decimals that way.
                    Text(
                        text = "%.1f".format(100 * progress) + "%",
                        color = Color.White,
                        fontSize = (min(scaleX, scaleY) * 26).sp,
                        letterSpacing = (min(scaleX, scaleY) * 0).sp,
                        textAlign = TextAlign.Center,
                        lineHeight = (min(scaleX, scaleY) * 32).sp
                    )
                }
            }
        }
    }

    /**
     * Splits 0 until duration into 250000-long chunks. Each chunk's average value goes into host
     * and its area into controlsHost, and the areas then become running totals. Both fields are
     * replaced, so anything they held before is lost, and a duration of 0 leaves both lists empty.
     */
    fun buildPrefixSums() {
        host = emptyList<Float>()
        controlsHost = ArrayList<Long>()
        val duration = (objectInverse as EditorViewModel).duration()
        // Average value of each 250000-long chunk, and the chunk's area for the running sums below.
        for (start in 0L until duration step 250000L) {
            // The last chunk may be shorter. For a duration of 600000 the chunks start at 0,
            // 250000 and 500000, with lengths 250000, 250000 and 100000.
            val length = min(250000L, duration - start)
            val first = valueAt(start)
            // The average uses only the chunk's first and last positions, so valueAt is sampled
            // twice per chunk, not across it.
            val average = (valueAt(start + length - 1L) + first) / 2
            host = (host as Collection<Float>) + average
            // The area is average times length, truncated to Long. Each step builds a new list,
            // and toMutableList returns an ArrayList, so the next iteration's cast succeeds. With
            // averages 2, 1 and 4, the three chunks above give 500000, 250000 and 400000.
            controlsHost = ((controlsHost as ArrayList<Long>) + (average * length).toLong()).toMutableList()
        }
        val size = (controlsHost as ArrayList<Long>).size
        // Turns the list into prefix sums in place, so the example above becomes 500000, 750000
        // and 1150000. Entry i then holds the total area up to the end of chunk i.
        for (i in 1 until size) {
            val sums = controlsHost as ArrayList<Long>
            val previous = sums[i - 1]
            sums[i] = (controlsHost as ArrayList<Long>)[i] + previous
        }
    }

    /**
     * Display-only radio button: onClick is null and enabled is false, so taps go to whatever
     * surrounds it. It shows as selected when host, read as a State, holds this option.
     */
    @Composable
    fun showOption(option: EditorController) {
        isPro as UiComponents
        RadioButton(
            modifier = Modifier.size(Sizes.radioButton),
            selected = (host as State<*>).value == option,
            onClick = null,
            enabled = false,
            colors = RadioButtonDefaults.colors(
                selectedColor = ColorTokens.accent.color,
                unselectedColor = ColorTokens.accent.color,
                disabledSelectedColor = Color.Transparent,
                disabledUnselectedColor = Color.Transparent
            )
        )
    }

    /**
     * storeValue(2, "speed") sets isPro["speed"] to 2, then pushes 2 into the "speed" flow in
     * objectInverse and then into the one in host, where they exist. The map is written before the
     * flows, so a collector reacting to either flow already finds the new value in isPro. A null
     * value is stored like any other.
     */
    fun storeValue(value: Any?, key: String) {
        (isPro as LinkedHashMap<String, Any?>)[key] = value
        // The value is always stored in isPro. Flows are updated only for keys that already have one,
        // and no flow is created for a new key.
        val mutableFlow = (objectInverse as LinkedHashMap<String, MutableStateFlow<Any?>>)[key]
        if (mutableFlow != null) {
            mutableFlow.value = value
        }
        val flow = (host as LinkedHashMap<String, MutableStateFlow<Any?>>)[key]
        if (flow != null) {
            flow.value = value
        }
    }

    /**
     * The selection flow comes from controlsHost as EditorPanelHolder, and promoItems fills the
     * row.
     */
    @Composable
    fun showPromo() {
        val selection = ((controlsHost as EditorPanelHolder).selection as ObservableState<*>).collectAsState()
        val listState = rememberLazyListState()
        // Keyed on Unit, so the row scrolls to the selection only once, when this composable first
        // appears; later selection changes do not scroll it again.
        LaunchedEffect(Unit) {
            scrollToSelection(listState, selection)
        }
        // Items are bottom-aligned with 6-unit gaps and 9-unit padding at both ends.
        LazyRow(
            modifier = Modifier.fillMaxWidth().fillMaxHeight(),
            state = listState,
            contentPadding = PaddingValues(start = ScreenScale.dp(9.0f), end = ScreenScale.dp(9.0f)),
            horizontalArrangement = Arrangement.spacedBy(ScreenScale.dp(6.0f), Alignment.Start),
            verticalAlignment = Alignment.Bottom
        ) {
            promoItems(this@BackgroundPanel, selection)
        }
    }
    /** The promo row's items (showPromo): MultiCaseLambda kind 25 fills the row from the panel holder's items and the selection. */
    fun androidx.compose.foundation.lazy.LazyListScope.promoItems(owner: BackgroundPanel, selection: State<*>) {
        org.draranor.cross_promo.helpers.a_2(25, owner, selection).invoke(this)
    }

    /** controlsHost, the panel holder showPromo reads, under the name MultiCaseLambda kind 25 reads it by. */
    val editorHolder: Any get() = controlsHost

    /** What TaskCoroutine kinds 15 (a layer view model it refreshes) and 25 (a Boolean it flips) read on the panel; nothing here sets them. */
    @JvmField var layerViewModel: Any? = null
    @JvmField var toggleState: Any? = null

    /** A section header in compiled form, as its restart (ComposeContentLambda 9) calls it: the text as a title. */
    fun header(text: String, composer: r_2, changed: Int) = composer.compose(changed) { Text(text, style = TextStyles.title, color = AppDefaults.colors.textPrimary) }

    /** The ratio row's button kit and text factory (ContentLambdaDispatcher's ratio buttons): the UI kit. */
    val buttons: Any get() = ComposeComponents()
    /**
     * buttons is a getter that builds a new ComposeComponents on each read, so attributeFactory
     * returns a fresh instance too and no instance is shared between reads.
     */
    val attributeFactory: Any get() = buttons

    /**
     * Part of the panel's composables: update buttons, bottom sheet, sort options,
     * dropdown picker, theme image and effects. The option item composable is declared
     * in another part.
     */
    constructor(kind: Int) {
        // Only kind is set; callers must then fill the fields the chosen kind's methods read.
        // buildConfig2 does this for its sort config, assigning host, adapter, editor and extra on
        // a BackgroundPanel(0).
        this.kind = kind
    }

    /**
     * Read by L(), which casts it to the visitor type imported as LookupDelegate and forwards the
     * key.
     */
    @JvmField
    var delegate: Any? = null

    /**
     * The ComposeComponents kit that updateButtons and contentBox draw with.
     */
    @JvmField
    var components: Any? = null

    /**
     * The image constructor stores a value built from customImage here. bottomSheet reads the
     * field as State<Boolean> and loadThumbnail as ObservableValue<ImageFileModel>, so those two
     * uses need instances set up differently.
     */
    @JvmField
    var holder: Any? = null

    /**
     * The thumbnail bitmap that loadThumbnail produces. It stays null when the model's uuid is
     * "-1".
     */
    @JvmField
    var image: Any? = null

    /**
     * The SheetModel most recently passed to bottomSheet, kept whether or not the sheet is
     * showing.
     */
    @JvmField
    var sheet: Any? = null

    /** Row with the optional dismiss button and the "Update Now" button. */
    @Composable
    fun updateButtons(updateOnly: Boolean, onDismiss: () -> Unit, onUpdate: (UriHandler) -> Unit) {
        // The handler is read during composition and handed to ClickHandler. ClickHandler is
        // remembered on both onUpdate and the handler, so a change in either gives a new click
        // object.
        val uriHandler = LocalUriHandler.current
        val level = SpacerLevel.SPACER_LEV_3
        Row(
            modifier = Modifier.background(AppTheme.colors.panelBackground, RectangleShape),
            horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing(level))
        ) {
            // With updateOnly true only "Update Now" appears. Otherwise the dismiss button comes
            // first, with a 2-unit outline and half the row's width.
            if (!updateOnly) {
                val border = BorderStroke(AppTheme.scale(2f), AppTheme.colors.outline)
                val vertical = AppTheme.spacing(level)
                // Both buttons use zero horizontal padding and the level-3 spacing as vertical
                // padding, the same value as the gap between them.
                val horizontal = AppTheme.scale(0f)
                (components as ComposeComponents).actionButton(
                    ButtonSpec(
                        AppTheme.strings.dismissLabel,
                        TextStyles.button,
                        AppTheme.colors.secondaryText,
                        Modifier.fillMaxWidth(0.5f).border(border, RoundedCornerShape(AppTheme.scale(8f))),
                        PaddingValues(horizontal, vertical, horizontal, vertical)
                    ),
                    onClick = onDismiss
                )
            }
            // Same padding values as the dismiss button; the update button adds a 1-unit shadow
            // and a filled background.
            val vertical = AppTheme.spacing(level)
            val horizontal = AppTheme.scale(0f)
            val spec = ButtonSpec(
                "Update Now",
                TextStyles.button,
                AppTheme.colors.buttonText,
                Modifier.fillMaxWidth(1.5f)
                    .shadow(AppTheme.scale(1f), RoundedCornerShape(AppTheme.scale(8f)))
                    .background(AppTheme.colors.buttonBackground, RectangleShape),
                PaddingValues(horizontal, vertical, horizontal, vertical)
            )
            (components as ComposeComponents).actionButton(
                spec,
                onClick = remember(onUpdate, uriHandler) { ClickHandler(24, onUpdate, uriHandler) }
            )
        }
    }

    /** Shows the bottom sheet while the held state is true. */
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun bottomSheet(model: SheetModel) {
        // sheet is assigned before the visibility check, so it tracks the latest model even while
        // hidden. Nothing is drawn while holder's State is false. When it is true, a
        // ModalBottomSheet appears whose dismiss request goes to DismissAction(this, 3),
        // remembered per instance.
        sheet = model
        if (!(holder as State<Boolean>).value) {
            return
        }
        ModalBottomSheet(
            onDismissRequest = remember(this) { DismissAction(this, 3) },
            containerColor = SheetColors.defaults.container,
            content = SheetContent(this, 3)
        )
    }

    /**
     * Loads a thumbnail for model into image, scaled to fit the 300 limit and rotated by the
     * file's stored rotation. A uuid of "-1" returns before touching holder. Otherwise holder is
     * set first, so a read that fails below leaves holder on the new model and image unchanged.
     */
    fun loadThumbnail(model: ImageFileModel)
    {
        if (model.uuid == "-1")
        {
            return
        }
        (holder as ObservableValue<ImageFileModel>).set(model)
        // filePath must be non-null or the !! throws NullPointerException. A missing file makes
        // FileInputStream throw FileNotFoundException.
        val path = ImageFiles.resolvePath(model.filePath!!)
        // use closes the stream whether decoding succeeds or throws.
        val thumbnail = FileInputStream(path).use { stream ->
            val bitmap = BitmapFactory.decodeStream(stream)
            if (bitmap == null) {
                // A file BitmapFactory cannot decode gives a 1x1 ImageBitmap rather than an
                // exception.
                ImageBitmap(1, 1)
            } else {
                val size = ImageSizes.fitWithin(bitmap.width, bitmap.height, 300)
                // Scaled with filtering off, to the size fitWithin returns for the original width,
                // height and the limit 300.
                var scaled = Bitmap.createScaledBitmap(bitmap, size.first, size.second, false)
                val rotation = ImageFiles.rotationDegrees(path)
                // A rotation of 90 or 270 swaps the bitmap's width and height. The matrix applies
                // to the already scaled copy, never the full-size image.
                if (rotation != 0) {
                    val matrix = Matrix()
                    matrix.postRotate(rotation.toFloat())
                    scaled = Bitmap.createBitmap(scaled, 0, 0, scaled.width, scaled.height, matrix, true)
                }
                scaled.asImageBitmap()
            }
        }
        image = thumbnail
    }

    /**
     * Two PickerCallback objects, kinds 9 and 0, remembered per instance so recomposition reuses
     * them, both passed to ActionRow(28).
     */
    @Composable
    fun actionButton() {
        val first = remember(this) { PickerCallback(this, 9) }
        val second = remember(this) { PickerCallback(this, 0) }
        ActionRow(28).render(first, second)
    }

    @Composable
    fun itemPickerMenu(
        onDismissRequest: () -> Unit,
        itemSelected: (Any?) -> Unit,
        list: ArrayList<*>,
        initiallyExpanded: Boolean,
        menuWidth: Int
    )
    {
        // remember has no key, so expandedState takes initiallyExpanded only on first composition
        // and ignores later changes to the argument. DropdownItems receives the same state object.
        val expandedState = remember { mutableStateOf(initiallyExpanded) }
        // The menu row is moved up by 48 scaled units and in by 28 from the end, with the menu
        // aligned to the end.
        Row(
            modifier = Modifier.fillMaxWidth(1f)
                .padding(end = AppTheme.scale(28f))
                .offset(y = -AppTheme.scale(48f)),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Spacer(Modifier.width(AppTheme.scale(1f)))
            val menuColors = ColorSets.menu
            Column(
                modifier = Modifier.width(145.dp)
                    .background(menuColors.background, RoundedCornerShape(8.dp))
                    .shadow(1.dp, RoundedCornerShape(8.dp))
            ) {
                // Both the column and the menu are 145 dp wide. The dismiss callback is rebuilt
                // only when onDismissRequest changes.
                DropdownMenu(
                    expanded = expandedState.value,
                    onDismissRequest = remember(onDismissRequest) { DismissCallback(24, onDismissRequest) },
                    modifier = Modifier.width(145.dp)
                        .wrapContentHeight()
                        .padding(horizontal = 0.dp, vertical = 0.dp)
                        .background(menuColors.background, RectangleShape),
                    content = DropdownItems(list, itemSelected, this@BackgroundPanel, expandedState)
                )
            }
        }
    }

    /**
     * Forwards the lookup unchanged to delegate. It throws ClassCastException if delegate is
     * another type and NullPointerException if it is null.
     */
    fun L(key: xb.f_2): qb.o_2
    {
        return (delegate as LookupDelegate).L(key)
    }

    /** Full-width image that follows the app theme setting or, on auto, the system theme. */
    @Composable
    fun themeLabel() {
        val darkTheme = isSystemInDarkTheme()
        val themeMode = AppTheme.themeMode
        // Any mode other than Dark and Auto shows the light image. Auto shows the dark image only
        // when isSystemInDarkTheme() is true.
        val imageId = if (themeMode.get() != ThemeMode.Dark && (themeMode.get() != ThemeMode.Auto || !darkTheme))
            ImageIds.light
        else
            ImageIds.dark
        // The image fills the width, with its height scaled to keep its proportions
        // (ContentScale.FillWidth).
        Image(
            painter = painterResource(imageId.toInt()),
            contentDescription = " ",
            modifier = Modifier.fillMaxWidth(1f),
            contentScale = ContentScale.FillWidth
        )
    }

    /** A sort menu row in source form: selectOption, whose label is the option's icon name. */
    @Composable
    fun optionItem(option: SortOption, icon: String) = selectOption(option, icon, f0.r_2.of(currentComposer), 0)

    /**
     * Six rows in a fixed order, name A to Z first and oldest date last. The two date orders share
     * the clock icon.
     */
    @Composable
    fun sortOptions() {
        optionItem(SortOrder.NAME_A_TO_Z, "ic_media_picker_sort_name_ato_z.png")
        optionItem(SortOrder.NAME_Z_TO_A, "ic_media_picker_sort_name_zto_a.png")
        optionItem(SortOrder.LARGEST_FIRST, "ic_media_picker_sort_size_large_to_small.png")
        optionItem(SortOrder.SMALLEST_FIRST, "ic_media_picker_sort_size_small_to_large.png")
        optionItem(SortOrder.NEWEST_DATE_FIRST, "ic_media_picker_clock.png")
        optionItem(SortOrder.OLDEST_DATE_FIRST, "ic_media_picker_clock.png")
    }

    @Composable
    fun contentBox() {
        // Full-width box whose content comes entirely from components' boxContent.
        Box(modifier = Modifier.fillMaxWidth(1f)) {
            (components as ComposeComponents).boxContent()
        }
    }

    @Composable
    fun scopeEffect() {
        // A new CoroutineScope is built on every composition, so the remember key changes and a
        // new ScopeEffectHandler is created each time. The effect itself is keyed on Unit, so only
        // the handler from the first composition runs, and it is disposed when this leaves
        // composition.
        val scope = CoroutineScope(Dispatchers.Main)
        val effect = remember(scope, this) { ScopeEffectHandler(12, scope, this) }
        DisposableEffect(Unit, effect)
    }

    @Composable
    fun observerEffect() {
        // The EffectCallback is remembered per instance and the effect is keyed on Unit, so it
        // starts once on entry and is disposed on exit.
        val effect = remember(this) { EffectCallback(this, 1) }
        DisposableEffect(Unit, effect)
    }

    @Composable
    fun scopeTaskEffect() {
        // Same structure as scopeEffect but with ScopeEffectHandler kind 5. The audio editor
        // reaches it through renderEffect when kind is 4.
        val scope = CoroutineScope(Dispatchers.Main)
        val effect = remember(scope, this) { ScopeEffectHandler(5, scope, this) }
        DisposableEffect(Unit, effect)
    }

    /** The effects above are the compiled lambdas (effect scope in, disposal result out) that the runtime's DisposableEffect runs. */
    @Composable
    fun DisposableEffect(key1: Any?, effect: Any) =
        androidx.compose.runtime.DisposableEffect(key1) { (effect as (Any?) -> Any?)(this) as androidx.compose.runtime.DisposableEffectResult }
    /**
     * Read as a PaywallScreen by showStatusSection's sort menu and as StatusResources by
     * showProgressButton.
     */
    @JvmField
    var content: Any? = null

    @Composable
    fun showUpdateStatus() {

        // axisHelper must be a StateFlow<String> here. The version line below appears only when
        // the collected string is not empty; "2.3" shows "Version - 2.3".
        val version by (axisHelper as StateFlow<String>).collectAsState()

        Column(
            modifier = Modifier.fillMaxWidth().background(AppDefaults.colors.background),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            (adapter as Widgets).text(
                TextAttributeModel(
                    text = "App update available",
                    style = TextStyles.emphasis,
                    color = AppDefaults.colors.textPrimary,
                )
            )

            Spacer(modifier = Modifier.height(AppDefaults.spacing(Spacing.SPACER_LEV_1)))

            if (version.isNotEmpty()) {
                (adapter as Widgets).text(
                    TextAttributeModel(
                        text = "Version - " + version,
                        style = TextStyles.body,
                        color = AppDefaults.colors.textSecondary,
                    )
                )
            }
        }
    }

    // -----------------------------------------------------------------------------
    // SORT BAR
    // -----------------------------------------------------------------------------
    @Composable
    fun showSortBar() {

        (adapter as UiComponents).header(
            text = "Sort by",
            style = AppTypography.sortHeader,
            textAlign = TextAlign.Center,
            modifier = Modifier.fillMaxWidth().padding(bottom = Dimens.sectionGap),
        )
    }

    // -----------------------------------------------------------------------------
    // STATUS SECTION
    // -----------------------------------------------------------------------------
    @Composable
    fun showStatusSection() {

        // host must be an OutputFileState and axisHelper an IconFactory. Outside edit mode the bar
        // shows back, title and toggle. In edit mode the back slot becomes an empty 24-unit box,
        // and the right slot holds the action icon that opens the sort picker, or a spacer while
        // isBusy is true.
        val outputFileContent = (host as OutputFileState)
        val iconFactory = (axisHelper as IconFactory)
        val palette = Palettes.current
        val leftButton = palette.content
        val rightButton = palette.content
        iconFactory.icon(AppStrings.menuIcon, leftButton)
        val centerButton = AppDefaults.strings.toolbarTitle
        val centerAsButton = iconFactory.ui.textAttribute(
            centerButton,
            TextStyles.title,
            rightButton
        )
        val actionIcon = iconFactory.icon(AppStrings.actionIcon, palette.content)
        val backIcon = iconFactory.icon(AppStrings.backIcon, rightButton)

        val isEditing by outputFileContent.isEditing.collectAsState()
        val isActive by outputFileContent.isActive.collectAsState()
        val isBusy by outputFileContent.isBusy.collectAsState()

        // Remembered at this call site, so the sort picker starts closed whenever this composable
        // enters composition again.
        var showSortPicker by remember { mutableStateOf(false) }

        Column {

            Row(
                modifier = Modifier.fillMaxWidth()
                    .background(palette.toolbarBackground)
                    .height(AppDefaults.spacing(Spacing.SPACER_LEV_12))
                    .then(Spacings.paddingOf(Spacing.SPACER_LEV_3, Spacing.SPACER_LEV_4)),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                // Left
                if (!isEditing) {
                    (adapter as Widgets).iconButton(
                        backIcon,
                        onClick = { (host as OutputFileState).onBackClick() },
                    )
                } else {
                    // An empty 24 by 24 box takes the back button's slot while editing.
                    Box(modifier = Modifier.size(AppDefaults.scaledDp(24f), AppDefaults.scaledDp(24f)))
                }

                // Center
                (adapter as Widgets).text(centerAsButton)

                // Right
                if (isEditing) {
                    if (!isBusy) {
                        (adapter as Widgets).iconButton(
                            actionIcon,
                            onClick = { showSortPicker = true },
                        )
                    } else {
                        Spacer(modifier = Modifier.width(AppDefaults.spacing(Spacing.SPACER_LEV_6)))
                    }
                } else {
                    val toggleIcon = iconFactory.ui.iconAttribute(
                        AppStrings.toggleIcon,
                        if (isActive) palette.active else palette.inactive,
                        FontWeights.lg,
                    )
                    (adapter as Widgets).iconButton(
                        toggleIcon,
                        onClick = { (host as OutputFileState).onToggleClick() },
                    )
                }
            }
        }

        // The menu's items come from content as PaywallScreen. showSortPicker is passed as
        // initiallyExpanded, which is true whenever this branch runs, and both a dismiss and a
        // pick set it false, removing the menu.
        if (showSortPicker) {
            itemPickerMenu(
                { showSortPicker = false },
                { item ->
                    (host as OutputFileState).onItemSelected(item)
                    // Set after onItemSelected, so the pick is dispatched before the menu closes.
                    showSortPicker = false
                },
                (content as PaywallScreen).items as ArrayList<*>,
                showSortPicker,
                0,
            )
        }
    }

    // -----------------------------------------------------------------------------
    // PROGRESS BUTTON
    // -----------------------------------------------------------------------------
    @Composable
    fun showProgressButton() {

        // Hidden while the status is NONE. SUCCESS uses the success icon colour and background,
        // and every other status uses the error pair. A click calls onStatusClick on binding.
        val status by (binding as ExportState).status.collectAsState()
        if (status == OperationStatus.NONE) return

        val resources = (content as StatusResources)
        val succeeded = status == OperationStatus.SUCCESS
        val statusIcon = resources.ui.iconAttribute(
            AppStrings.statusIcon,
            if (succeeded) AppDefaults.colors.successIcon else AppDefaults.colors.errorIcon,
            FontWeights.lg,
        )
        val message = resources.ui.textAttribute(
            AppDefaults.strings.statusMessage,
            TextStyles.title,
            AppDefaults.colors.textPrimary,
        )
        val contentPadding = Spacings.paddingOf(Spacing.SPACER_LEV_4, Spacing.SPACER_LEV_4)
        val cardColor = if (succeeded) AppDefaults.colors.successBackground else AppDefaults.colors.errorBackground
        val cardModifier = Modifier
            .background(cardColor, RoundedCornerShape(12.dp))
            .clip(RoundedCornerShape(12.dp))

        (adapter as Widgets).infoCard(
            CardModel(statusIcon, message, cardModifier, contentPadding)
        ) {
            (binding as ExportState).onStatusClick()
        }
    }

    // -----------------------------------------------------------------------------
    // DATA HELPERS
    // -----------------------------------------------------------------------------
    fun onFeatureViewOpened(feature: FeatureItem) {
        (host as FeatureNavigator).openFeature(feature)

        // Navigation runs before the analytics call, so a logEvent that throws does not stop the
        // feature opening. The event name is fixed and the feature's key is its parameter.
        val metadata = feature.featureName
        Analytics.logEvent(
            "feature_view_open_event",
            metadata.key,
            false
        )
    }


    // -----------------------------------------------------------------------------
    // INFO CARD
    // -----------------------------------------------------------------------------
    /** The status card of the piece whose binding is an ExportState (the export screen's result card is showInfoCard). */
    @Composable
    fun showStatusCard() {

        // binding must be an ExportState. When isHidden's value is true nothing is drawn.
        val pager = (binding as ExportState)

        val hideInfo = pager.isHidden.value
        if (hideInfo) return

        // Holds a Boolean: whether the file has been saved.
        val lastSavedPath by pager.isSaved.collectAsState()
        // remember without keys keeps the isComplete and isProcessing holders of the first
        // ExportState seen at this call site.
        val complete = remember { pager.isComplete }
        val saving = remember { pager.isProcessing }

        // onSaved is called during composition: once for every composition in which the saved flag
        // is true, not only when it first turns true.
        if (lastSavedPath) {
            pager.onSaved()
        }

        Row(
            modifier = Modifier.fillMaxWidth().height(AppDefaults.scaledDp(40f)),
        ) {

            // The close button is enabled, and drawn in the primary colour, only while saving or
            // complete. Its click passes the saved flag and the completion flag to onClose.
            Box(
                modifier = Modifier.fillMaxHeight()
                    .width(AppDefaults.scaledDp(112f))
                    .padding(horizontal = AppDefaults.scaledDp(16f)),
                contentAlignment = Alignment.CenterStart,
            ) {
                (adapter as Widgets).iconButton(
                    IconAttributeModel(
                        icon = AppStrings.closeIcon,
                        color = if (saving.value || complete.value) AppDefaults.colors.textPrimary else AppDefaults.colors.iconDisabled,
                    ),
                    saving.value || complete.value,
                    { (binding as ExportState).onClose(lastSavedPath, complete.value) },
                )
            }

            Box(
                modifier = Modifier.fillMaxHeight().weight(1f),
                contentAlignment = Alignment.Center,
            ) {
                // "Saved to device" appears once the file is saved. "Done" appears only when it is
                // both saved and complete, and calls onDoneClick.
                if (lastSavedPath) {
                    (adapter as Widgets).text(
                        TextAttributeModel(
                            text = "Saved to device",
                            style = TextStyles.caption,
                            color = Color(0x80FFFFFF),
                        )
                    )
                }
            }

            Box(
                modifier = Modifier.fillMaxHeight()
                    .width(AppDefaults.scaledDp(112f))
                    .padding(horizontal = AppDefaults.scaledDp(16f)),
                contentAlignment = Alignment.CenterEnd,
            ) {
                if (lastSavedPath && complete.value) {
                    (adapter as Widgets).text(
                        TextAttributeModel(
                            text = "Done",
                            style = TextStyles.emphasis,
                            color = Color(0xFFFFFFFF),
                        ),
                        onClick = { (binding as ExportState).onDoneClick() },
                    )
                }
            }
        }
    }

    /**
     * The Layout in getBidi, the Context in build, the IconCatalog in showHeader, the ShareState
     * in renderActions and the EditorViewModel in renderScreen. Each method expects its own type
     * here.
     */
    @JvmField
    var primary: Any? = null

    /**
     * The paragraph-end offsets in getBidi and paragraphStart, registerFactory's list, the
     * ComposeComponents kit for the change log, bullets, menu buttons and footer, and build's
     * second argument.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * The Bidi cache in getBidi, the source for getSerializer, the float holder that b() reads,
     * the ComposeComponents in showHeader, and build's optional third argument.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * getBidi's per-paragraph processed flags, registerProvider's list, the float holder c()
     * reads, renderPromo's dismissed flag and the key that d() stores under.
     */
    @JvmField
    var quaternary: Any? = null

    /**
     * getBidi's reusable char buffer, getSerializer's cached result, the MenuItemFactory in
     * renderActions, the list a() scans, the object renderPromo passes the first version to, and
     * ScreenState in renderScreen.
     */
    @JvmField
    var quinary: Any? = null

    /**
     * Draws the top bar with a navigation icon and an action icon. dirty combines changed with 4
     * or 2 from h(this). With changed 0 and h(this) true, dirty is 4, (dirty and 3) is 0 and N's
     * second argument is true; with h(this) false, dirty is 2 and that argument is false.
     */
    fun showHeader(changed: Int, composer: r_2) {
        val iconCatalog = primary as IconCatalog
        composer.Y(-969515141)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val components = tertiary as ComposeComponents
            val navigationIcon = iconCatalog.resolve(AppIcon.NAVIGATION, true)
            val invalid = composer.h(this)
            var action = composer.K()
            val empty = m_2.a
            // A new z7.c_2(this, 1) is built and passed to h0 only when h(this) is true or K()
            // returns m_2.a; otherwise the object K() returned is used. The second action follows
            // the same rule with kind 2.
            if (invalid || action === empty) {
                action = z7.c_2(this, 1)
                composer.h0(action)
            }
            val onNavigation = action as Ia.a_2
            val actionIcon = iconCatalog.resolve(AppIcon.ACTION, true)
            val invalidAction = composer.h(this)
            var secondAction = composer.K()
            if (invalidAction || secondAction === empty) {
                secondAction = z7.c_2(this, 2)
                composer.h0(secondAction)
            }
            val onAction = secondAction as Ia.a_2
            // Both icons are resolved with true as the second argument. The bar gets the
            // navigation icon and its action first, z7.a_2.a in the middle, and the action icon
            // and its callback last.
            components.topBar(navigationIcon, onNavigation, z7.a_2.a, actionIcon, onAction, composer, 4488)
        } else {
            composer.Q()
        }
        // When r() is non-null, its d receives z7.b_2(this, changed, 2), built from the original
        // changed rather than dirty.
        val scope = composer.r()
        if (scope != null) {
            scope.d = z7.b_2(this, changed, 2)
        }
    }

    /**
     * Appends a pair; duplicates are kept and call order is preserved. quaternary must already be
     * an ArrayList.
     */
    fun registerProvider(provider: p3.f_2<*, *>?, type: Class<*>?) {
        val events = quaternary as ArrayList<Any?>
        events.add(Pair(provider, type))
    }

    /**
     * Same as registerProvider, but into secondary.
     */
    fun registerFactory(factory: s3.a_2<*>?, type: Class<*>?) {
        val events = secondary as ArrayList<Any?>
        events.add(Pair(factory, type))
    }

    /** Paragraph 0 starts at offset 0 and every other paragraph where the previous one ends. */
    fun paragraphStart(index: Int): Int = if (index == 0) 0 else ((secondary as ArrayList<*>)[index - 1] as Number).toInt()

    /** A paragraph's start as the caret position (with findLineIndex) reads it: the paragraph ends are in adapter there. */
    fun getOffset(index: Int): Int = if (index == 0) 0 else ((adapter as ArrayList<*>)[index - 1] as Number).toInt()

    /**
     * Returns the paragraph's Bidi, or null when it needs no reordering. Each result, null
     * included, is cached by index, so each paragraph is analysed once. The tertiary list and
     * quaternary array must cover every index passed.
     */
    fun getBidi(index: Int): Bidi? {
        val layout = primary as Layout
        val paragraphEnds = secondary as ArrayList<*>
        val bidiCache = tertiary as ArrayList<Any?>
        val processed = quaternary as BooleanArray
        if (processed[index]) {
            return bidiCache[index] as Bidi?
        }
        // With paragraph ends [5, 12], index 1 covers offsets 5 to 12, a length of 7, and index 0
        // covers 0 to 5.
        val start = if (index == 0) 0 else (paragraphEnds[index - 1] as Number).toInt()
        val end = (paragraphEnds[index] as Number).toInt()
        val length = end - start
        val cached = quinary as CharArray?
        var buffer: CharArray? = if (cached == null || cached.size < length) CharArray(length) else cached
        // The paragraph is copied into the scratch buffer, which is reused when it is at least
        // length long and replaced by a new array otherwise. Only the first length chars are read.
        TextUtils.getChars(layout.text, start, end, buffer, 0)
        var bidi: Bidi?
        if (Bidi.requiresBidi(buffer, 0, length)) {
            // Android reports a right-to-left paragraph as -1 at its first line, and
            // java.text.Bidi takes flag 1 as a right-to-left base direction and 0 as
            // left-to-right.
            val flags = if (layout.getParagraphDirection(layout.getLineForOffset(paragraphStart(index))) == -1) 1 else 0
            bidi = Bidi(buffer, 0, null, 0, length, flags)
            // A single run means the whole paragraph has one direction. null is cached, and
            // getCursorX then falls back to its single-direction path.
            if (bidi.runCount == 1) {
                bidi = null
            }
        } else {
            bidi = null
        }
        bidiCache[index] = bidi
        processed[index] = true
        // A Bidi keeps a reference to the buffer, so it can no longer be reused as scratch space.
        if (bidi != null) {
            // If the Bidi took the cached array, quinary is cleared and the next call allocates.
            // If it took a freshly allocated array, the older cached one stays in quinary.
            val current = quinary as CharArray?
            buffer = if (buffer === current) null else current
        }
        quinary = buffer
        return bidi
    }

    /**
     * Draws components.placeholder with quinary as the kit and d7.c_2(this, 8) as its action,
     * reused under the same h(this)/K() rule as showHeader.
     */
    fun renderEmptyState(changed: Int, composer: r_2) {
        composer.Y(-1947213591)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val components = quinary as ComposeComponents
            val invalid = composer.h(this)
            var action = composer.K()
            if (invalid || action === m_2.a) {
                action = d7.c_2(this, 8)
                composer.h0(action)
            }
            components.placeholder(action as Ia.a_2, composer, 0)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = d7.b_2(this, changed, 8)
        }
    }

    // The outputs list's sections (OutputFileSections) call these with the runtime's Composer.
    fun renderActions(onClickShare: () -> Unit, onClickDelete: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) =
        renderActions(onClickShare, onClickDelete, r_2.of(composer), changed)

    /**
     * Wraps the runtime Composer with r_2.of so callers holding androidx.compose.runtime.Composer
     * reach the r_2 version; renderConfirmDialog's overload below does the same.
     */
    fun renderActionRow(x: Int, composer: androidx.compose.runtime.Composer) = renderActionRow(x, r_2.of(composer))

    fun renderConfirmDialog(x1: Int, composer: androidx.compose.runtime.Composer) = renderConfirmDialog(x1, r_2.of(composer))

    /** The outputs list's row in compiled form, as the list's items (LazyItemRenderer kind 10) draw it: SelectableItem. */
    @Suppress("UNUSED_PARAMETER")
    fun colorSchemeItem(item: Any?, composer: r_2, changed: Int) = composer.compose(0) { SelectableItem(item as SelectableItemModel) }

    /** The outputs list's toolbar (OutputFileSections kind 2): showStatusSection, its back/select-all bar. */
    @Suppress("UNUSED_PARAMETER")
    fun Toolbar(changed: Int, composer: androidx.compose.runtime.Composer) = r_2.of(composer).compose(0) { showStatusSection() }

    /** The outputs list's body (OutputFileSections kind 3): showFormatOptions, the list or its empty state. */
    @Suppress("UNUSED_PARAMETER")
    fun Body(changed: Int, composer: androidx.compose.runtime.Composer) = r_2.of(composer).compose(0) { showFormatOptions() }

    /** The outputs list's header, footer and empty state (OutputFileSections kinds 1, 4, 11): showHeader, renderFooter, renderEmptyState. */
    fun Header(changed: Int, composer: androidx.compose.runtime.Composer) = showHeader(changed, r_2.of(composer))
    fun Footer(changed: Int, composer: androidx.compose.runtime.Composer) = renderFooter(changed, r_2.of(composer))
    fun Placeholder(changed: Int, composer: androidx.compose.runtime.Composer) = renderEmptyState(changed, r_2.of(composer))

    /** The outputs list's content and background sections (OutputFileSections kinds 7 and 10): no caller shows them, so they draw nothing (rule 3). */
    @Suppress("UNUSED_PARAMETER") fun Content(changed: Int, composer: androidx.compose.runtime.Composer) = Unit
    @Suppress("UNUSED_PARAMETER") fun Background(changed: Int, composer: androidx.compose.runtime.Composer) = Unit

    /** The outputs list's state (host) under the name the export's loading jobs (EditorTaskLambda 7, 8) read it by. */
    val state: Any? get() = host

    /** A pick in the outputs list's sort menu (showStatusSection: ButtonItem TOP/MIDDLE/BOTTOM): DispatchLambda kind 26 with its ordinal (selection mode, ascending, descending) on this panel. */
    fun OutputFileState.onItemSelected(item: Any?) =
        app.ui.dispatch.DispatchLambda(26, this@BackgroundPanel, mutableStateOf<Any?>(true)).invoke((item as items.ButtonItem).ordinal)

    /**
     * Draws a full-width 80-unit card with Share and Delete buttons in two columns unless
     * ShareState's hidden value is true. dirty gets 4 or 2 for onClickShare, 32 or 16 for
     * onClickDelete and 256 or 128 for this, so each argument has its own bit pair.
     */
    fun renderActions(
        onClickShare: Ia.a_2,
        onClickDelete: Ia.a_2,
        composer: r_2,
        changed: Int
    ) {
        val menuFactory = quinary as MenuItemFactory
        composer.Y(-1339945833)
        val dirty = changed or (if (composer.h(onClickShare)) 4 else 2) or (if (composer.h(onClickDelete)) 32 else 16) or (if (composer.h(this)) 256 else 128)
        // 0x93 keeps bit 0 and the low bit of each pair. The low values 2, 16 and 128 sum to 146,
        // so the second argument is false only when all three arguments give their low value and
        // changed adds neither those bits nor bit 0.
        if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
            // When hidden is true nothing is drawn; both paths then reach p(false).
            if (!(com.bumptech.glide.c_2.C((primary as ShareState).hidden, composer).value as Boolean)) {
                composer.W(-900059943)
                val sized = androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.c_2.d(r0.o_2.r, 1.0f),
                    UiTokens.dp(80.0f)
                )
                val colors = Theme.colors
                val background = androidx.compose.foundation.a_2.b(sized, colors.cardBackground, o_2.a)
                val spacing = SpacerLevel.SPACER_LEV_4
                val padded = background.then(PaddingModifiers.padding(spacing, spacing))
                val rowPolicy = d0_2.a(F.k.g(UiTokens.spacing(spacing)), r0.c_2.B, composer, 48)
                val keyHash = composer.T.hashCode()
                val locals = composer.l()
                val materialized = r0.a_2.c(composer, padded)
                val factory = i_2.b
                composer.a0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.k0()
                }
                val setPolicy = i_2.e
                f0.b_2.v(setPolicy, composer, rowPolicy)
                val setLocals = i_2.d
                f0.b_2.v(setLocals, composer, locals)
                val setKeyHash = i_2.f
                if (composer.S || composer.K() != keyHash) {
                    s2.a_2.q(keyHash, composer, keyHash, setKeyHash)
                }
                val setModifier = i_2.c
                f0.b_2.v(setModifier, composer, materialized)

                val shareModifier = g0_2.a()
                val columnAlignment = r0.c_2.A
                val sharePolicy = d0_2.a(F.k.a, columnAlignment, composer, 0)
                val shareKeyHash = composer.T.hashCode()
                val shareLocals = composer.l()
                val shareMaterialized = r0.a_2.c(composer, shareModifier)
                composer.a0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.k0()
                }
                f0.b_2.v(setPolicy, composer, sharePolicy)
                f0.b_2.v(setLocals, composer, shareLocals)
                if (composer.S || composer.K() != shareKeyHash) {
                    s2.a_2.q(shareKeyHash, composer, shareKeyHash, setKeyHash)
                }
                f0.b_2.v(setModifier, composer, shareMaterialized)
                val shareComponents = secondary as ComposeComponents
                val shareItem = menuFactory.create(AppIcon.SHARE, "Share", colors.shareTint)
                // The share action is rebuilt when onClickShare's pair in dirty equals 4 or K()
                // returns m_2.a, giving a new L8.e_2(22, …). The delete action uses mask 0x70 and
                // value 32 the same way with kind 23.
                val shareChanged = (dirty and 0xe) == 4
                var shareAction = composer.K()
                val empty = m_2.a
                if (shareChanged || shareAction === empty) {
                    shareAction = L8.e_2(22, onClickShare)
                    composer.h0(shareAction)
                }
                shareComponents.menuButton(shareItem, shareAction as Ia.a_2, composer, 8, 0)
                composer.p(true)

                val deleteModifier = g0_2.a()
                val deletePolicy = d0_2.a(F.k.a, columnAlignment, composer, 0)
                val deleteKeyHash = composer.T.hashCode()
                val deleteLocals = composer.l()
                val deleteMaterialized = r0.a_2.c(composer, deleteModifier)
                composer.a0()
                if (composer.S) {
                    composer.k(factory)
                } else {
                    composer.k0()
                }
                f0.b_2.v(setPolicy, composer, deletePolicy)
                f0.b_2.v(setLocals, composer, deleteLocals)
                if (composer.S || composer.K() != deleteKeyHash) {
                    s2.a_2.q(deleteKeyHash, composer, deleteKeyHash, setKeyHash)
                }
                f0.b_2.v(setModifier, composer, deleteMaterialized)
                val deleteComponents = secondary as ComposeComponents
                val deleteItem = menuFactory.create(AppIcon.DELETE, "Delete", colors.deleteTint)
                val deleteChanged = (dirty and 0x70) == 32
                var deleteAction = composer.K()
                if (deleteChanged || deleteAction === empty) {
                    deleteAction = L8.e_2(23, onClickDelete)
                    composer.h0(deleteAction)
                }
                deleteComponents.menuButton(deleteItem, deleteAction as Ia.a_2, composer, 8, 0)
                composer.p(true)
                composer.p(true)
            } else {
                composer.W(-908621461)
            }
            composer.p(false)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = B.J_2(this, onClickShare, onClickDelete, changed, 26)
        }
    }

    /**
     * Builds k3.i_2 from the five slots: primary must be a Context, secondary a v3.c_2 and quinary
     * an A3.k, and a null quinary throws NullPointerException. A null tertiary or quaternary is
     * replaced by a default built here. The second and third arguments are built anew on every
     * call.
     */
    fun build(): k3.i_2 {
        return k3.i_2(
            primary as Context,
            secondary as v3.c_2,
            tertiary as ua.o_2<*>? ?: pc.m_2.J(k3.d_2(this, 0)),
            pc.m_2.J(k3.d_2(this, 1)),
            pc.m_2.J(k3.e_2(0)),
            quaternary as k3.b_2? ?: k3.b_2(va.u_2.r, va.u_2.r, va.u_2.r, va.u_2.r, va.u_2.r),
            quinary as A3.k
        )
    }

    /**
     * Built from tertiary on the first call and stored in quinary. Later calls return the stored
     * object, so a later change to tertiary has no effect while quinary holds it.
     */
    fun getSerializer(): xc.c_2 {
        var cached = quinary as xc.c_2?
        if (cached == null) {
            cached = qb.c_2.i(tertiary as xc.k)
            quinary = cached
        }
        return cached
    }

    /**
     * Returns true at the first element whose a.a() is true, and false for an empty list or when
     * none is. Every element must be a b1.s_2.
     */
    override fun a(): Boolean {
        val paragraphs = quinary as ArrayList<*>
        val size = paragraphs.size
        for (i in 0 until size) {
            if ((paragraphs[i] as b1.s_2).a.a()) {
                return true
            }
        }
        return false
    }

    /**
     * Full-width card with the "Change Log" title, a small spacer, then renderPromo, which draws
     * the release entry or, through renderFallback, nothing.
     */
    fun renderChangeLog(changed: Int, composer: r_2) {
        composer.Y(662936536)
        val dirty = changed or (if (composer.h(this)) 4 else 2)
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val base = r0.o_2.r
            val modifier = androidx.compose.foundation.layout.a_2.o(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.d(base, 1.0f),
                    UiTokens.colors.cardBackground,
                    o_2.a
                ),
                0.0f,
                UiTokens.spacing(SpacerLevel.SPACER_LEV_5),
                1
            )
            val rowPolicy = v_2.a(F.k.e, r0.c_2.D, composer, 54)
            val keyHash = composer.T.hashCode()
            val locals = composer.l()
            val materialized = r0.a_2.c(composer, modifier)
            val factory = i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            f0.b_2.v(i_2.e, composer, rowPolicy)
            f0.b_2.v(i_2.d, composer, locals)
            val setKeyHash = i_2.f
            if (composer.S || composer.K() != keyHash) {
                s2.a_2.q(keyHash, composer, keyHash, setKeyHash)
            }
            f0.b_2.v(i_2.c, composer, materialized)
            (secondary as ComposeComponents).label(
                TextAttributeModel("Change Log", TextStyles.title, UiTokens.colors.titleText, null, null, null, 504),
                false,
                null,
                composer,
                8,
                6
            )
            F.e_2.b(composer, androidx.compose.foundation.layout.c_2.e(base, UiTokens.spacing(SpacerLevel.SPACER_LEV_1)))
            renderPromo(dirty and 0xe, composer)
            composer.p(true)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = w9.c_2(this, changed, 1)
        }
    }

    /**
     * tertiary must hold a ua.h_2 whose value is a Number; an Int 3 comes back as 3.0f.
     */
    override fun b(): Float {
        return ((tertiary as ua.h_2<*>).value as Number).toFloat()
    }

    /**
     * Draws a bullet character followed by text in body style. dirty adds 4 or 2 from f(text) and
     * 32 or 16 from h(this), and (dirty and 0x13) != 18 is false only when both give their low
     * value and bit 0 is clear.
     */
    fun renderBullet(text: String, composer: r_2, changed: Int) {
        composer.Y(1115553703)
        val dirty = changed or (if (composer.f(text)) 4 else 2) or (if (composer.h(this)) 32 else 16)
        if (composer.N(dirty and 1, (dirty and 0x13) != 18)) {
            val columnPolicy = d0_2.a(F.k.g(UiTokens.spacing(SpacerLevel.SPACER_LEV_2)), r0.c_2.A, composer, 0)
            val keyHash = composer.T.hashCode()
            val locals = composer.l()
            val materialized = r0.a_2.c(composer, r0.o_2.r)
            val factory = i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            f0.b_2.v(i_2.e, composer, columnPolicy)
            f0.b_2.v(i_2.d, composer, locals)
            val setKeyHash = i_2.f
            if (composer.S || composer.K() != keyHash) {
                s2.a_2.q(keyHash, composer, keyHash, setKeyHash)
            }
            f0.b_2.v(i_2.c, composer, materialized)
            val style = TextStyles.body
            (secondary as ComposeComponents).label(
                TextAttributeModel("\u2022", style, UiTokens.colors.bodyText, null, null, r0.c_2.u, 248),
                false,
                null,
                composer,
                8,
                6
            )
            c0.P0_2.a(text, null, UiTokens.colors.bodyText, 0L, null, 0L, m1.k(5), 0L, 0, false, 0, 0, style, composer, dirty and 0xe, 0, 65018)
            composer.p(true)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = share.f_2(this, changed, 9, text)
        }
    }

    /**
     * Same as b(), but reading quaternary.
     */
    override fun c(): Float {
        return ((quaternary as ua.h_2<*>).value as Number).toFloat()
    }

    /**
     * Reads the stored "Json_Version" string from shared preferences on every run and decodes it
     * as a list of VersionInfo. A missing string gives an empty list. A malformed one makes
     * decodeFromString throw a SerializationException out of this function.
     */
    fun renderPromo(changed: Int, composer: r_2) {
        composer.Y(762602100)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val dismissed = com.bumptech.glide.c_2.C(quaternary as O3.a_2, composer)
            val preferences = AppPreferences.sharedPreferences
            val json = preferences.getString("Json_Version", null)
            var decoded: List<*>? = null
            if (json != null) {
                decoded = JsonProvider.json().decodeFromString(tc.d_2(VersionInfo.serializer(), 0), json) as List<*>?
            }
            val versions: List<*> = decoded ?: va.u_2.r
            // The release card shows only when the list has entries and quaternary's dismissed
            // flag is false; otherwise renderFallback runs and draws nothing.
            if (!versions.isEmpty() && !(dismissed.value as Boolean)) {
                // The first entry's version is handed to quinary during composition, on every run
                // of this branch.
                composer.W(-1697560977)
                (quinary as O3.a_2).c((versions[0] as VersionInfo).version)
                val modifier = androidx.compose.foundation.layout.c_2.e(
                    androidx.compose.foundation.layout.c_2.d(r0.o_2.r, 1.0f),
                    UiTokens.dp(90.0f)
                )
                val alignment = r0.c_2.D
                // The card content is rebuilt when h(versions) or h(this) is true or K() returns
                // m_2.a, so a newly decoded list gives new content.
                val invalid = composer.h(versions) or composer.h(this)
                var content = composer.K()
                if (invalid || content === m_2.a) {
                    content = org.draranor.cross_promo.helpers.a_2(11, versions, this)
                    composer.h0(content)
                }
                Fc.d_2.a(modifier, null, null, null, alignment, null, false, null, content as Ia.k, composer, 196608, 478)
                composer.p(false)
            } else {
                composer.W(-1697614390)
                renderFallback(dirty and 0xe, composer)
                composer.p(false)
            }
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = w9.c_2(this, changed, 3)
        }
    }

    /**
     * secondary.visitEnd() (the nested visitor's own end) runs before the new entry is stored. HashMap.put replaces any entry already
     * held under the same key.
     */
    fun d() {
        (secondary as CompositeScreen).visitEnd()
        val section = tertiary as CompositeScreen
        val key = quaternary as xb.f_2
        val entry = Cb.a_2(va.n_2.g0(quinary as ArrayList<*>) as Za.b_2)
        (section.arguments as HashMap<Any?, Any?>).put(key, entry)
    }

    /** The update prompt when no newer release is stored or it was dismissed: nothing is drawn. */
    @Suppress("UNUSED_PARAMETER")
    fun renderFallback(changed: Int, composer: r_2) = Unit

    /**
     * The pieces the panel's screens call in compiled form and hold nowhere (the export screen's options, the dialog's
     * spaced row, the fades' observers): no caller shows their
     * bodies, so each draws nothing (rule 3, the plainest form). The screens' effect: the audio editor's (kind 4) follows its
     * flows (scopeTaskEffect: DispatchLambda kind 5's AudioEditorCoroutines); no caller shows the export screen's.
     */
    @Suppress("UNUSED_PARAMETER") fun renderEffect(changed: Int, composer: r_2) = composer.compose(0) { if (kind == 4) scopeTaskEffect() }
    @Suppress("UNUSED_PARAMETER") fun renderOptions(changed: Int, composer: r_2) = Unit
    @Suppress("UNUSED_PARAMETER") fun renderSpacedRow(changed: Int, composer: r_2) = Unit
    @Suppress("UNUSED_PARAMETER") fun observeFlow(changed: Int, composer: r_2) = Unit
    @Suppress("UNUSED_PARAMETER") fun observeEvents(changed: Int, composer: r_2) = Unit
    /** The audio editor's extract (AUDIO_EXTRACT): its video picker (renderVideoPicker). */
    fun composeVideo(changed: Int, composer: r_2) = renderVideoPicker(changed, composer)

    /** The audio editor's sounds (AUDIO_SOUND): the sound picker sheet; a tapped category opens, closing it goes back to the audio menu. */
    @Suppress("UNUSED_PARAMETER")
    fun composeFeatures(changed: Int, composer: r_2) = composer.compose(0) {
        // The sheet's category callback refers to the sheet itself, so the local is declared
        // lateinit and assigned before the callback can run. remember keyed on this keeps one
        // sheet per instance across recompositions.
        val sheet = remember(this) {
            lateinit var sheet: app.audio.picker.SoundSelectionSheet
            sheet = app.audio.picker.SoundSelectionSheet(host as EditorViewModel, { sheet.stateHolder.selectCategory(it) }, { PanelAction(this, 1)() })
            sheet
        }
        sheet.observeLifecycleEvents()
    }
    /** The audio editor's voice-over (AUDIO_RECORD): its recorder (renderAudioRecorder). */
    fun renderProcessControls(changed: Int, composer: r_2) = renderAudioRecorder(changed, composer)

    /** The outputs list's rows over its area (showFormatOptions): the lazy list OutputFileEffects kind 1 fills with SelectableItem rows. */
    @Composable
    fun showFormatList() = androidx.compose.foundation.lazy.LazyColumn { app.output.OutputFileEffects(this@BackgroundPanel, 1).invoke(this) }

    /**
     * Full-size scaffold on the screen background colour. Three slot contents come from
     * share.c_2(this, 12), share.c_2(this, 0) and A7.k(this, 17), each passed through n0.c_2.e
     * with its own key.
     */
    fun renderScaffold(changed: Int, composer: r_2) {
        composer.Y(-1836693250)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            y0_2.a(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.c(r0.o_2.r, 1.0f),
                    Theme.colors.screenBackground,
                    o_2.a
                ),
                null,
                n0.c_2.e(1206627139, share.c_2(this, 12), composer),
                n0.c_2.e(1388360388, share.c_2(this, 0), composer),
                null, null, 0, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L,
                n0.c_2.e(1626376892, A7.k(this, 17), composer),
                composer,
                3456
            )
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = share.c_2(this, changed, 1)
        }
    }

    /**
     * Pushes the screen state's selection into primary's EditorViewModel on every run of the body,
     * before the item section is drawn. The leading and trailing callbacks are screen.a_2 kinds 3
     * and 4.
     */
    fun renderScreen(changed: Int, composer: r_2) {
        val state = quinary as ScreenState
        composer.Y(-1949293501)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            (primary as EditorViewModel).update(state.selection)
            val items = state.items()
            val invalid = composer.h(this)
            var leading = composer.K()
            val empty = m_2.a
            if (invalid || leading === empty) {
                leading = screen.a_2(this, 3)
                composer.h0(leading)
            }
            val leadingAction = leading as Ia.a_2
            val invalidTrailing = composer.h(this)
            var trailing = composer.K()
            if (invalidTrailing || trailing === empty) {
                trailing = screen.a_2(this, 4)
                composer.h0(trailing)
            }
            val trailingAction = trailing as Ia.a_2
            ItemsSection(items, leadingAction, trailingAction).render(0, composer)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = screen.b_2(this, changed, 2)
        }
    }

    /**
     * Shows a dialog whose content gets animation and onClick. The dismiss object A2.h_2(12) is
     * rebuilt only when K() returns m_2.a. animation adds no bits to dirty; 32/16 belong to
     * onClick and 256/128 to this instance.
     */
    fun renderDialog(
        animation: Boolean,
        onClick: Ia.a_2,
        composer: r_2,
        changed: Int
    ) {
        composer.Y(-1421804850)
        val dirty = (if (composer.h(onClick)) 32 else 16) or changed or (if (composer.h(this)) 256 else 128)
        if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
            var onDismissRequest = composer.K()
            if (onDismissRequest === m_2.a) {
                onDismissRequest = A2.h_2(12)
                composer.h0(onDismissRequest)
            }
            q0.d_2.a(
                onDismissRequest as Ia.a_2,
                null,
                n0.c_2.e(-1673938857, w9.b_2(this, animation, onClick), composer),
                composer,
                390,
                2
            )
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = w9.b_2(this, animation, onClick, changed, 2)
        }
    }

    /**
     * Same shape as renderEmptyState, but with secondary as the kit and screen.a_2(this, 7) as the
     * action. The audio editor draws it for screen ordinal 27.
     */
    fun renderFooter(changed: Int, composer: r_2) {
        composer.Y(267091669)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val components = secondary as ComposeComponents
            val invalid = composer.h(this)
            var action = composer.K()
            if (invalid || action === m_2.a) {
                action = screen.a_2(this, 7)
                composer.h0(action)
            }
            components.placeholder(action as Ia.a_2, composer, 0)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = screen.b_2(this, changed, 9)
        }
    }
    /**
     * [kind] selects which content [renderContent] draws.
     *
     * Members used here and declared elsewhere in the class:
     *   fun showPromo(flags: Int, composer: r_2)
     *   fun showHeader(flags: Int, composer: r_2)
     *   fun getBidi(index: Int): Bidi?
     *   fun onFeatureViewOpened(type: LoadState)
     *   fun renderFooter(flags: Int, composer: r_2)
     *   fun content(flags: Int, composer: r_2)
     *   fun getOffset(index: Int): Int
     *   fun findWordBoundary(index: Int, other: Int): Int
     *   fun composeAudioPlayer(flags: Int, composer: r_2)
     *   fun composeVideo(flags: Int, composer: r_2)
     *   fun composeFeatures(flags: Int, composer: r_2)
     *   fun renderProcessControls(flags: Int, composer: r_2)
     *   fun renderEffect(flags: Int, composer: r_2)
     *   fun renderBackgroundSection(flags: Int, composer: r_2)
     *   fun renderFrameBackgroundSection(flags: Int, composer: r_2)
     *   fun renderPatternSection(flags: Int, composer: r_2)
     *   fun renderImageSection(flags: Int, composer: r_2)
     *   fun renderBlurSection(flags: Int, composer: r_2)
     */



    lateinit var controlsHost: Any

    /**
     * lateinit like controlsHost, so reading either before it is assigned throws
     * UninitializedPropertyAccessException. Methods read axisHelper as StyleFactory,
     * StateFlow<String>, IconFactory, AudioEditorState or a provider, and buildConfig2 stores the
     * picker screen in it.
     */
    lateinit var axisHelper: Any

    /**
     * Asks to confirm the pending items with an alert icon, a question built from the count, a
     * body from OutputFileContent kind 8, and two buttons. host must be an OutputFileState,
     * axisHelper a StyleFactory and adapter a ComposeComponents.
     */
    fun renderConfirmDialog(x1: Int, composer: r_2) {

        val styleFactory = axisHelper as StyleFactory

        val fileState = host as OutputFileState

        composer.Y(268800072)

        val x = x1 or

            if (composer.h(this)) 0x4 else 0x2

        // Infix `and` binds tighter than `!=`, so this reads (x and 3) != 2, the same test as in
        // the other render methods.
        if (composer.N(x and 0x1, x and 0x3 != 0x2)) {

            val visible = com.bumptech.glide.c_2.C(fileState.confirmDialogVisible, composer)

            val components = adapter as ComposeComponents

            val iconName = AppStrings.alertIcon

            val size = fileState.pendingItems.size

            val strings = AppDefaults.strings

            // For 3 pending items the title is confirmLabel, " 3 ", itemsPlural and "?". A count
            // of 1 uses itemSingular, and so does 0, because only counts above 1 take the plural.
            val text = strings.confirmLabel + " " + size + " " +

                (if (size > 1) strings.itemsPlural else strings.itemSingular) + "?"

            val colors = ColorSets.current

            val iconColor = colors.accent

            val icon = IconAttributeModel(iconName, size = IconSize.lg, color = iconColor)

            val style = TextStyles.body

            val textColor = colors.accent

            val title = TextAttributeModel(text, style, textColor)

            val dialogContent = DialogContent(icon, title)

            val body = n0.c_2.e(-1145956398, OutputFileContent(this, 8), composer)

            val dirtySelf = x and 0xe

            // dirtySelf equals 4 when this instance's pair in x carries 4. Either that or h(this)
            // rebuilds the dismiss and confirm actions, OutputFileActions kinds 6 and 7.
            val dismissInvalid = dirtySelf == 4 || composer.h(this)

            var dismiss = composer.K()

            val empty = m_2.a

            if (dismissInvalid || dismiss === empty) {

                dismiss = OutputFileActions(this, 6)

                composer.h0(dismiss)

            }

            val dismissAction = dismiss as Ia.a_2

            val confirmInvalid = dirtySelf == 4 || composer.h(this)

            var confirm = composer.K()

            if (confirmInvalid || confirm === empty) {

                confirm = OutputFileActions(this, 7)

                composer.h0(confirm)

            }

            val confirmAction = confirm as Ia.a_2

            val dismissLabel = AppDefaults.strings.dismissLabel

            val dismissStyle = styleFactory.buttonStyle(

                dismissLabel,

                colors.text,

                colors.buttonBackground,

                colors.buttonBorder

            )

            val confirmLabel = AppDefaults.strings.confirmLabel

            // The dismiss button uses the text, button background and border colours. The confirm
            // button uses its own colours with y0.s_2.k as the last style argument. Visibility
            // comes from the collected confirmDialogVisible value.
            components.confirmDialog(

                dialogContent,

                body,

                dismissAction,

                confirmAction,

                dismissStyle,

                styleFactory.buttonStyle(confirmLabel, colors.confirmText, colors.confirmBackground, y0.s_2.k),

                visible.value as Boolean,

                composer,

                294968,

                0

            )

        } else {

            composer.Q()

        }

        val updateQv7 = composer.r()

        if (updateQv7 != null) {

            // OutputFileContent kind 9 is built from the original x1, not the combined x.
            updateQv7.d = OutputFileContent(

                this,

                x1,

                9

            )

        }

    }

    /**
     * A box of height AppDefaults.scale(106) wrapping showHeader, which receives this instance's
     * pair (x and 0xe).
     */
    fun renderHeader(

        x1: Int,

        composer: r_2

    ) {

        composer.Y(1036158957)



        val x = x1 or

            if (composer.h(this)) 0x4 else 0x2



        if (composer.N(x and 0x1, x and 0x3 != 0x2)) {

            val height = AppDefaults.scale(106.0f)

            val modifier = androidx.compose.foundation.layout.a_2.o(

                androidx.compose.foundation.layout.c_2.e(r0.o_2.r, height),

                0.0f,

                AppDefaults.scale(12.0f),

                1

            )

            val measurePolicy = q.d(r0.c_2.r, false)

            val keyHash = java.lang.Long.hashCode(composer.T)

            val localMap = composer.l()

            val materialized = r0.a_2.c(composer, modifier)

            val constructor = i_2.b

            composer.a0()

            if (composer.S) {

                composer.k(constructor)

            } else {

                composer.k0()

            }

            f0.b_2.v(i_2.e, composer, measurePolicy)

            f0.b_2.v(i_2.d, composer, localMap)

            val setKeyHash = i_2.f

            if (composer.S || composer.K() != keyHash) {

                s2.a_2.q(keyHash, composer, keyHash, setKeyHash)

            }

            f0.b_2.v(i_2.c, composer, materialized)

            showHeader(x and 0xe, composer)

            composer.p(true)

        } else {

            composer.Q()

        }



        val updateQv7 = composer.r()

        if (updateQv7 != null) {

            updateQv7.d = PanelContent(

                this,

                x1,

                3

            )

        }

    }

    /**
     * Shows the result of the last delete. Nothing is drawn while deleteResult is NONE. SUCCESS
     * shows the success icon colour, message and background, and any other result the failure set.
     * Dismissing runs OutputFileActions(this, 0).
     */
    fun renderActionRow(

        x: Int,

        composer: r_2

    ) {

        composer.Y(1827492340)

        val z = x or

            if (composer.h(this)) 0x4 else 0x2



        if (composer.N(z and 0x1, z and 0x3 != 0x2)) {

            val result = com.bumptech.glide.c_2.C(

                (this.host as OutputFileState).deleteResult,

                composer

            )

            // Nothing to show until an operation has finished.

            if (result.value as OperationResult == OperationResult.NONE) {

                // The NONE path sets its own object on d (OutputFileContent kind 5) and returns
                // before the dialog code, so it differs from the normal path's kind 6.
                val updateQv7 = composer.r()

                if (updateQv7 != null) {

                    updateQv7.d = OutputFileContent(this, x, 5)

                }

                return

            }

            val components = adapter as ComposeComponents

            val styleFactory = axisHelper as StyleFactory

            val saved = result.value as OperationResult == OperationResult.SUCCESS

            val icon = styleFactory.components.icon(

                AppStrings.alertIcon,

                if (saved) ColorSets.current.success else ColorSets.current.error,

                IconSize.lg

            )

            val uiComponents = styleFactory.components

            val message = if (saved) AppDefaults.strings.successMessage else AppDefaults.strings.failureMessage

            val style = TextStyles.body

            val colors = ColorSets.current

            val textColor = colors.text

            val textAttr = uiComponents.text(message, style, textColor)

            val spacer = SpacerLevel.SPACER_LEV_4

            val padding = Paddings.padding(spacer, spacer)

            val background = if (saved) colors.successBackground else colors.errorBackground

            val radius = 12f

            // The same 12-unit radius shapes both the background and the clip.
            val shape = L.f_2.a(radius)

            val modifier = qb.r_2.f(

                androidx.compose.foundation.a_2.b(r0.o_2.r, background, shape),

                L.f_2.a(radius)

            )

            val dialogContent = DialogContent(icon, textAttr, modifier, padding)

            val invalid = (z and 0xe) == 4 || composer.h(this)

            var dismiss = composer.K()

            if (invalid || dismiss === m_2.a) {

                dismiss = OutputFileActions(this, 0)

                composer.h0(dismiss)

            }

            components.messageDialog(dialogContent, dismiss as Ia.a_2, composer, 8)

        } else {

            composer.Q()

        }



        val updateQv7 = composer.r()

        if (updateQv7 != null) {

            updateQv7.d = OutputFileContent(this, x, 6)

        }

    }



    /**
     * Calls get() on five providers in a fixed order: host, adapter, controlsHost, binding, then
     * axisHelper. This happens on every call, and the results go to I4.b_2. Whether the parts are
     * new or shared each time depends on the providers.
     */
    override fun get(): Any {

        val executor = (host as ta.a_2<*>).get() as Executor

        val registry = (adapter as ta.a_2<*>).get() as E4.d_2

        val scheduler = (controlsHost as L9.c_2).get() as L9.c_2

        val store = (binding as ta.a_2<*>).get() as K4.d_2

        val guard = (axisHelper as ta.a_2<*>).get() as L4.c_2

        return I4.b_2(executor, registry, scheduler, store, guard)

    }



    /** renderContent with the runtime's Composer, as the background rows' content (BackgroundRowContent kind 0) calls it. */
    fun renderContent(x2: Int, composer: androidx.compose.runtime.Composer) = renderContent(x2, r_2.of(composer))

    /**
     * Picks the layout by kind. Kind 4 is the audio editor: state content, then renderEffect. Kind
     * 8 is the background editor. Any other kind draws the promo row and header in a column,
     * followed by controlsHost's action button.
     */
    fun renderContent(x2: Int, composer: r_2) {

        // kind selects which content this instance draws.

        when (kind) {

            4 -> {

                composer.Y(802412191)



                val x5 = x2 or

                    if (composer.h(this)) 0x4 else 0x2



                if (composer.N(x5 and 0x1, x5 and 0x3 != 0x2)) {

                    val dirtySelf = x5 and 0xe

                    renderStateContent(dirtySelf, composer)

                    renderEffect(dirtySelf, composer)

                } else {

                    composer.Q()

                }



                val updateQv7 = composer.r()

                if (updateQv7 != null) {

                    updateQv7.d = AudioEditorAction(

                        this,

                        x2,

                        6

                    )

                }

            }

            8 -> {

                val backgroundVM = adapter as BackgroundViewModel

                val editorVM = host as EditorViewModel



                composer.Y(-1184761857)



                val x3 = x2 or

                    if (composer.h(this)) 0x4 else 0x2



                if (composer.N(x3 and 0x1, x3 and 0x3 != 0x2)) {

                    val viewState = com.bumptech.glide.c_2.C(backgroundVM.screen, composer)



                    // The flag is cleared before refresh runs. Both, together with the setting
                    // calls below, happen every time this branch's body runs, not once per screen
                    // visit.
                    backgroundVM.needsRefresh = false

                    backgroundVM.refresh()



                    // The current background is applied, then the editor is activated, then
                    // MediaConstants.defaultBackground is applied in the same pass.
                    editorVM.applySetting(backgroundVM.currentBackground)

                    editorVM.setActive(true)

                    editorVM.applySetting(MediaConstants.defaultBackground)

                    val value = viewState.value as LoadState

                    val intermediate = LoadState.INTERMEDIATE_BACKGROUND

                    // True only for INTERMEDIATE_BACKGROUND; every other state passes false.
                    editorVM.setIntermediateBackground(value == intermediate)



                    val activeMode = (viewState.value as LoadState).ordinal

                    // Dispatches on LoadState's ordinal rather than its constants: 4 colour, 5
                    // pattern, 6 image, 7 blur. Reordering or inserting LoadState entries changes
                    // which section is shown. For example, ordinal 5 logs BgPATTERN and draws the
                    // pattern section.
                    when (activeMode) {

                        4 -> {

                            composer.W(801475440)



                            onFeatureViewOpened(LoadState.BgCOLOR)

                            renderBackgroundSection(x3 and 0xe, composer)



                            composer.p(false)

                        }

                        5 -> {

                            composer.W(801638252)



                            onFeatureViewOpened(LoadState.BgPATTERN)

                            renderPatternSection(x3 and 0xe, composer)



                            composer.p(false)

                        }

                        6 -> {

                            composer.W(801802800)



                            onFeatureViewOpened(LoadState.BgIMAGE)

                            renderImageSection(x3 and 0xe, composer)



                            composer.p(false)

                        }

                        7 -> {

                            composer.W(801316658)



                            onFeatureViewOpened(LoadState.BgBLUR)

                            renderBlurSection(x3 and 0xe, composer)



                            composer.p(false)

                        }

                        else -> {

                            // Any other ordinal, INTERMEDIATE_BACKGROUND included, logs the
                            // intermediate state and draws the frame background row.
                            composer.W(801939510)



                            onFeatureViewOpened(intermediate)

                            renderFrameBackgroundSection(x3 and 0xe, composer)



                            composer.p(false)

                        }

                    }

                } else {

                    composer.Q()

                }



                val updateQv7 = composer.r()

                if (updateQv7 != null) {

                    updateQv7.d = BackgroundLambda(

                        this,

                        x2,

                        7

                    )

                }

            }

            else -> {

                composer.Y(-112947286)



                val x4 = x2 or

                    if (composer.h(this)) 0x4 else 0x2



                if (composer.N(x4 and 0x1, x4 and 0x3 != 0x2)) {

                    // The column takes adapter's screenModifier, so adapter must be a UiComponents
                    // for this kind.
                    val modifier = (adapter as UiComponents).screenModifier()

                    val measurePolicy = v_2.a(F.k.c, r0.c_2.D, composer, 0)

                    val keyHash = java.lang.Long.hashCode(composer.T)

                    val localMap = composer.l()

                    val materialized = r0.a_2.c(composer, modifier)

                    val constructor = i_2.b

                    composer.a0()

                    if (composer.S) {

                        composer.k(constructor)

                    } else {

                        composer.k0()

                    }

                    f0.b_2.v(i_2.e, composer, measurePolicy)

                    f0.b_2.v(i_2.d, composer, localMap)

                    val setKeyHash = i_2.f

                    if (composer.S || composer.K() != keyHash) {

                        s2.a_2.q(keyHash, composer, keyHash, setKeyHash)

                    }

                    f0.b_2.v(i_2.c, composer, materialized)

                    val dirtySelf = x4 and 0xe

                    // Both calls receive only this instance's pair (x4 and 0xe).
                    showPromo(dirtySelf, composer)

                    renderHeader(dirtySelf, composer)

                    composer.p(true)



                    // controlsHost must be a ComposeComponents for this kind. Its button gets
                    // PanelActions(this, 0), rebuilt only when h(this) is true or on first use.
                    val sheetService = controlsHost as ComposeComponents

                    val invalid = composer.h(this)

                    var onAction = composer.K()

                    if (invalid || onAction === m_2.a) {

                        onAction = PanelActions(this, 0)

                        composer.h0(onAction)

                    }

                    sheetService.actionButton(

                        onAction as Ia.a_2,

                        composer,

                        0

                    )

                } else {

                    composer.Q()

                }



                val updateQv7 = composer.r()

                if (updateQv7 != null) {

                    updateQv7.d = PanelContent(

                        this,

                        x2,

                        1

                    )

                }

            }

        }

    }

    /**
     * Returns the x position for offset y, clamped to its line's end. isStart picks
     * getPrimaryHorizontal and otherwise getSecondaryHorizontal is used. host must be the Layout.
     */
    fun getHorizontalOffset(y: Int, isStart: Boolean): Float {

        val s = this.host as Layout

        var y2 = y

        val lineEnd = s.getLineEnd(s.getLineForOffset(y2))

        // Offsets past the text land on the last line: with text length 20, offset 25 finds line
        // end 20 and is clamped to it.
        if (y2 > lineEnd) {

            y2 = lineEnd

        }

        return if (isStart) {

            s.getPrimaryHorizontal(y2)

        } else {

            s.getSecondaryHorizontal(y2)

        }

    }

    /**
     * Chooses the audio editor's screen by the ordinal of AudioEditorState.screen: 8 audio player,
     * 29 video picker, 25 sound sheet, 26 recorder, 27 footer, and content() for every other
     * value. As in renderContent, these numbers follow LoadState's entry order.
     */
    fun renderStateContent(

        x1: Int,

        composer: r_2

    ) {

        composer.Y(1555424463)

        val z = x1 or

            if (composer.h(this)) 0x4 else 0x2

        if (composer.N(z and 0x1, z and 0x3 != 0x2)) {

            val ordinal = (com.bumptech.glide.c_2.C((axisHelper as AudioEditorState).screen, composer).value as LoadState).ordinal

            when (ordinal) {

                8 -> {

                    composer.W(-751570016)

                    composeAudioPlayer(z and 0xe, composer)

                    composer.p(false)

                }



                29 -> {

                    composer.W(-751360580)

                    composeVideo(z and 0xe, composer)

                    composer.p(false)

                }



                25 -> {

                    composer.W(-751767362)

                    composeFeatures(z and 0xe, composer)

                    composer.p(false)

                }



                26 -> {

                    composer.W(-751466724)

                    renderProcessControls(z and 0xe, composer)

                    composer.p(false)

                }



                27 -> {

                    composer.W(-751663326)

                    renderFooter(z and 0xe, composer)

                    composer.p(false)

                }



                else -> {

                    composer.W(-751284258)

                    content(z and 0xe, composer)

                    composer.p(false)

                }

            }

        } else {

            composer.Q()

        }



        val updateQv7 = composer.r()

        if (updateQv7 != null) {

            updateQv7.d = AudioEditorAction(

                this,

                x1,

                10

            )

        }

    }



    /**
     * Horizontal caret position; at line starts and ends it resolves which side of a bidi run the caret belongs to.
     */
    fun getCursorX(

        first: Int,

        last: Boolean,

        second: Boolean

    ): Float {

        // The layout comes from host, while getBidi reads primary, findWordBoundary reads
        // textLayout and the paragraph ends come from adapter. All of them must describe the same
        // text for the positions to agree.
        val hasError = this.host as Layout

        // Without the second flag, line-boundary handling is skipped and the plain primary or
        // secondary offset is returned.
        if (!second) {

            return getHorizontalOffset(first, last)

        }

        val h_segment = c1.h_2.d(hasError, first, second)

        val h_left = hasError.getLineStart(h_segment)

        val wordEnd = hasError.getLineEnd(h_segment)

        // A caret strictly inside a line needs no bidi choice.
        if (first != h_left && first != wordEnd) {

            return getHorizontalOffset(first, last)

        }

        // At offset 0 or at the text's end the method also falls through to the plain offset at
        // the bottom.
        if (first != 0 && first != hasError.text.length) {

            // Takes the paragraph index from findLineIndex; the direction is true when that
            // paragraph is right-to-left.
            val h_start = findLineIndex(first, second)

            var h_direction = hasError.getParagraphDirection(hasError.getLineForOffset(getOffset(h_start))) == -1

            // The line end with trailing whitespace removed, so a line ending in spaces is
            // measured to its last visible character.
            val viewheight = findWordBoundary(wordEnd, h_left)

            val paragraphStart = getOffset(h_start)

            // Line bounds relative to the paragraph, as createLineBidi needs them: a paragraph
            // starting at 10 and a line spanning 14..22 give 4 and 12.
            val localLance = h_left - paragraphStart

            val offsetEnd = viewheight - paragraphStart

            val bidi = getBidi(h_start)

            // A null paragraph Bidi, or a line that is a single run, goes to the single-direction
            // code further down.
            val lineBidi = bidi?.createLineBidi(localLance, offsetEnd)

            if (lineBidi != null && lineBidi.runCount != 1) {

                val runCount = lineBidi.runCount

                // Each run is turned back into absolute offsets by adding the line start, and an
                // odd embedding level marks it right-to-left.
                val runs = Array(runCount) { i ->

                    c1.d_2(

                        lineBidi.getRunStart(i) + h_left,

                        lineBidi.getRunLimit(i) + h_left,

                        lineBidi.getRunLevel(i) % 2 == 1

                    )

                }

                val levelCount = lineBidi.runCount

                val levels = ByteArray(levelCount)

                for (i in 0 until levelCount) {

                    levels[i] = lineBidi.getRunLevel(i).toByte()

                }

                // java.text.Bidi.reorderVisually puts the run objects into left-to-right visual
                // order by their levels, so neighbouring indices are neighbours on screen.
                Bidi.reorderVisually(levels, 0, runs, 0, runCount)

                // Caret at the line start. Take runs in visual order A (0..4, LTR) and B (4..8,
                // RTL), an LTR paragraph, last false and first 0. Index 0 is found, and A's flag
                // false equals the direction false, so the direction flips to true; at index 0
                // that returns getLineLeft.
                if (first == h_left) {

                    var index = 0

                    while (true) {

                        if (index >= runCount) {

                            index = -1

                            break

                        }

                        if (runs[index].a == first) {

                            break

                        }

                        index++

                    }

                    val run = runs[index]

                    // The direction flips when last is set or when it equals the run's
                    // right-to-left flag. Index 0 going left, or the last index going right,
                    // returns the line edge; otherwise the result is the start of the previous or
                    // next visual run.
                    if (last || h_direction == run.c) {

                        h_direction = !h_direction

                    }

                    if (index == 0 && h_direction) {

                        return hasError.getLineLeft(h_segment)

                    }

                    if (index == runCount - 1 && !h_direction) {

                        return hasError.getLineRight(h_segment)

                    }

                    if (h_direction) {

                        return hasError.getPrimaryHorizontal(runs[index - 1].a)

                    }

                    return hasError.getPrimaryHorizontal(runs[index + 1].a)

                }

                // Caret at the line end. A position past the trimmed end is pulled back, and the
                // run whose end matches is found. With the same runs and first 8, index 1 is found
                // and B's flag true differs from false, so the direction flips to true. The result
                // is getPrimaryHorizontal(4), the end of A.
                var position = first

                if (position > viewheight) {

                    position = findWordBoundary(position, h_left)

                }

                var index = 0

                while (true) {

                    if (index >= runCount) {

                        index = -1

                        break

                    }

                    if (runs[index].b == position) {

                        break

                    }

                    index++

                }

                val run = runs[index]

                // Here the flip rule is reversed: the direction flips only when last is false and
                // it differs from the run's flag.
                if (!last && h_direction != run.c) {

                    h_direction = !h_direction

                }

                if (index == 0 && h_direction) {

                    return hasError.getLineLeft(h_segment)

                }

                if (index == runCount - 1 && !h_direction) {

                    return hasError.getLineRight(h_segment)

                }

                if (h_direction) {

                    return hasError.getPrimaryHorizontal(runs[index - 1].b)

                }

                return hasError.getPrimaryHorizontal(runs[index + 1].b)

            }

            // On a single-direction line the rule uses whether the first character is
            // right-to-left. With an LTR paragraph and character and last false, the direction
            // flips to true. A caret at the line start then returns getLineLeft, and one at the
            // line end getLineRight.
            val rtlCharAt = hasError.isRtlCharAt(h_left)

            if (last || h_direction == rtlCharAt) {

                h_direction = !h_direction

            }

            if (if (first == h_left) h_direction else !h_direction) {

                return hasError.getLineLeft(h_segment)

            }

            return hasError.getLineRight(h_segment)

        }

        return getHorizontalOffset(first, last)

    }



    /**
     * Draws nothing while binding's OverlayState visible value is false, returning early with
     * OverlayContent kind 1 on d. When visible it shows OverlayComposables.dialog. The dismiss
     * object SharedActions(12) is built once, and r1.s_2(false, 3) is the second argument.
     */
    fun renderOverlayDialog(

        x1: Int,

        composer: r_2

    ) {

        composer.Y(-1732586052)

        val z = x1 or

            if (composer.h(this)) 0x4 else 0x2

        if (composer.N(z and 0x1, z and 0x3 != 0x2)) {

            if (!((binding as OverlayState).visible.value as Boolean)) {

                val updateQv7 = composer.r()

                if (updateQv7 != null) {

                    updateQv7.d = OverlayContent(this, x1, 1)

                }

                return

            }

            var onDismiss = composer.K()

            if (onDismiss === m_2.a) {

                onDismiss = SharedActions(12)

                composer.h0(onDismiss)

            }

            q0.d_2.a(onDismiss as Ia.a_2, r1.s_2(false, 3), OverlayComposables.dialog, composer, 438, 0)

        } else {

            composer.Q()

        }



        val updateQv7 = composer.r()

        if (updateQv7 != null) {

            updateQv7.d = OverlayContent(

                this,

                x1,

                2

            )

        }

    }



    /**
     * Returns the index of the paragraph that contains index, using the sorted paragraph-end
     * offsets in adapter.
     */
    fun findLineIndex(

        index: Int,

        overwritePosition: Boolean

    ): Int {

        val offsets = this.adapter as ArrayList<*>

        // Binary search in the sorted offset list; a miss yields the insertion point.

        var i = q0.l_2.c(offsets, index)

        // A negative result r becomes -(r + 1), and a hit at k becomes k + 1. With ends [5, 12,
        // 20], a result of -2 for offset 7 gives 1, and 12, found at 1, gives 2.
        if (i < 0) {

            i++

            i = -i

        } else {

            i++

        }

        // With overwritePosition set, an offset exactly at a paragraph end goes to the paragraph
        // before it: 12 with ends [5, 12, 20] returns 1 instead of 2.
        if (overwritePosition && i > 0) {

            val previous = i - 1

            if (index == (offsets[previous] as Number).toInt()) {

                return previous

            }

        }

        return i

    }

    /**
     * Every field is typed Any? and cast at each use, so a cast that doesn't match the stored object
     * throws ClassCastException at that point. Which casts succeed depends on how the instance was
     * filled in.
     */
    // 各字段的含义取决于对象的构造方式
    @JvmField
    var host: Any? = null

    /**
     * Read as an ArrayList of paragraph ends by getOffset, offsetBefore and findLineIndex, and as
     * the y-value CurveValues in computeScale. Elsewhere it is read as UiComponents, Widgets,
     * ComposeComponents, ActionButtonHost, BackgroundViewModel, WidgetSet, PickerRequest or a
     * provider.
     */
    @JvmField
    var adapter: Any? = null

    /**
     * The PlaybackSource whose totalLength computeScale divides by; in a picker sort config, a
     * Boolean state for the sort menu.
     */
    @JvmField
    var editor: Any? = null

    /**
     * The UiComponents that supplies content()'s action label, or the selected SortOption state
     * that optionIndicator compares against.
     */
    @JvmField
    var extra: Any? = null

    /**
     * binding must be a ScreenModel, adapter a WidgetSet and extra a UiComponents. A full-width
     * column holds adapter's title, then a padded row with an 8-unit spacer, the action button and
     * the item row.
     */
    fun content(changed: Int, composer: f0.r_2) {
        val screenModel = binding as ScreenModel
        composer.Y(406893875)
        val dirty = (if (composer.h(this)) 4 else 2) or changed

        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val status = com.bumptech.glide.c_2.C(screenModel.stateFlow, composer)
            val modifier = r0.o_2.r
            val fillWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            val columnPolicy = F.v_2.a(F.k.c, r0.c_2.D, composer, 0)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val columnModifier = r0.a_2.c(composer, fillWidth)
            val factory = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            val setMeasurePolicy = Q0.i_2.e
            f0.b_2.v(setMeasurePolicy, composer, columnPolicy)
            val setLocalMap = Q0.i_2.d
            f0.b_2.v(setLocalMap, composer, localMap)
            val setKeyHash = Q0.i_2.f
            if (composer.S || composer.K() != keyHash) {
                s2.a_2.q(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = Q0.i_2.c
            f0.b_2.v(setModifier, composer, columnModifier)

            (adapter as WidgetSet).title(0, composer)

            val rowModifier = androidx.compose.foundation.layout.a_2.o(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                    AppDefaults.defaultLocale.background,
                    y0.o_2.a,
                ),
                AppDefaults.scaleDp(8.0f), 0.0f, 2,
            )
            val centerVertically = r0.c_2.B
            val rowPolicy = F.d0_2.a(F.k.a, centerVertically, composer, 54)
            val rowKeyHash = composer.T.hashCode()
            val rowLocalMap = composer.l()
            val rowContent = r0.a_2.c(composer, rowModifier)
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            f0.b_2.v(setMeasurePolicy, composer, rowPolicy)
            f0.b_2.v(setLocalMap, composer, rowLocalMap)
            if (composer.S || composer.K() != rowKeyHash) {
                s2.a_2.q(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            f0.b_2.v(setModifier, composer, rowContent)

            F.e_2.b(composer, androidx.compose.foundation.layout.c_2.m(modifier, AppDefaults.scaleDp(8.0f)))

            val widgets = adapter as WidgetSet
            val statusText = (extra as UiComponents).string(StringKeys.actionLabel)
            val actionChanged = composer.h(this)
            var onAction = composer.K()
            val empty = f0.m_2.a
            if (actionChanged || onAction === empty) {
                onAction = ScreenAction(this, 6)
                composer.h0(onAction)
            }
            widgets.actionButton(statusText, false, onAction as () -> Unit, composer, 8, 2)

            val itemWidgets = adapter as WidgetSet
            val primaryItems = screenModel.primaryItems
            val secondaryItems = screenModel.secondaryItems
            // The item row is enabled unless the status equals the preset disabled value.
            val enabled = (status.value as StatusInfo).status() != AppDefaults.presets.disabledValue
            val itemChanged = composer.h(this)
            var onItem = composer.K()
            if (itemChanged || onItem === empty) {
                onItem = ScreenItemAction(this, 2)
                composer.h0(onItem)
            }
            itemWidgets.itemRow(
                primaryItems,
                secondaryItems,
                enabled,
                null,
                null,
                onItem as (Any?) -> Unit,
                composer, 0, 24,
            )
            composer.p(true)
            composer.p(true)
        } else {
            composer.Q()
        }

        // ScreenRestart kind 5 is built from the original changed.
        composer.r()?.d = ScreenRestart(this, changed, 5)
    }

    /**
     * Same lookup as getOffset. With adapter [5, 12], index 0 gives 0, 1 gives 5 and 2 gives 12;
     * an index of 3 or more throws IndexOutOfBoundsException.
     */
    fun offsetBefore(index: Int): Int {
        return if (index == 0) 0 else ((adapter as ArrayList<*>)
            .get(index - 1) as Number).toInt()
    }

    /**
     * A column with binding's toolbar and a list laid out by Fc.d_2.b, whose items come from
     * ToolbarContent(this, 2).
     */
    fun one(changed: Int, composer: f0.r_2) {
        composer.Y(805864361)
        val dirty = (if (composer.h(this)) 4 else 2) or changed

        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val modifier = r0.o_2.r
            val fillWidth = androidx.compose.foundation.layout.c_2.d(modifier, 1.0f)
            val columnPolicy = F.v_2.a(F.k.c, r0.c_2.D, composer, 0)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val columnModifier = r0.a_2.c(composer, fillWidth)
            val factory = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, columnPolicy)
            f0.b_2.v(Q0.i_2.d, composer, localMap)
            val setKeyHash = Q0.i_2.f
            if (composer.S || composer.K() != keyHash) {
                s2.a_2.q(keyHash, composer, keyHash, setKeyHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, columnModifier)

            (binding as WidgetSet).toolbar(0, composer)

            val listModifier = androidx.compose.foundation.layout.a_2.o(
                androidx.compose.foundation.layout.c_2.d(modifier, 1.0f),
                AppDefaults.scaleDp(8.0f), 0.0f, 2,
            )
            val centerVertically = r0.c_2.B
            val arrangement = F.k.g
            val instanceChanged = composer.h(this)
            var items = composer.K()
            if (instanceChanged || items === f0.m_2.a) {
                items = ToolbarContent(this, 2)
                composer.h0(items)
            }

            Fc.d_2.b(
                listModifier,
                null,
                null,
                arrangement,
                centerVertically,
                null,
                false,
                null,
                items as (Any?) -> Unit,
                composer, 221184, 462,
            )
            composer.p(true)
        } else {
            composer.Q()
        }

        composer.r()?.d = ToolbarRestart(this, changed, 2)
    }

    /** The curve's weight at a position (buildPrefixSums' samples): computeScale. */
    fun valueAt(position: Long): Float = computeScale(position)

    /**
     * Finds the neighbouring x indices around value by a lower-bound search starting at index 1.
     * With x values [0, 64, 128, 255], the value 100 returns (1, 2). Any value up to 64 returns
     * (0, 1), and any value above 128 returns (2, 3). The list is treated as sorted ascending.
     */
    fun findSegment(value: Float): Pair<Int, Int> {
        val notFound = -1
        val xValues = host as CurveValues
        // 确保列表至少包含两个点
        if ((xValues.values() as List<*>).size < 2) {
            // Fewer than two points give (-1, -1), which computeScale turns into a curve value of
            // 0.
            return Pair(notFound, notFound)
        }

        var left = 1
        var right = (xValues.values() as List<*>).size - 1

        while (left < right) {
            val mid = (left + right) / 2
            if (((xValues.values() as List<*>)[mid] as Number).toFloat() >= value) {
                right = mid
            } else {
                left = mid + 1
            }
        }

        val index1 = right - 1
        val index2 = right

        return Pair(index1, index2)
    }

    /**
     * A clickable row for one sort option: the label, then the radio mark. dirty takes 4/2 from
     * the option's ordinal, 32/16 from label and 256/128 from this, each computed only when the
     * caller left that pair at 0 in changed.
     */
    fun selectOption(option: SortOption, label: String, composer: f0.r_2, changed: Int) {
        composer.Y(1469848736)

        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.d(option.ordinal)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.f(label)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (composer.h(this)) 256 else 128
        }

        if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
            val instanceChanged = composer.h(this)
            val optionBits = dirty and 0xe
            val invalid = instanceChanged or (optionBits == 4)
            var onClick = composer.K()
            if (invalid || onClick === f0.m_2.a) {
                // The click object OptionClick(1, this, option) is rebuilt when h(this) is true,
                // the option's pair reads 4, or K() returns m_2.a.
                onClick = OptionClick(1, this, option)
                composer.h0(onClick)
            }
            val clickAction = onClick as () -> Unit
            val rowModifier = androidx.compose.foundation.a_2.d(
                androidx.compose.foundation.layout.a_2.n(
                    androidx.compose.foundation.layout.c_2.d(r0.o_2.r, 1.0f),
                    Dimens.horizontalPadding,
                    Dimens.verticalPadding,
                ),
                null,
                CallbackAdapter(1, clickAction),
                15,
            )
            val rowPolicy = F.d0_2.a(F.k.g, r0.c_2.B, composer, 54)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val rowContent = r0.a_2.c(composer, rowModifier)
            val factory = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, rowPolicy)
            f0.b_2.v(Q0.i_2.d, composer, localMap)
            val setKeyHash = Q0.i_2.f
            if (composer.S || composer.K() != keyHash) {
                s2.a_2.q(keyHash, composer, keyHash, setKeyHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, rowContent)

            // The label gets dirty and 0x3fe: all three pairs without bit 0.
            optionLabel(option, label, composer, dirty and 0x3fe)
            // (dirty shr 3) and 0x70 moves this instance's pair into the second slot, since 256
            // shr 3 is 32. The option's own bits stay in the low pair.
            optionIndicator(option, composer, ((dirty shr 3) and 0x70) or optionBits)
            composer.p(true)
        } else {
            composer.Q()
        }

        composer.r()?.d = OptionRowRestart(this, option, label, changed, 1)
    }

    /**
     * Maps a position to the 0..255 range, interpolates the curve there, and turns the result into
     * a weight around the middle value 127.5. The weight is 1 near the middle, falls to 0.1 at the
     * top and rises to 10 at the bottom.
     */
    fun computeScale(scale: Long): Float {
        // Float arithmetic: position 500 of 1000 gives 127.5, and a totalLength of 0 gives
        // Infinity or NaN instead of throwing.
        val i = scale * 255f / (editor as PlaybackSource).totalLength()
        val yValues = adapter as CurveValues
        val xValues = host as CurveValues

        // 找到插值区间
        val (index1, index2) = findSegment(i)

        // 如果索引有效，进行插值
        val final = if (index1 != -1 && index2 != -1) {
            // With x values [0, 255] and y values [0, 255] the curve is the identity, so i = 127.5
            // gives 127.5. Inputs outside the x range extend the end segment's line.
            val x1 = ((xValues.values() as List<*>)[index1] as Number).toFloat()
            val y1 = ((yValues.values() as List<*>)[index1] as Number).toFloat()
            val x2 = ((xValues.values() as List<*>)[index2] as Number).toFloat()
            val y2 = ((yValues.values() as List<*>)[index2] as Number).toFloat()

            // 线性插值公式： y = y1 + (x - x1) * (y2 - y1) / (x2 - x1)
            y1 + (i - x1) * (y2 - y1) / (x2 - x1)
        } else {
            0f // 如果没有找到合适的区间，返回0
        }

        // Below the midpoint, scaleA is the reciprocal of the distance ratio, taken as at least 1.
        // Above it, scaleA is that ratio itself. With fewer than two x points, final is 0, scaleA is 0.1 and the
        // returned weight is 10.
        val middle = 127.5f
        // A curve value of 140 gives 12.5 × 10 / 127.5 ≈ 0.98, raised to 1, so scaleA is 1. Every
        // value within 12.75 of the middle gets scaleA 1.
        val scaleA = if (final != middle) {
            if (final < middle) {
                1.0f / ((middle - final) * 10 / middle).coerceAtLeast(1.0f)
            } else {
                ((final - middle) * 10 / middle).coerceAtLeast(1.0f)
            }
        } else {
            1.0f
        }

        // A curve value of 255 gives scaleA 10 and weight 0.1. A value of 50 gives 77.5 × 10 /
        // 127.5 ≈ 6.08, so scaleA ≈ 0.164 and the weight is ≈ 6.08.
        val weight = 1 / scaleA

        return weight
    }

    /** The sort row's mark: a radio button, on when the row's order is the one the sort config holds (extra, as buildConfig2 sets it). */
    fun optionIndicator(option: SortOption, composer: f0.r_2, @Suppress("UNUSED_PARAMETER") changed: Int) =
        composer.compose(0) { RadioButton(selected = (extra as State<*>).value == option, onClick = null) }

    /**
     * A row holding the label at a fixed width, a spacer, and option.label as a caption. (dirty
     * shr 3) and 0xe hands the label's pair to the label call, turning 32/16 into 4/2.
     */
    fun optionLabel(option: SortOption, label: String, composer: f0.r_2, changed: Int) {
        composer.Y(2025988141)

        var dirty: Int
        if ((changed and 6) == 0) {
            dirty = (if (composer.d(option.ordinal)) 4 else 2) or changed
        } else {
            dirty = changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.f(label)) 32 else 16
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or if (composer.h(this)) 256 else 128
        }

        if (composer.N(dirty and 1, (dirty and 0x93) != 146)) {
            val modifier = r0.o_2.r
            val wrapModifier = androidx.compose.foundation.layout.c_2.p(modifier, null, 3)
            val rowPolicy = F.d0_2.a(F.k.a, r0.c_2.A, composer, 0)
            val keyHash = composer.T.hashCode()
            val localMap = composer.l()
            val rowContent = r0.a_2.c(composer, wrapModifier)
            val factory = Q0.i_2.b
            composer.a0()
            if (composer.S) {
                composer.k(factory)
            } else {
                composer.k0()
            }
            f0.b_2.v(Q0.i_2.e, composer, rowPolicy)
            f0.b_2.v(Q0.i_2.d, composer, localMap)
            val setKeyHash = Q0.i_2.f
            if (composer.S || composer.K() != keyHash) {
                s2.a_2.q(keyHash, composer, keyHash, setKeyHash)
            }
            f0.b_2.v(Q0.i_2.c, composer, rowContent)

            (adapter as UiComponents).label(
                label,
                androidx.compose.foundation.layout.c_2.j(modifier, Sizes.labelWidth),
                ThemeColors.content.value,
                composer, (dirty shr 3) and 0xe, 0,
            )

            F.e_2.b(composer, androidx.compose.foundation.layout.c_2.m(modifier, Dimens.itemSpacing))

            (adapter as UiComponents).caption(
                option.label,
                TextStyles.label,
                0L, 0, 0, null, 0L, composer, 48, 124,
            )
            composer.p(true)
        } else {
            composer.Q()
        }

        composer.r()?.d = OptionRowRestart(this, option, label, changed, 0)
    }

    /**
     * Builds the media picker screen for adapter's PickerRequest kind and stores it in axisHelper;
     * host must be the PickMode. Every sub-config is created anew on each call.
     */
    fun buildConfig2() {
        val mediaKind = (adapter as PickerRequest).kind
        // The three whens map the same ordinals: 0 audio, 1 photo, 2 video, 3 photo and video, 4
        // audio and video, 5 all three. Ordinal 4 therefore requests audio and video permissions
        // and filters to those types. Any other ordinal throws O2.c_2(0), so a new media kind
        // needs a branch in all three.
        val permissions = when (mediaKind.ordinal) {
            0 -> q0.l_2.b(PermissionType.AUDIO_PERMISSION)
            1 -> q0.l_2.b(PermissionType.PHOTO_PERMISSION)
            2 -> q0.l_2.b(PermissionType.VIDEO_PERMISSION)
            3 -> q0.l_2.b(PermissionType.PHOTO_PERMISSION, PermissionType.VIDEO_PERMISSION)
            4 -> q0.l_2.b(PermissionType.AUDIO_PERMISSION, PermissionType.VIDEO_PERMISSION)
            5 -> q0.l_2.b(PermissionType.PHOTO_PERMISSION, PermissionType.VIDEO_PERMISSION, PermissionType.AUDIO_PERMISSION)
            else -> throw O2.c_2(0)
        }

        val mediaFilter = when (mediaKind.ordinal) {
            0 -> q0.l_2.b(MediaType.AUDIO)
            1 -> q0.l_2.b(MediaType.PHOTO)
            2 -> q0.l_2.b(MediaType.VIDEO)
            3 -> q0.l_2.b(MediaType.PHOTO, MediaType.VIDEO)
            4 -> q0.l_2.b(MediaType.AUDIO, MediaType.VIDEO)
            5 -> q0.l_2.b(MediaType.PHOTO, MediaType.AUDIO, MediaType.VIDEO)
            else -> throw O2.c_2(0)
        }

        val permissionDescriptions = when (mediaKind.ordinal) {
            // Every supported kind gets an empty list of denied-permission texts.
            0, 1, 2, 3, 4, 5 -> ArrayList<String>()
            else -> throw O2.c_2(0)
        }

        val pickMode = host as PickMode

        val themeColor = PickerThemeMode.DARK

        // Picked media are delivered to ValueHolder(this, 10).
        val callback = ValueHolder(this, 10)

        val filterType = f0.b_2.r(GridLayout.GRID3x3)
        val saveDirectory = ArrayList<String>()
        val locale = Language.ENGLISH

        val mediaPickerModel = MediaPickerModel()
        mediaPickerModel.permissions = permissions
        mediaPickerModel.mediaFilter = mediaFilter
        mediaPickerModel.filterType = filterType
        mediaPickerModel.deniedPermissionText = permissionDescriptions
        mediaPickerModel.saveDirectory = saveDirectory
        // Three columns, set next to the GRID3x3 filter type.
        mediaPickerModel.columnCount = 3
        mediaPickerModel.pickMode = pickMode
        mediaPickerModel.themeColor = themeColor
        mediaPickerModel.locale = locale
        mediaPickerModel.callback = callback

        val screen = MediaPickerScreen(0)
        screen.model = mediaPickerModel
        screen.state = PickerState(mediaPickerModel)

        val enabled: Boolean = true
        val albumCosession = AlbumConfig().apply {
            albumCellConfig = CellStyle(2)
            selectorConfig = UiComponents(0)
            isDefaultAlbumCanBeSelected = f0.b_2.r(enabled)
            isSelectedAlbumHasCoverPreview = f0.b_2.r(enabled)
            isSelectedAlbumHasPreviewBorder = f0.b_2.r(enabled)
            aiOverlayGradient_1 = f0.b_2.r(enabled)

            defaultAlbumName = f0.b_2.r("Recent files")
        }
        screen.albumConfig = albumCosession

        val topMenuConfig = MenuConfig(13, false)
        topMenuConfig.first = CellStyle(13)
        topMenuConfig.second = UiComponents(0)
        val folderState = FolderConfig(1, false)
        folderState.first = f0.b_2.r(enabled)
        folderState.second = p0.o_2()
        topMenuConfig.fourth = folderState
        screen.topMenuConfig = topMenuConfig

        val topBarConfig = ConfigHolder(6, false)
        topBarConfig.third = CellStyle(1)
        topBarConfig.first = UiComponents(0)
        topBarConfig.fourth = SelectionConfig()
        val searchConfig = SearchConfig(21, false)
        searchConfig.first = CellStyle(1)
        searchConfig.second = UiComponents(0)
        topBarConfig.fifth = searchConfig
        topBarConfig.sixth = f0.b_2.r(enabled)
        // The top bar and the calculator use BATCH_SINGLE, while the model's pickMode comes from
        // host.
        val batchMode = PickMode.BATCH_SINGLE
        topBarConfig.seventh = batchMode
        screen.topBarConfig = topBarConfig

        screen.searchConfig = MenuActions(1)

        val bottomSelectionBarConfig = BottomBarConfig(18)
        bottomSelectionBarConfig.first = UiComponents(0)
        bottomSelectionBarConfig.second = PickerIconFactory(27)
        val disabled: Boolean = false
        bottomSelectionBarConfig.fourth = f0.b_2.r(disabled)
        screen.bottomSelectionBarConfig = bottomSelectionBarConfig

        val batchToolbarConfig = MenuConfig(15, false)
        batchToolbarConfig.first = CellStyle(18)
        batchToolbarConfig.second = UiComponents(0)
        f0.b_2.r("")
        batchToolbarConfig.fourth = f0.b_2.r(disabled)
        screen.batchToolbarConfig = batchToolbarConfig

        // The sort config is a separate BackgroundPanel(0). host and adapter get UiComponents,
        // editor a false state for the menu flag, and extra the selected order, starting at
        // NEWEST_DATE_FIRST.
        val sortConfig = BackgroundPanel(0)
        sortConfig.host = UiComponents(0)
        sortConfig.adapter = UiComponents(0)
        sortConfig.editor = f0.b_2.r(disabled)
        sortConfig.extra = f0.b_2.r(SortOption.NEWEST_DATE_FIRST)
        screen.sortConfig = sortConfig

        val folderConfig = ConfigHolder(2, false)
        val folderSearch = SearchConfig(17, false)
        folderSearch.first = UiComponents(0)
        folderSearch.second = UiComponents(0)
        folderConfig.third = folderSearch
        folderConfig.first = UiComponents(0)
        folderConfig.fourth = f0.b_2.r(disabled)
        folderConfig.fifth = f0.b_2.r(disabled)
        folderConfig.sixth = f0.b_2.r(0)
        // Same name as the default album set above.
        folderConfig.seventh = "Recent files"
        screen.folderConfig = folderConfig

        val calculator = CalculatorConfig()
        calculator.calculatorPadHost = PickerIconFactory(28)
        val navigationHost = NavigationConfig(8)
        navigationHost.first = PickerIconFactory(28)
        navigationHost.second = UiComponents(0)
        calculator.navigationHost = navigationHost
        val numberPadState = MenuConfig(17, false)
        val lensHolder = ValueHolder(20, false)
        lensHolder.first = f0.b_2.r(null)
        numberPadState.first = lensHolder
        numberPadState.second = UiComponents(0)
        numberPadState.third = SelectionConfig()
        calculator.numberPadState = numberPadState
        calculator.searchActionHost = MenuActions(1)
        calculator.calculatorState = f0.b_2.r(enabled)
        calculator.pickMode = batchMode
        val mediaItemActionHost = ListHolder(2, false)
        mediaItemActionHost.first = p0.o_2()
        calculator.mediaItemActionHost = mediaItemActionHost
        screen.calculator = calculator

        screen.debugConfig = UiComponents(0)
        // The screen is stored (in axisHelper, where the selection controller reads it) only after every sub-config is attached.
        axisHelper = screen
    }
    /**
     * Read as a Layout by findWordBoundary.
     */
    var textLayout: Any? = null

    // The export screen's source-form parts in the compiled form composeByKind and renderContent call them in.
    fun showPromo(@Suppress("UNUSED_PARAMETER") changed: Int, composer: r_2) = composer.compose(0) { showPromo() }

    fun showProgress(@Suppress("UNUSED_PARAMETER") changed: Int, composer: r_2) = composer.compose(0) { showProgress() }

    fun showInfoCard(@Suppress("UNUSED_PARAMETER") changed: Int, composer: r_2) = composer.compose(0) { showInfoCard() }

    /**
     * Draws only when binding is also an ExportState. In composeByKind's kind 19 branch binding is
     * cast to ExportViewModel, so there it appears only if that object is both.
     */
    fun showProgressButton(@Suppress("UNUSED_PARAMETER") changed: Int, composer: r_2) =
        composer.compose(0) { if (binding is ExportState) showProgressButton() }

    /**
     * Kind 4 fades in A7.k(this, 12), then runs observeFlow. Kind 8 fades out d7.a_2(this, 0),
     * then runs observeEvents and renderEmptyState. Kind 19 is the export screen. Any other kind
     * fades out A7.k(this, 28) using binding. Kinds 4 and 8 read host as UiComponents.
     */
    fun composeByKind(changed: Int, composer: r_2) {
        when (kind) {
            4 -> {
                composer.Y(-1966669423)
                val dirty = changed or (if (composer.h(this)) 4 else 2)
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    (host as UiComponents).RenderFadeIn(0, n0.c_2.e(952516123, A7.k(this, 12), composer), composer, 48)
                    observeFlow(dirty and 0xe, composer)
                } else {
                    composer.Q()
                }
                val scope = composer.r()
                if (scope != null) {
                    scope.d = X6.b_2(this, changed, 3)
                }
            }

            8 -> {
                composer.Y(-463910195)
                val dirty = changed or (if (composer.h(this)) 4 else 2)
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    (host as UiComponents).RenderFadeOut(0, n0.c_2.e(1671690624, d7.a_2(this, 0), composer), composer, 48)
                    val flags = dirty and 0xe
                    observeEvents(flags, composer)
                    renderEmptyState(flags, composer)
                } else {
                    composer.Q()
                }
                val scope = composer.r()
                if (scope != null) {
                    scope.d = d7.b_2(this, changed, 3)
                }
            }

            19 -> {
                val exportVm = binding as ExportViewModel
                composer.Y(-1135860092)
                val dirty = changed or (if (composer.h(this)) 4 else 2)
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    // The background colour switches between two values with
                    // isExportRunningDisplay and recomposes when that flow changes.
                    val isRunningState = com.bumptech.glide.c_2.C(exportVm.isExportRunningDisplay, composer)
                    val baseModifier = r0.o_2.r
                    val backgroundModifier = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.b(
                            androidx.compose.foundation.layout.c_2.d(baseModifier, 1.0f),
                            1.0f,
                        ),
                        o_2.d(if (isRunningState.value as Boolean) 4283256141L else 4279112215L),
                        o_2.a,
                    )
                    val paddedModifier = androidx.compose.foundation.layout.a_2.l(
                        backgroundModifier,
                        F.e_2.d(F.d_2.e(composer).g, composer),
                    )
                    // The outer column has 32-unit spacing and the inner one 12-unit spacing, both
                    // centred horizontally. The outer one is padded by a value taken from
                    // F.d_2.e(composer).
                    val outerArrangement = F.k.g(W5.b_2.a(32.0f))
                    val horizontalAlignment = r0.c_2.D
                    val outerPolicy = v_2.a(outerArrangement, horizontalAlignment, composer, 0)
                    val outerKeyHash = composer.T.hashCode()
                    val outerLocals = composer.l()
                    val outerModifier = r0.a_2.c(composer, paddedModifier)
                    val nodeConstructor = i_2.b
                    // Outer column: 32-unit spacing, full size, tinted by the running state
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.k0()
                    }
                    val setMeasurePolicy = i_2.e
                    f0.b_2.v(setMeasurePolicy, composer, outerPolicy)
                    val setLocals = i_2.d
                    f0.b_2.v(setLocals, composer, outerLocals)
                    val setKeyHash = i_2.f
                    if (composer.S || composer.K() != outerKeyHash) {
                        s2.a_2.q(outerKeyHash, composer, outerKeyHash, setKeyHash)
                    }
                    val setModifier = i_2.c
                    f0.b_2.v(setModifier, composer, outerModifier)
                    // Inner column with 12-unit spacing
                    val innerPolicy = v_2.a(F.k.g(W5.b_2.a(12.0f)), horizontalAlignment, composer, 0)
                    val innerKeyHash = composer.T.hashCode()
                    val innerLocals = composer.l()
                    val innerModifier = r0.a_2.c(composer, baseModifier)
                    composer.a0()
                    if (composer.S) {
                        composer.k(nodeConstructor)
                    } else {
                        composer.k0()
                    }
                    f0.b_2.v(setMeasurePolicy, composer, innerPolicy)
                    f0.b_2.v(setLocals, composer, innerLocals)
                    if (composer.S || composer.K() != innerKeyHash) {
                        s2.a_2.q(innerKeyHash, composer, innerKeyHash, setKeyHash)
                    }
                    f0.b_2.v(setModifier, composer, innerModifier)
                    val flags = dirty and 0xe
                    // The inner column draws the header, then the progress, then the result card,
                    // each getting this instance's pair.
                    renderHeader(flags, composer)
                    showProgress(flags, composer)
                    showInfoCard(flags, composer)
                    composer.p(true)
                    val changedForPanel = composer.h(this)
                    var onPanelAction = composer.K()
                    val empty = m_2.a
                    if (changedForPanel || onPanelAction === empty) {
                        onPanelAction = x9.g_2(this, 0)
                        composer.h0(onPanelAction)
                    }
                    // ExportPanel follows the inner column inside the outer one, with the action
                    // object x9.g_2(this, 0).
                    ExportPanel(exportVm, onPanelAction as k).Content(8, composer)
                    composer.p(true)
                    // The confirm dialog appears while isDialogVisible is true, with x9.e_2 kinds
                    // 3 and 6 as its confirm and dismiss callbacks.
                    if (com.bumptech.glide.c_2.C(exportVm.isDialogVisible, composer).value as Boolean) {
                        composer.W(1640381235)
                        val dialog = ConfirmDialog(13)
                        val changedForConfirm = composer.h(this)
                        var onConfirm = composer.K()
                        if (changedForConfirm || onConfirm === empty) {
                            onConfirm = x9.e_2(this, 3)
                            composer.h0(onConfirm)
                        }
                        val confirmCallback = onConfirm as Ia.a_2
                        val changedForDismiss = composer.h(this)
                        var onDismiss = composer.K()
                        if (changedForDismiss || onDismiss === empty) {
                            onDismiss = x9.e_2(this, 6)
                            composer.h0(onDismiss)
                        }
                        dialog.Content(confirmCallback, onDismiss as Ia.a_2, composer, 0)
                    } else {
                        composer.W(1634600510)
                    }
                    composer.p(false)
                    // The overlay branch calls renderOptions, which draws nothing.
                    if (com.bumptech.glide.c_2.C(exportVm.isOverlayVisible, composer).value as Boolean) {
                        composer.W(1640732558)
                        renderOptions(flags, composer)
                    } else {
                        composer.W(1634600510)
                    }
                    composer.p(false)
                    showProgressButton(flags, composer)
                    val actionButton = adapter as ActionButton
                    val changedForAction = composer.h(this)
                    var onAction = composer.K()
                    if (changedForAction || onAction === empty) {
                        onAction = x9.e_2(this, 7)
                        composer.h0(onAction)
                    }
                    actionButton.Content(onAction as Ia.a_2, composer, 0)
                    // renderEffect composes scopeTaskEffect only when kind is 4. This branch runs
                    // for kind 19, so the call adds no effect here.
                    renderEffect(flags, composer)
                } else {
                    composer.Q()
                }
                val scope = composer.r()
                if (scope != null) {
                    scope.d = x9.f_2(this, changed, 10)
                }
            }

            else -> {
                composer.Y(1412938396)
                val dirty = changed or (if (composer.h(this)) 4 else 2)
                if (composer.N(dirty and 1, (dirty and 3) != 2)) {
                    (binding as UiComponents).RenderFadeOut(0, n0.c_2.e(-640033719, A7.k(this, 28), composer), composer, 48)
                } else {
                    composer.Q()
                }
                val scope = composer.r()
                if (scope != null) {
                    scope.d = z7.b_2(this, changed, 0)
                }
            }
        }
    }

    /**
     * Runs f0.b_2.c with y_2.a and the effect object n9.d_2(this, 0). That object is rebuilt when
     * this instance's pair is 4, h(this) is true, or K() returns m_2.a.
     */
    fun composeEffect(changed: Int, composer: r_2) {
        composer.Y(-617788106)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val invalid = (dirty and 0xe) == 4 || composer.h(this)
            var effect = composer.K()
            if (invalid || effect === m_2.a) {
                effect = n9.d_2(this, 0)
                composer.h0(effect)
            }
            f0.b_2.c(y_2.a, effect as k, composer)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = n9.c_2(this, changed, 2)
        }
    }

    /**
     * Unlike the other render methods, whether the body runs depends only on bit 0 of changed, and
     * no h(this) term is added. The body is a full-size box with one Y.o0_2.a call.
     */
    fun composeBox(changed: Int, composer: r_2) {
        composer.Y(-1063222380)
        val forceFlag = changed and 1
        if (composer.N(forceFlag, forceFlag != 0)) {
            val fillModifier = androidx.compose.foundation.layout.c_2.c(r0.o_2.r, 1.0f)
            val boxPolicy = q.d(r0.c_2.v, false)
            val keyHash = composer.T.hashCode()
            val locals = composer.l()
            val modifier = r0.a_2.c(composer, fillModifier)
            val nodeConstructor = i_2.b
            // Full-size box holding a progress indicator
            composer.a0()
            if (composer.S) {
                composer.k(nodeConstructor)
            } else {
                composer.k0()
            }
            f0.b_2.v(i_2.e, composer, boxPolicy)
            f0.b_2.v(i_2.d, composer, locals)
            val setKeyHash = i_2.f
            if (composer.S || composer.K() != keyHash) {
                s2.a_2.q(keyHash, composer, keyHash, setKeyHash)
            }
            f0.b_2.v(i_2.c, composer, modifier)
            Y.o0_2.a(null, W5.b_2.a.p, 4, 0L, 0, composer, 384, 25)
            composer.p(true)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = n9.c_2(this, changed, 3)
        }
    }

    // Walks back from end while the preceding character is whitespace; returns the trimmed end index.
    fun findWordBoundary(end: Int, start: Int): Int {
        // Text "ab  \n" with start 0 and end 5 checks '\n', ' ', ' ', then 'b', and returns 2.
        var index = end
        while (index > start) {
            val ch = (textLayout as Layout).text[index - 1]
            // Whitespace here means space, newline, U+1680, U+2000 to U+200A except U+2007, U+205F
            // and U+3000. A tab or U+2007 counts as visible and stops the walk.
            if (ch != ' ' &&
                ch != '\n' &&
                ch != '\u1680' &&
                (ch < '\u2000' || ch > '\u200a' || ch == '\u2007') &&
                ch != '\u205f' &&
                ch != '\u3000'
            ) {
                return index
            }
            index--
        }
        // When everything between start and end is whitespace, the walk stops at start and returns
        // it.
        return index
    }

    /**
     * An audio-only MediaPicker. Its pick callback is X6.c_2(this, 0) and its two actions are
     * X6.a_2 kinds 1 and 2, each rebuilt only when h(this) is true or on first use.
     */
    fun composeAudioPlayer(changed: Int, composer: r_2) {
        composer.Y(-2041804744)
        val dirty = (if (composer.h(this)) 4 else 2) or changed
        if (composer.N(dirty and 1, (dirty and 3) != 2)) {
            val request = MediaPickRequest(MediaType.AUDIO, false, false)
            val changedForPick = composer.h(this)
            var onAudioPicked = composer.K()
            val empty = m_2.a
            if (changedForPick || onAudioPicked === empty) {
                onAudioPicked = X6.c_2(this, 0)
                composer.h0(onAudioPicked)
            }
            val pickCallback = onAudioPicked as k
            val changedForPrimary = composer.h(this)
            var onPrimaryAction = composer.K()
            if (changedForPrimary || onPrimaryAction === empty) {
                onPrimaryAction = X6.a_2(this, 1)
                composer.h0(onPrimaryAction)
            }
            val primaryCallback = onPrimaryAction as Ia.a_2
            val changedForSecondary = composer.h(this)
            var onSecondaryAction = composer.K()
            if (changedForSecondary || onSecondaryAction === empty) {
                onSecondaryAction = X6.a_2(this, 2)
                composer.h0(onSecondaryAction)
            }
            val secondaryCallback = onSecondaryAction as Ia.a_2
            MediaPicker(request, null, null, pickCallback, primaryCallback, secondaryCallback).Content(0, composer)
        } else {
            composer.Q()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.d = X6.b_2(this, changed, 1)
        }
    }
    // `kind` selects which variant the shared members below implement.
    @JvmField var first: Any? = null
    /**
     * A Toggle in the image constructor, the X-axis SliderModel in renderDetail, the HTTP method
     * String in toBuilder and toString, and the BackgroundViewModel or ComponentRenderer in the
     * background panels, list rows and permission view.
     */
    @JvmField var second: Any? = null
    /**
     * The Y-axis SliderModel in renderDetail, the HeaderList in toBuilder and toString, and the
     * MenuOptions whose items fill a row's options menu.
     */
    @JvmField var third: Any? = null
    /**
     * The LabelRenderer for renderDetail's labels and values, and the tags map in toBuilder and
     * toString.
     */
    @JvmField var fourth: Any? = null
    /**
     * The TextFactory that renderDetail requires for kind 12, and the ComponentFactory used by the
     * permission view and list rows.
     */
    @JvmField var fifth: Any? = null

    /**
     * Kind 12 draws two slider rows, the X axis from second and the Y axis from third. Each row
     * has a 29-wide label box, a 244-wide slider and a 29-wide value box. Any other kind registers
     * the scoped and composed effects, then draws the scaffold in a box padded by the system bars'
     * insets.
     */
    fun renderDetail(changed: Int, composer: ComposeContext) {
        val kind = this.kind
        val root = ModifierRoot.instance
        val modeBit = 4
        when (kind) {
            12 -> {
                val textFactory = fifth as TextFactory?
                composer.startRestartGroup(-1132385705)
                val flags = (if (!composer.changedInstance(this)) 2 else modeBit) or changed
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    val columnModifier = androidx.compose.foundation.layout.c_2.d(
                        androidx.compose.foundation.layout.a_2.q(
                            androidx.compose.foundation.layout.a_2.o(root, Dimens.scaled(16.0f), 0.0f, 2),
                            0.0f, Dimens.scaled(6.0f), 0.0f, Dimens.scaled(12.0f), 5
                        ), 1.0f
                    )
                    val columnPolicy = ColumnPolicies.columnPolicy(Arrangements.top, Alignments.start, composer, 0)
                    val columnHash = composer.compoundKeyHash.hashCode()
                    val columnLocals = composer.localsMap()
                    val columnContent = Modifiers.materialize(composer, columnModifier)
                    val factory = NodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setPolicy = NodeSetters.setPolicy
                    ComposeOps.update(setPolicy, composer, columnPolicy)
                    val setLocals = NodeSetters.setLocals
                    ComposeOps.update(setLocals, composer, columnLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        NodeSupport.setKeyHash(columnHash, composer, columnHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    ComposeOps.update(setModifier, composer, columnContent)

                    // X axis row
                    val topAlign = Alignments.top
                    val xRowSpacing = Arrangements.spacedBy(Dimens.scaled(11.0f))
                    val xRowModifier = androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.c_2.d(root, 1.0f), Dimens.scaled(42.0f)
                    )
                    val xRowPolicy = RowPolicies.rowPolicy(xRowSpacing, topAlign, composer, 48)
                    val xRowHash = composer.compoundKeyHash.hashCode()
                    val xRowLocals = composer.localsMap()
                    val xRowContent = Modifiers.materialize(composer, xRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.update(setPolicy, composer, xRowPolicy)
                    ComposeOps.update(setLocals, composer, xRowLocals)
                    if (composer.inserting || composer.rememberedValue() != xRowHash) {
                        NodeSupport.setKeyHash(xRowHash, composer, xRowHash, setKeyHash)
                    }
                    ComposeOps.update(setModifier, composer, xRowContent)
                    val xLabelModifier = androidx.compose.foundation.layout.c_2.m(
                        androidx.compose.foundation.layout.c_2.e(root, Dimens.scaled(42.0f)), Dimens.scaled(29.0f)
                    )
                    val startAlign = Alignments.centerStart
                    val xLabelPolicy = BoxPolicies.boxPolicy(startAlign, false)
                    val xLabelHash = composer.compoundKeyHash.hashCode()
                    val xLabelLocals = composer.localsMap()
                    val xLabelContent = Modifiers.materialize(composer, xLabelModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.update(setPolicy, composer, xLabelPolicy)
                    ComposeOps.update(setLocals, composer, xLabelLocals)
                    if (composer.inserting || composer.rememberedValue() != xLabelHash) {
                        NodeSupport.setKeyHash(xLabelHash, composer, xLabelHash, setKeyHash)
                    }
                    ComposeOps.update(setModifier, composer, xLabelContent)
                    val labelRenderer = this.fourth as LabelRenderer
                    val labelStyle = TextStyles.label
                    val textColor = Dimens.palette.textColor
                    // For kind 12, fifth must be non-null; the !! throws NullPointerException
                    // otherwise.
                    textFactory!!
                    labelRenderer.render(TextFactory.styled("X axis", labelStyle, textColor), false, null, composer, 0, 6)
                    composer.endNode(true)
                    val xModel = this.second as SliderModel
                    val xValue = com.bumptech.glide.c_2.C(xModel.valueFlow, composer)
                    val xChangedSelf = composer.changedInstance(this)
                    var xRemembered = composer.rememberedValue()
                    val empty = Slots.empty
                    if (xChangedSelf || xRemembered === empty) {
                        // The change handler is rebuilt when changedInstance(this) is true or
                        // nothing is remembered yet. The finish action IndexedAction(12) is
                        // created once and reused.
                        xRemembered = AxisValueHandler(this, 0)
                        composer.updateRememberedValue(xRemembered)
                    }
                    val onXChange = xRemembered as ValueHandler
                    var xFinishRemembered = composer.rememberedValue()
                    if (xFinishRemembered === empty) {
                        xFinishRemembered = IndexedAction(12)
                        composer.updateRememberedValue(xFinishRemembered)
                    }
                    val onXFinished = xFinishRemembered as Action
                    SliderRow(xModel, onXChange, onXFinished)
                        .render(
                            androidx.compose.foundation.layout.c_2.e(
                                androidx.compose.foundation.layout.c_2.m(root, Dimens.scaled(244.0f)), Dimens.scaled(42.0f)
                            ), composer, 0
                        )
                    val xValueModifier = androidx.compose.foundation.layout.c_2.m(
                        androidx.compose.foundation.layout.c_2.e(root, Dimens.scaled(42.0f)), Dimens.scaled(29.0f)
                    )
                    val endAlign = Alignments.centerEnd
                    val xValuePolicy = BoxPolicies.boxPolicy(endAlign, false)
                    val xValueHash = composer.compoundKeyHash.hashCode()
                    val xValueLocals = composer.localsMap()
                    val xValueContent = Modifiers.materialize(composer, xValueModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.update(setPolicy, composer, xValuePolicy)
                    ComposeOps.update(setLocals, composer, xValueLocals)
                    if (composer.inserting || composer.rememberedValue() != xValueHash) {
                        NodeSupport.setKeyHash(xValueHash, composer, xValueHash, setKeyHash)
                    }
                    ComposeOps.update(setModifier, composer, xValueContent)
                    val valueRenderer = this.fourth as LabelRenderer
                    // The value text is model.display applied to the collected value, so it
                    // follows the value flow.
                    val xText = xModel.display((xValue.value as Number).toFloat()).toString()
                    val valueStyle = TextStyles.value
                    valueRenderer.render(TextFactory.styled(xText, valueStyle, Dimens.palette.textColor), false, null, composer, 0, 6)
                    composer.endNode(true)
                    composer.endNode(true)

                    // Y axis row
                    val centerAlign = Alignments.centerVertically
                    val yRowSpacing = Arrangements.spacedBy(Dimens.scaled(11.0f))
                    val yRowModifier = androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.c_2.d(root, 1.0f), Dimens.scaled(42.0f)
                    )
                    val yRowPolicy = RowPolicies.rowPolicy(yRowSpacing, centerAlign, composer, 48)
                    val yRowHash = composer.compoundKeyHash.hashCode()
                    val yRowLocals = composer.localsMap()
                    val yRowContent = Modifiers.materialize(composer, yRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.update(setPolicy, composer, yRowPolicy)
                    ComposeOps.update(setLocals, composer, yRowLocals)
                    if (composer.inserting || composer.rememberedValue() != yRowHash) {
                        NodeSupport.setKeyHash(yRowHash, composer, yRowHash, setKeyHash)
                    }
                    ComposeOps.update(setModifier, composer, yRowContent)
                    val yLabelModifier = androidx.compose.foundation.layout.c_2.m(
                        androidx.compose.foundation.layout.c_2.e(root, Dimens.scaled(42.0f)), Dimens.scaled(29.0f)
                    )
                    val yLabelPolicy = BoxPolicies.boxPolicy(startAlign, false)
                    val yLabelHash = composer.compoundKeyHash.hashCode()
                    val yLabelLocals = composer.localsMap()
                    val yLabelContent = Modifiers.materialize(composer, yLabelModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.update(setPolicy, composer, yLabelPolicy)
                    ComposeOps.update(setLocals, composer, yLabelLocals)
                    if (composer.inserting || composer.rememberedValue() != yLabelHash) {
                        NodeSupport.setKeyHash(yLabelHash, composer, yLabelHash, setKeyHash)
                    }
                    ComposeOps.update(setModifier, composer, yLabelContent)
                    (this.fourth as LabelRenderer).render(TextFactory.styled("Y axis", labelStyle, Dimens.palette.textColor), false, null, composer, 0, 6)
                    composer.endNode(true)
                    val yModel = third as SliderModel
                    val yValue = com.bumptech.glide.c_2.C(yModel.valueFlow, composer)
                    val yChangedSelf = composer.changedInstance(this)
                    var yRemembered = composer.rememberedValue()
                    if (yChangedSelf || yRemembered === empty) {
                        yRemembered = AxisValueHandler(this, 1)
                        composer.updateRememberedValue(yRemembered)
                    }
                    val onYChange = yRemembered as ValueHandler
                    var yFinishRemembered = composer.rememberedValue()
                    if (yFinishRemembered === empty) {
                        yFinishRemembered = IndexedAction(12)
                        composer.updateRememberedValue(yFinishRemembered)
                    }
                    val onYFinished = yFinishRemembered as Action
                    // The Y row repeats the X row, using AxisValueHandler kind 1 instead of 0.
                    SliderRow(yModel, onYChange, onYFinished)
                        .render(
                            androidx.compose.foundation.layout.c_2.e(
                                androidx.compose.foundation.layout.c_2.m(root, Dimens.scaled(244.0f)), Dimens.scaled(42.0f)
                            ), composer, 0
                        )
                    val yValueModifier = androidx.compose.foundation.layout.c_2.m(
                        androidx.compose.foundation.layout.c_2.e(root, Dimens.scaled(42.0f)), Dimens.scaled(29.0f)
                    )
                    val yValuePolicy = BoxPolicies.boxPolicy(endAlign, false)
                    val yValueHash = composer.compoundKeyHash.hashCode()
                    val yValueLocals = composer.localsMap()
                    val yValueContent = Modifiers.materialize(composer, yValueModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.update(setPolicy, composer, yValuePolicy)
                    ComposeOps.update(setLocals, composer, yValueLocals)
                    if (composer.inserting || composer.rememberedValue() != yValueHash) {
                        NodeSupport.setKeyHash(yValueHash, composer, yValueHash, setKeyHash)
                    }
                    ComposeOps.update(setModifier, composer, yValueContent)
                    (this.fourth as LabelRenderer)
                        .render(
                            TextFactory.styled(
                                yModel.display((yValue.value as Number).toFloat()).toString(), valueStyle,
                                Dimens.palette.textColor
                            ), false, null, composer, 0, 6
                        )
                    composer.endNode(true)
                    composer.endNode(true)
                    composer.endNode(true)
                } else {
                    composer.skipToGroupEnd()
                }
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    scope.block = io.ktor.client.engine.cio.p_2(changed, 1, this)
                }
                return
            }
            else -> {
                composer.startRestartGroup(1657190028)
                val flags = changed or (if (!composer.changed(this)) 2 else modeBit)
                if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
                    // The children get this instance's pair plus 8, so flags 4 gives 12 and flags
                    // 2 gives 10.
                    val childFlags = (flags and 0xe) or 8
                    launchScopedEffect(childFlags, composer)
                    composeEffect(childFlags, composer)
                    val insetViews = InsetsRegistry.views
                    val boxModifier = androidx.compose.foundation.layout.a_2.l(
                        root, InsetPaddings.asPadding(InsetsHolder.current(composer).bars, composer)
                    )
                    val boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
                    val boxHash = composer.compoundKeyHash.hashCode()
                    val boxLocals = composer.localsMap()
                    val boxContent = Modifiers.materialize(composer, boxModifier)
                    val factory = NodeSetters.factory
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    ComposeOps.update(NodeSetters.setPolicy, composer, boxPolicy)
                    ComposeOps.update(NodeSetters.setLocals, composer, boxLocals)
                    val setKeyHash = NodeSetters.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        NodeSupport.setKeyHash(boxHash, composer, boxHash, setKeyHash)
                    }
                    ComposeOps.update(NodeSetters.setModifier, composer, boxContent)
                    // The scaffold is drawn inside the inset box after both effects are
                    // registered.
                    renderScaffold(childFlags, composer)
                    composer.endNode(true)
                } else {
                    composer.skipToGroupEnd()
                }
                val scope = composer.endRestartGroup()
                if (scope != null) {
                    scope.block = RestartTask(this, changed, 10)
                }
                return
            }
        }
    }

    /**
     * A video-only MediaPickerSheet. Selection goes to PanelHandler(this, 8), and the two actions
     * are PanelAction kinds 8 and 0, each kept unless changedInstance(this) is true.
     */
    fun renderVideoPicker(changed: Int, composer: ComposeContext) {
        composer.startRestartGroup(84067662)
        val flags = (if (composer.changedInstance(this)) 4 else 2) or changed
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
            val options = PickerOptions(MediaKind.VIDEO, false, false)
            val selectChangedSelf = composer.changedInstance(this)
            var selectRemembered = composer.rememberedValue()
            val empty = Slots.empty
            if (selectChangedSelf || selectRemembered === empty) {
                selectRemembered = PanelHandler(this, 8)
                composer.updateRememberedValue(selectRemembered)
            }
            val onSelect = selectRemembered as ValueHandler
            val primaryChangedSelf = composer.changedInstance(this)
            var primaryRemembered = composer.rememberedValue()
            if (primaryChangedSelf || primaryRemembered === empty) {
                primaryRemembered = PanelAction(this, 8)
                composer.updateRememberedValue(primaryRemembered)
            }
            val primaryAction = primaryRemembered as Action
            val secondaryChangedSelf = composer.changedInstance(this)
            var secondaryRemembered = composer.rememberedValue()
            if (secondaryChangedSelf || secondaryRemembered === empty) {
                secondaryRemembered = PanelAction(this, 0)
                composer.updateRememberedValue(secondaryRemembered)
            }
            val secondaryAction = secondaryRemembered as Action
            MediaPickerSheet(options, null, null, onSelect, primaryAction, secondaryAction).render(0, composer)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = PanelRestart(this, changed, 0)
        }
    }

    /**
     * Draws renderDialog with all three pairs (flags and 0x3fe), then renderSpacedRow, which draws
     * nothing, with this instance's pair shifted down: 256 shr 6 is 4 and 128 shr 6 is 2.
     */
    fun renderDialogScreen(open: Boolean, onCloseDialog: Action, composer: ComposeContext, changed: Int) {
        composer.startRestartGroup(-1470974080)
        val flags = (if (composer.changedInstance(onCloseDialog)) 32 else 16) or changed or
            (if (composer.changedInstance(this)) 256 else 128)
        if (composer.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
            renderDialog(open, onCloseDialog, composer, flags and 0x3fe)
            renderSpacedRow((flags shr 6) and 0xe, composer)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = DialogRestart(this, open, onCloseDialog, changed, 0)
        }
    }

    /**
     * Logs the usage event, routes the recorder to audioRecorder and turns recording on during
     * composition, each time the body runs. first must be the RecorderState.
     */
    fun renderAudioRecorder(changed: Int, composer: ComposeContext) {
        val recorder = first as RecorderState
        composer.startRestartGroup(-487144058)
        val flags = (if (composer.changedInstance(this)) 4 else 2) or changed
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
            val featureScope = FeatureScope.FEATURE_ALL
            val categories = EventCategory.values()
            val sources = EventSource.values()
            Tracker.logEvent("feature_usage_event", "audio_record_feature", true)
            recorder.navigate(Routes.audioRecorder)
            recorder.setRecording(true)
            val boxModifier = androidx.compose.foundation.layout.c_2.e(
                androidx.compose.foundation.layout.c_2.d(ModifierRoot.instance, 1.0f), Dimens.scaled(186.0f)
            )
            val boxPolicy = BoxPolicies.boxPolicy(Alignments.topStart, false)
            val boxHash = composer.compoundKeyHash.hashCode()
            val boxLocals = composer.localsMap()
            val boxContent = Modifiers.materialize(composer, boxModifier)
            val factory = NodeSetters.factory
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeOps.update(NodeSetters.setPolicy, composer, boxPolicy)
            ComposeOps.update(NodeSetters.setLocals, composer, boxLocals)
            val setKeyHash = NodeSetters.setKeyHash
            if (composer.inserting || composer.rememberedValue() != boxHash) {
                NodeSupport.setKeyHash(boxHash, composer, boxHash, setKeyHash)
            }
            ComposeOps.update(NodeSetters.setModifier, composer, boxContent)
            val effectChangedSelf = composer.changedInstance(this)
            var effectRemembered = composer.rememberedValue()
            val empty = Slots.empty
            if (effectChangedSelf || effectRemembered === empty) {
                effectRemembered = PanelHandler(this, 3)
                composer.updateRememberedValue(effectRemembered)
            }
            val effect = effectRemembered as ValueHandler
            // The disposable effect from PanelHandler(this, 3) is keyed on UnitValue.instance, a
            // key that stays the same between runs.
            ComposeOps.disposableEffect(UnitValue.instance, effect, composer)
            val screenState = first as RecorderState
            val firstChangedSelf = composer.changedInstance(this)
            var firstRemembered = composer.rememberedValue()
            if (firstChangedSelf || firstRemembered === empty) {
                firstRemembered = PanelHandler(this, 4)
                composer.updateRememberedValue(firstRemembered)
            }
            val firstHandler = firstRemembered as ValueHandler
            val secondChangedSelf = composer.changedInstance(this)
            var secondRemembered = composer.rememberedValue()
            if (secondChangedSelf || secondRemembered === empty) {
                secondRemembered = PanelHandler(this, 5)
                composer.updateRememberedValue(secondRemembered)
            }
            val secondHandler = secondRemembered as ValueHandler
            val thirdChangedSelf = composer.changedInstance(this)
            var thirdRemembered = composer.rememberedValue()
            if (thirdChangedSelf || thirdRemembered === empty) {
                thirdRemembered = PanelHandler(this, 6)
                composer.updateRememberedValue(thirdRemembered)
            }
            val thirdHandler = thirdRemembered as ValueHandler
            val fourthChangedSelf = composer.changedInstance(this)
            var fourthRemembered = composer.rememberedValue()
            if (fourthChangedSelf || fourthRemembered === empty) {
                fourthRemembered = PanelHandler(this, 7)
                composer.updateRememberedValue(fourthRemembered)
            }
            val fourthHandler = fourthRemembered as ValueHandler
            // The recorder screen gets the RecorderState and four handlers, PanelHandler kinds 4
            // to 7, inside a full-width box 186 high.
            CompositeScreen(screenState, firstHandler, secondHandler, thirdHandler, fourthHandler).render(0, composer)
            composer.endNode(true)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = PanelRestart(this, changed, 7)
        }
    }

    /**
     * A new scope on MainDispatchers.main is created on every run. Because unchanged is the
     * constant false, the effect object is rebuilt when changedInstance(scope) is true, this
     * instance's pair is 4, or changedInstance(this) is true. It is registered under the key
     * UnitValue.instance.
     */
    fun launchScopedEffect(changed: Int, composer: ComposeContext) {
        composer.startRestartGroup(-545982724)
        val flags = (if (composer.changedInstance(this)) 4 else 2) or changed
        val unchanged = false
        if (composer.shouldExecute(flags and 1, (flags and 3) != 2)) {
            val defaultDispatcher = DispatcherSet.defaultPool
            val coroutineScope = Scopes.create(MainDispatchers.main)
            val inputsChanged = composer.changedInstance(coroutineScope) or
                (if ((flags and 0xe) == 4 || composer.changedInstance(this)) true else unchanged)
            var remembered = composer.rememberedValue()
            if (inputsChanged || remembered === Slots.empty) {
                remembered = ScopeEffect(27, coroutineScope, this)
                composer.updateRememberedValue(remembered)
            }
            val effect = remembered as ValueHandler
            ComposeOps.disposableEffect(UnitValue.instance, effect, composer)
        } else {
            composer.skipToGroupEnd()
        }
        val scope = composer.endRestartGroup()
        if (scope != null) {
            scope.block = RestartTask(this, changed, 11)
        }
    }

    /**
     * first must be the CompositeScreen here, as it must for D, u and visitEnd.
     */
    fun visitAnnotation(classRef: ClassReference, name: Identifier): ArgumentVisitor? {
        return (first as CompositeScreen).visitAnnotation(classRef, name)
    }

    /**
     * Fills a new RequestBuilder from the request's parts: first is the Url, second the method,
     * third the HeaderList and fourth the tags. An empty tags map gives a fresh LinkedHashMap;
     * otherwise the builder gets MapCopies.toMutable(tags).
     */
    fun toBuilder(): RequestBuilder {
        val builder = RequestBuilder(false)
        builder.tags = LinkedHashMap()
        builder.url = first as Url
        builder.method = second as String
        val tags = this.fourth as Map<*, *>
        builder.tags = if (tags.isEmpty()) LinkedHashMap() else MapCopies.toMutable(tags)
        builder.headers = (third as HeaderList).toBuilder()
        return builder
    }

    /**
     * For kind 20 with method GET, no headers and no tags, the text is "Request{method=GET, url="
     * followed by the url and "}". Headers appear as name:value pairs joined by ", " in brackets,
     * and tags appear only when non-empty. Header values are printed as they are. Other kinds use
     * Any's default toString.
     */
    override fun toString(): String {
        when (this.kind) {
            20 -> {
                val tags = this.fourth as Map<*, *>
                val builder = StringBuilder("Request{method=")
                builder.append(second as String)
                builder.append(", url=")
                builder.append(first as Url)
                val headers = third as HeaderList
                if (headers.size != 0) {
                    builder.append(", headers=[")
                    headers.forEachIndexed { index, header ->
                        val name = header.first
                        val value = header.second
                        if (index > 0) {
                            builder.append(", ")
                        }
                        builder.append(name)
                        builder.append(':')
                        builder.append(value)
                    }
                    builder.append(']')
                }
                if (!tags.isEmpty()) {
                    builder.append(", tags=")
                    builder.append(tags)
                }
                return builder.append('}').toString()
            }
            else -> return super.toString()
        }
    }

    // The visitor's other calls (ArgumentVisitor's D, u = visitEnum, visitEnd), handed to `first` as visitAnnotation is.
    override fun D(name: Identifier?, value: Any?) = (first as CompositeScreen).D(name, value)

    /**
     * u reaches first through visitEnum, so both enum paths end at the same object.
     */
    override fun u(name: Identifier, classId: ClassReference, entryName: Identifier) = visitEnum(name, classId, entryName)

    override fun visitEnd() = (first as CompositeScreen).visitEnd()

    fun visitEnum(name: Identifier, enumClass: ClassReference, entry: Identifier) {
        (first as CompositeScreen).visitEnum(name, enumClass, entry)
    }

    /** The outputs list's empty state (showFormatOptions): PermissionRequest's illustration, title and message, without its grant button. */
    @Composable
    fun renderPermissionItem(title: String, description: String) = PermissionRequest(title, description)

    /**
     * A centred full-screen column: an illustration 120 by 125 scaled units (truncated to Int), a
     * level-6 spacer, then the title and message. Only when showGrantButton is true does an
     * outlined "Grant permission" text appear, whose click is PermissionAction(this, 1);
     * renderPermissionItem leaves it off.
     */
    @Composable
    fun PermissionRequest(title: String, message: String, showGrantButton: Boolean = false) {
        val factory = fifth as ComponentFactory
        val colors = AppTheme.colors
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colors.surface)
                .padding(horizontal = spacing(Spacing.SPACER_LEV_4)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            val renderer = second as ComponentRenderer
            renderer.Image(
                factory.builder.image(
                    Assets.permissionIllustration,
                    height = scaled(125f).value.toInt(),
                    width = scaled(120f).value.toInt()
                )
            )
            Spacer(Modifier.height(spacing(Spacing.SPACER_LEV_6)))
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                (second as ComponentRenderer).Text(factory.builder.text(title, Typography.title, colors.textPrimary))
                (second as ComponentRenderer).Text(factory.builder.text(message, Typography.body, colors.textSecondary))
                Spacer(Modifier.height(scaled(5f)))
                if (showGrantButton) {
                    (second as ComponentRenderer).Text(
                        TextModel(
                            "Grant permission",
                            Typography.button,
                            colors.textPrimary,
                            Modifier
                                .background(Color.Transparent, RoundedCornerShape(8.dp))
                                .clip(RoundedCornerShape(8.dp))
                                .border(BorderStroke(1.dp, colors.accent), RoundedCornerShape(8.dp))
                                .padding(horizontal = scaled(24f), vertical = scaled(10f))
                        ),
                        onClick = remember(this) { PermissionAction(this, 1) }
                    )
                }
            }
        }
    }

    // The background panel's sections in the compiled form renderContent calls them in: colour, pattern,
    // image and blur (GeneralOptions: the blur settings, BackgroundActions 2/3 and BackgroundResultHandler 3).
    fun renderBackgroundSection(@Suppress("UNUSED_PARAMETER") changed: Int, composer: r_2) = composer.compose(0) { ColorOptions() }

    fun renderPatternSection(@Suppress("UNUSED_PARAMETER") changed: Int, composer: r_2) = composer.compose(0) { PatternOptions() }

    fun renderImageSection(@Suppress("UNUSED_PARAMETER") changed: Int, composer: r_2) = composer.compose(0) { ImageOptions() }

    fun renderBlurSection(@Suppress("UNUSED_PARAMETER") changed: Int, composer: r_2) = composer.compose(0) { GeneralOptions() }

    // The intermediate background view, drawn for any other view type: the header, the blur options, a divider and the
    // feature options, as BackgroundResultHandler kind 2 fills the row.
    fun renderFrameBackgroundSection(@Suppress("UNUSED_PARAMETER") changed: Int, composer: r_2) = composer.compose(0) { FrameBackgroundOptions() }

    @Composable
    fun FrameBackgroundOptions() {
        LazyRow(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            BackgroundValueAction(this@BackgroundPanel, 2).invoke(this)
        }
    }

    /**
     * Shows the blur settings of the view model's current process. BackgroundAction kinds 2 and 3
     * and BackgroundResultHandler kind 3 are the callbacks, all remembered per instance.
     */
    @Composable
    fun GeneralOptions() {
        val process = (second as BackgroundViewModel).currentProcess
        val settings = process.settings
        val primaryAction = remember(this) { BackgroundAction(this, 2) }
        val secondaryAction = remember(this) { BackgroundAction(this, 3) }
        val changeAction = remember(this) { BackgroundValueAction(this, 3) }
        OptionsPanel(settings, primaryAction, secondaryAction, changeAction).Content()
    }

    /**
     * isApplied is set first, so a later confirmBackground commits. The editor's config must be a
     * VisualConfigModel; it receives backgroundList, and StateUpdate(12) follows.
     */
    fun applyBackgroundList() {
        val viewModel = second as BackgroundViewModel
        viewModel.isApplied = true
        val editor = first as EditorViewModel
        val list = viewModel.backgroundList
        (editor.configHolder.config as VisualConfigModel).setBackgroundList(list)
        editor.update(StateUpdate(12))
    }

    override fun w(value: xb.f_2, state: Cb.f_2) {
        (first as PatternPanel).w(value, state)
    }

    /**
     * Reverts the editor's changes, resets the selection, returns to the intermediate background
     * route and clears isApplied, in that order.
     */
    fun cancelBackground() {
        (first as EditorViewModel).revertChanges()
        val viewModel = second as BackgroundViewModel
        viewModel.resetSelection()
        viewModel.navigate(Route.INTERMEDIATE_BACKGROUND)
        viewModel.isApplied = false
    }

    /**
     * Only the active type's value is passed on. For BG_GRADIENT the panel gets a new ColorModel()
     * and the process's gradient, for BG_COLOR the reverse, and for any other type both are new.
     */
    @Composable
    fun ColorOptions() {
        val process = (second as BackgroundViewModel).currentProcess
        val type = process.type
        val color = if (type == BackgroundType.BG_COLOR) process.color else ColorModel()
        val gradient = if (type == BackgroundType.BG_GRADIENT) process.gradient else GradientModel()
        val primaryAction = remember(this) { BackgroundAction(this, 0) }
        val secondaryAction = remember(this) { BackgroundAction(this, 1) }
        val colorChangeAction = remember(this) { BackgroundValueAction(this, 0) }
        val gradientChangeAction = remember(this) { BackgroundValueAction(this, 1) }
        OptionsPanel(color, gradient, primaryAction, secondaryAction, colorChangeAction, gradientChangeAction).Content()
    }

    // The background panel's view model and its cancel/done under the names the background actions
    // (BackgroundActions, BackgroundOptionClick, BackgroundItemBuilder) use.
    val listener: Any? get() = second

    /**
     * resetBackground runs the cancel path. revertBackground runs confirmBackground, which commits
     * when something was applied and cancels otherwise.
     */
    fun resetBackground() = cancelBackground()

    fun revertBackground() = confirmBackground()

    fun confirmBackground() {
        val viewModel = second as BackgroundViewModel
        // Nothing was applied yet, so confirming is the same as cancelling
        if (!viewModel.isApplied) {
            cancelBackground()
            return
        }
        (first as EditorViewModel).commitChanges()
        // isApplied is cleared after the commit, so a second confirm with nothing newly applied
        // takes the cancel path.
        viewModel.navigate(Route.INTERMEDIATE_BACKGROUND)
        viewModel.isApplied = false
    }

    /**
     * Image panel for the current process; isFrame and isImage come from the process type, and the
     * EditorViewModel in first is passed along.
     */
    @Composable
    fun ImageOptions() {
        val process = (second as BackgroundViewModel).currentProcess
        val type = process.type
        val isFrame = type == BackgroundType.BG_FRAME
        val isImage = type == BackgroundType.BG_IMAGE
        val image = process.image
        val primaryAction = remember(this) { BackgroundAction(this, 4) }
        val secondaryAction = remember(this) { BackgroundAction(this, 5) }
        val thirdAction = remember(this) { BackgroundAction(this, 6) }
        val changeAction = remember(this) { BackgroundValueAction(this, 4) }
        val editor = first as EditorViewModel
        ImagePanel(isFrame, isImage, image, primaryAction, secondaryAction, thirdAction, changeAction, editor).Content()
    }

    /**
     * first and second must both be Toggles, as the image constructor sets them. The first toggle
     * is set before the second.
     */
    fun setToggles(firstChecked: Boolean, secondChecked: Boolean) {
        (first as Toggle).setChecked(firstChecked)
        (second as Toggle).setChecked(secondChecked)
    }

    /** setToggles under the name the image picker's result (LambdaDispatcher kind 24) calls it by. */
    fun setCheckedStates(firstChecked: Boolean, secondChecked: Boolean) = setToggles(firstChecked, secondChecked)

    /**
     * The pattern panel gets the process's pattern only for BG_PATTERN, and a new PatternModel()
     * otherwise.
     */
    @Composable
    fun PatternOptions() {
        val process = (second as BackgroundViewModel).currentProcess
        val pattern = if (process.type == BackgroundType.BG_PATTERN) process.pattern else PatternModel()
        val primaryAction = remember(this) { BackgroundAction(this, 9) }
        val secondaryAction = remember(this) { BackgroundAction(this, 10) }
        val changeAction = remember(this) { BackgroundValueAction(this, 5) }
        PatternPanel(pattern, primaryAction, secondaryAction, changeAction).Content()
    }

    // The outputs row's thumbnail, details and menu under the names SelectableItem draws them by.
    @Composable
    fun MediaPreview(item: MediaItem) = showThumbnail(item)

    @Composable
    fun FileDetails(file: OutputFileConfigModel) = showFileStats(file)

    @Composable
    fun OptionsMenu(onDismissRequest: () -> Unit, itemSelected: (Any?) -> Unit, list: ArrayList<*>, initiallyExpanded: Boolean, menuWidth: Int) =
        itemPickerMenu(onDismissRequest, itemSelected, list, initiallyExpanded, menuWidth)

    /**
     * One outputs-list row, 88 units high: a selection mark outside edit mode, the thumbnail and
     * file details, and a menu icon in edit mode. first must be the MediaListState, second the
     * renderer, third the menu options and fifth the factory.
     */
    @Composable
    fun SelectableItem(selectableItemModel: SelectableItemModel) {
        val factory = fifth as ComponentFactory
        val mediaState = first as MediaListState
        val file = selectableItemModel.file
        val showMenu = remember { mutableStateOf(false) }
        val isEditing by mediaState.editMode.collectAsState()
        val isSelected by selectableItemModel.selected.collectAsState()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(scaled(88f))
                .then(paddingOf(Spacing.SPACER_LEV_3, Spacing.SPACER_LEV_3))
                .pointerInput(Unit, remember(this) { GestureHandler(this, 7) })
                .clickable(onClick = remember(this, selectableItemModel) { ItemAction(9, this, selectableItemModel) }),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            if (!isEditing) {
                val renderer = second as ComponentRenderer
                val selected = isSelected
                renderer.Image(
                    IconModel(
                        if (selected) Assets.selectedIcon else Assets.unselectedIcon,
                        size = IconSize.md,
                        tint = if (selected) AppTheme.colors.selected else AppTheme.colors.unselected
                    )
                )
                Spacer(Modifier.width(spacing(Spacing.SPACER_LEV_4)))
            }
            val defaultSize = 128
            val items = mediaState.items
            val fileUri = file.uri
            // Collects the characters after the last '/' in reverse order
            var index = fileUri.length - 1
            var name = ""
            while (-1 < index && fileUri[index] != '/') {
                name += fileUri[index]
                index--
            }
            // Items are matched by this name only, so two files with the same last segment share
            // one MediaItem.
            var item = items.firstOrNull { it.name == name }
            // A missing item is created with the full uri and a 128 by 128 size and added to
            // mediaState.items during composition. Later compositions find it, so mediaState.items
            // must be a mutable list.
            if (item == null) {
                item = MediaItem()
                item.uri = fileUri
                item.name = name
                item.size = Pair(defaultSize, defaultSize)
                items.add(item)
            }
            MediaPreview(item)
            Spacer(Modifier.width(spacing(Spacing.SPACER_LEV_4)))
            FileDetails(file)
            if (isEditing) {
                Spacer(Modifier.width(spacing(Spacing.SPACER_LEV_4)))
                val renderer = second as ComponentRenderer
                renderer.Image(
                    factory.icon(Assets.menuIcon, AppTheme.colors.textPrimary),
                    onClick = remember { FlagAction(showMenu, 14) }
                )
            }
        }
        // The menu shows while showMenu is true. It opens through FlagAction(showMenu, 14) on the
        // menu icon and closes through FlagAction kind 15, and a pick goes to MenuAction with the
        // row's model.
        if (showMenu.value) {
            OptionsMenu(
                remember { FlagAction(showMenu, 15) },
                remember(this, selectableItemModel) { MenuAction(this, selectableItemModel, showMenu, 24) },
                (third as MenuOptions).items,
                showMenu.value,
                0
            )
        }
    }

    /** The outputs list's state (host) under the name the list's sort menu (DispatchLambda kind 26) and the export task read it by. */
    val outputState: Any? get() = host

    /** The picker sort config's option and menu flag (extra, editor) under the names the picker's sort menu (EditorActionLambda) reads. */
    val sortMode: Any? get() = extra
    val sortMenuExpanded: Any? get() = editor

    /** The export screen's view model (binding) and panel holder (controlsHost) under the names its event callbacks (ExportUiEventHandler) read. */
    val viewModel: Any? get() = binding
    val editorPanelHolder: Any? get() = controlsHost

    /** The observer the audio editor's effect (DisposeAction kind 8) detaches when it leaves composition. */
    @JvmField
    var s: Any? = null
}
