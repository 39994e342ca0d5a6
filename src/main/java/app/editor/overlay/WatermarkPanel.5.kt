package app.editor.overlay

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import controls.Widgets
import app.picker.model.GridModel
import kit.Components
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import layouts.ContentHost
import model.ContentType
import model.EditorMode
import model.IconSize
import pages.PageContent
import panels.Panel
import lambdas.ParamForwarder
import recording.RecorderViewModel
import recording.RecordingState
import resources.IconNames
import app.canvas.TextStyles
import state.PageState
import stickers.StickerPageContent
import style.IconSpec
import style.TextSpec
import styling.StyleProvider
import tabs.TabController
import theme.AppTheme

/**
 * Every slot is untyped and each composable casts it to its own type. The same slot holds
 * different types across composables (extra is a String, RecorderViewModel, OverlayViewModel or
 * PageState). Each composable therefore needs its slots filled with the matching type, or
 * composition throws ClassCastException.
 */
@Suppress("UNCHECKED_CAST")
class WatermarkPanel(@JvmField val variant: Int) : Panel, ContentHost {
    @JvmField var components: Any? = null
    @JvmField var secondary: Any? = null
    @JvmField var tertiary: Any? = null
    @JvmField var extra: Any? = null
    @JvmField var widgets: Any? = null
    @JvmField var owner: Any? = null
    @JvmField var primary: Any? = null

    // Row of tab titles; the selected tab is drawn in the primary text colour.
    @Composable
    fun TabBar(modifier: Modifier) {
        val controller = owner as TabController
        val selectedTab by controller.selectedTab.collectAsState()
        Row {
            for (tab in controller.tabs) {
                // Text uses the smaller of the two scales so it never grows past either axis. With
                // a width scale of 1.2 and a height scale of 0.9, the font is 11.7 sp and the line
                // height is 18 sp.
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

    @Composable
    fun PanelBody() {
        Column(
            Modifier
                .fillMaxWidth()
                .height(AppTheme.dp(466f))
                .background(AppTheme.colors.surface)
        ) {
            // The call order sets the vertical order inside the fixed 466 dp column.
            renderRow()
            renderLayout()
            renderPage()
        }
    }

    @Composable
    fun LoadEffect() {
        val scope = CoroutineScope(Dispatchers.Main.immediate)
        LaunchedEffect(Unit) {
            scope.launch { collectAnnotation() }
        }
    }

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
        // The row's dismiss callback sets this flag to false, so the section hides itself.
        if (!(secondary as MutableState<Boolean>).value) return
        CountRow()
    }

    @Composable
    fun RecordButton(modifier: Modifier, onClick: () -> Unit) {
        val recordingState by (extra as RecorderViewModel).state.collectAsState()
        val scope = rememberCoroutineScope()
        // The button shrinks from 60 to 56 dp once it leaves Idle.
        val buttonSize = AppTheme.dp(if (recordingState is RecordingState.Idle) 60f else 56f)
        // The accent fill is drawn both outside the ring and again inside it, inset by the 1 dp
        // padding after the border.
        Box(
            Modifier
                .size(buttonSize)
                .clip(CircleShape)
                .background(if (recordingState is RecordingState.Recording) AppTheme.colors.accent else Color.Transparent)
                .pointerInput(Unit) {
                    // The pointerInput key is Unit, so this handler is never rebuilt. It still
                    // sees the latest state because reading the delegated recordingState calls
                    // getValue each time. During a countdown, a tap cancels it instead of invoking
                    // onClick.
                    detectTapGestures(onTap = {
                        if (recordingState is RecordingState.Countdown) {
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
            when (recordingState) {
                is RecordingState.Countdown -> {
                    // A delegated local cannot be smart-cast, so the branch casts explicitly.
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
                // Recording is matched by equality rather than `is`, so it must stay a single
                // object for this branch to match.
                RecordingState.Recording -> {
                    (components as Components).icon(
                        IconSpec(IconNames.RECORD, size = IconSize.xl, tint = Color.White)
                    )
                }
            }
        }
    }

    @Composable
    fun ItemSection(group: GridModel) {
        if (!(tertiary as MutableState<Boolean>).value) return
        showItems(group, derivedStateOf { group.items.toList() }.value)
    }

    @Composable
    fun DetailsSection(params: ParamForwarder) {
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

    @Composable
    fun OverlayHeader() {
        val viewModel = extra as OverlayViewModel
        // Only TEXT mode shows text items; every other mode shows stickers.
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

    @Composable
    fun SelectedPage() {
        val controller = owner as TabController
        // Pages are chosen by the enum ordinal, so reordering the tab enum changes which page each
        // tab shows. Ordinals above 2 render nothing. Ordinal 1 passes 1 to PageContent and
        // ordinal 2 passes 0.
        when (controller.selectedTab.collectAsState().value.ordinal) {
            0 -> StickerPageContent(controller, primary as PageState, secondary as PageState).Content()
            1 -> PageContent(controller, tertiary as PageState, 1).Content()
            2 -> PageContent(controller, extra as PageState, 0).Content()
            else -> {}
        }
    }

    @Composable
    fun StartEffect() {
        LaunchedEffect(Unit) {
            // This runs in the effect's own scope, once per entry into composition, and stops when
            // the composable leaves.
            collectAnnotation()
        }
    }
}
