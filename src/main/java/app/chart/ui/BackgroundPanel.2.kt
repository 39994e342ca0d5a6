package app.chart.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewModelScope
import assets.AssetRepository
import colors.ColorTokens
import components.ActionButtonHost
import dimens.ScreenScale
import editor.EditorViewModel
import app.export.ui.ExportViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.model2.OutputFileConfigModel
import model.Palette
import app.model2.RatioIconModel
import options.EditorController
import editor.compose.EditorPanelHolder
import player.PlayerViewModel
import sizes.Sizes
import state.ObservableState
import app.canvas.TextStyles
import app.ui5.UiComponents
import kotlin.math.max
import kotlin.math.min

@Composable
fun ContentCluster.saveFile(fileName: String) {
    (adapter as ActionButtonHost).showText(
        (controlsHost as AssetRepository).uiComponents.styledText(
            fileName, TextStyles.label, Palette.current.textColor
        )
    )
}

@Composable
fun ContentCluster.showProgress() {
    val exportViewModel = host as ExportViewModel
    val progress = exportViewModel.progress.collectAsState()
    // Nothing below is composed while isExportRunning is true.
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
            val resolution = (kind as OutputFileConfigModel).resolution
            val scaleX = ScreenScale.scaleX
            val scaleY = ScreenScale.scaleY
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
        Box(
            modifier = Modifier.width(ScreenScale.dp(282.0f)).height(ScreenScale.dp(282.0f)),
            contentAlignment = Alignment.Center
        ) {
            drawPreview(currentProgress)
        }
    }
}

fun ContentCluster.resetThen(onComplete: () -> Unit) {
    // onReset is queued on the main dispatcher without waiting, so onComplete may run before it
    // finishes.
    MainScope().launch {
        onReset()
    }
    val panelHolder = controlsHost as EditorPanelHolder?
    if (panelHolder == null) {
        onComplete()
        return
    }
    val onFinished = { onComplete() }
    val playerViewModel = panelHolder.viewModel as PlayerViewModel
    // Player state is zeroed and marked not playing before finishReset runs on the IO dispatcher,
    // which receives the completion callback.
    playerViewModel.stop()
    playerViewModel.currentPosition.update(0L)
    playerViewModel.seekPosition.update(0L)
    playerViewModel.isPlaying.update(false)
    playerViewModel.viewModelScope.launch(Dispatchers.IO) {
        playerViewModel.finishReset(onFinished)
    }
}

@Composable
fun ContentCluster.drawPreview(progress: Float) {
    val outputConfig = kind as OutputFileConfigModel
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
        // The longer side of the ratio fills the 282 box and the other side keeps the ratio. For
        // example, 16:9 gives 282 by about 158.6.
        val longestSide = max(ratio.height, ratio.width)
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
                Box(
                    Modifier.fillMaxWidth().fillMaxHeight().background(
                        Color.Black.copy(alpha = (1.0f - progress - 0.05f).coerceIn(0.0f, 1.0f)),
                        RectangleShape
                    )
                )
                val scaleX = ScreenScale.scaleX
                val scaleY = ScreenScale.scaleY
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
 * Each chunk spans at most 250000 units of the duration, and the last chunk is shortened to what
 * remains. For example, a duration of 600000 gives chunks starting at 0, 250000 and 500000, with
 * lengths 250000, 250000 and 100000.
 */
fun ContentCluster.buildPrefixSums() {
    host = emptyList<Float>()
    controlsHost = ArrayList<Long>()
    val duration = (objectInverse as EditorViewModel).duration()
    // Average value of each 250000-long chunk, and the chunk's area for the running sums below.
    for (start in 0L..duration step 250000L) {
        val length = min(250000L, duration - start)
        val first = valueAt(start)
        // The chunk's value is estimated from its first and last samples only. Its area is that
        // average times the chunk length, truncated to Long.
        val average = (valueAt(start + length - 1L) + first) / 2
        host = (host as Collection<Float>) + average
        controlsHost = ((controlsHost as ArrayList<Long>) + (average * length).toLong()).toMutableList()
    }
    val size = (controlsHost as ArrayList<Long>).size
    // This turns the chunk areas into running totals, so entry i holds the sum of chunks 0..i. For
    // example, areas 500000 and 1000000 become 500000 and 1500000.
    for (i in 1 until size) {
        val sums = controlsHost as ArrayList<Long>
        val previous = sums[i - 1]
        sums[i] = (controlsHost as ArrayList<Long>)[i] + previous
    }
}

@Composable
fun ContentCluster.showOption(option: EditorController) {
    kind as UiComponents
    // With onClick null, enabled false and both disabled colors transparent, this button draws
    // nothing and takes no input.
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

fun ContentCluster.storeValue(value: Any?, key: String) {
    (kind as LinkedHashMap<String, Any?>)[key] = value
    // The value is always stored in kind. Flows are updated only for keys that already have one,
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

@Composable
fun ContentCluster.showPromo() {
    val selection = ((controlsHost as EditorPanelHolder).selection as ObservableState<*>).collectAsState()
    val listState = rememberLazyListState()
    // Keying on Unit scrolls to the selection only on first composition, not when the selection
    // later changes.
    LaunchedEffect(Unit) {
        scrollToSelection(listState, selection)
    }
    LazyRow(
        modifier = Modifier.fillMaxWidth().fillMaxHeight(),
        state = listState,
        contentPadding = PaddingValues(start = ScreenScale.dp(9.0f), end = ScreenScale.dp(9.0f)),
        horizontalArrangement = Arrangement.spacedBy(ScreenScale.dp(6.0f), Alignment.Start),
        verticalAlignment = Alignment.Bottom
    ) {
        promoItems(this@showPromo, selection)
    }
}
