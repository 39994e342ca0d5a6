package app.editor.overlay

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp
import app.canvas.TextStyles
import app.editor.ui.StickerPanelComposer
import app.editor.ui.TextContainerUtils
import app.icons.IconProvider
import app.model2.SliderModel
import app.model2.TextAttributeModel
import app.navigation.Navigator
import app.preset.PresetMode
import app.preset.PresetValues
import app.processing.ProcessingPhase
import app.state.ObservableValue
import app.sticker.StickerPanelState
import data.AppDefaults
import app.theme.scaledDp
import app.ui5.UiComponents
import app.watermark.WatermarkInfo
import app.watermark.WatermarkSettings
import editor.transition.TransitionViewModel
import kotlin.math.floor
import kotlin.math.min

/**
 * Every field is untyped and is cast in the method that reads it, so a field holding the wrong
 * type fails with ClassCastException only when that method runs.
 */
class WatermarkPanel {

    @JvmField
    var contentProvider: Any? = null

    @JvmField
    var source: Any? = null

    @JvmField
    var primaryValue: Any? = null

    @JvmField
    var model: Any? = null

    @JvmField
    var settings: Any? = null

    @JvmField
    var visibilityOptions: Any? = null

    @Composable
    fun renderHeader() {
        val transitionModel = model as TransitionViewModel
        val transitionItems = transitionModel.transitionItems.collectAsState()
        val selectedTransition = transitionModel.selectedTransition.collectAsState()
        val listState = rememberLazyListState()
        // Bring the selected transition into view whenever the selection changes
        LaunchedEffect(selectedTransition.value) {
            val index = transitionItems.value.indexOfFirst { it.id == selectedTransition.value }
            // indexOfFirst yields -1 when the selected id is not in the list, for instance while
            // the list is still empty, and then no scroll happens. The effect is keyed on the
            // selection only, so a change to the list alone does not scroll.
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
                showRecordingState(null, { navigator.navigateBack() })
            }
        }
    }

    @Composable
    fun renderSlider() {
        val transitionModel = model as TransitionViewModel
        val duration = transitionModel.duration
        val halfDuration = transitionModel.halfDuration
        val position = transitionModel.position.collectAsState()
        val processingState = transitionModel.processingState.collectAsState()
        val idleState = ProcessingPhase.None.state
        // The same idle check dims the row to half opacity and disables the slider below, so a
        // dimmed slider never takes input.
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
            // Caps the ratio at 50 before subtracting one. With duration 10000 and halfDuration
            // 500 the ratio is 20, so stepCount is 19; a ratio of 80 still gives 49.
            val stepCount = (min(50f, (duration / halfDuration).toFloat()) - 1f).toInt()
            // The range runs from 1 to the same capped ratio. floor keeps the upper end whole,
            // matching the truncating toInt used for stepCount.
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
            val disabled = processingState.value == idleState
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

    @Composable
    fun renderBanner() {
        val components = contentProvider as UiComponents
        val icon = (source as IconProvider).clickableRow()
        components.showIconButton(icon) { onBannerClick() }
    }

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
     * Here the untyped fields are read as ObservableValues, contentProvider included, though the
     * render methods treat it as UiComponents. The casts check only the ObservableValue class, not
     * its element type.
     */
    fun updateVisibility(activeKey: PresetMode) {
        val secondary = contentProvider as ObservableValue<Any?>
        val primary = primaryValue as ObservableValue<Any?>
        val presets = settings as ObservableValue<PresetValues>
        val mode = source as ObservableValue<PresetMode>
        mode.value = activeKey
        // Each mode copies its own pair of preset values
        when (mode.value.ordinal) {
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
        // Flips rather than sets, so every call changes the flag even when activeKey is unchanged,
        // and two calls cancel each other out.
        toggle.value = !toggle.value
    }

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
                // The two buttons get opposite values of isVisible, so exactly one of them matches
                // the current state.
                ProButton("Visible", isVisible.value, false, true) {
                    watermarkSettings.setVisible(true)
                }

                ProButton("Hidden", !isVisible.value, true, true) {
                    watermarkSettings.setVisible(false)
                }
            }
        }
    }
}
