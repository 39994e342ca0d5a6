package app.core2

import analytics.EventLogger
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
import com.draranor.editor.data.models.VisualConfigModel
import concurrency.EditorScope
import editor.EditorAction
import editor.EditorValueAction
import editor.EditorViewModel
import feature.EditorFeatureView
import host.FeatureHost
import info.InfoSheet
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import model.RatioModel
import model.TextSpec
import panel.FeaturePanel
import playback.ProgressListener
import progress.ArcDrawer
import ratio.CanvasRatios
import scroll.ScrollController
import sheet.ToolSheet
import signal.SignalCollector
import theme.AppTheme
import ticker.ProgressTicker
import timeline.EdgeScrollTask
import timeline.FlingTask
import timeline.SnapTask
import timeline.TimelineState
import typography.AppTypography
import widget.LabelRenderer
import kotlin.math.abs
import kotlin.math.min

class EditorContext : FeatureHost, SignalCollector {
    val variant: Int
    var context: Any?
    var slot: Any?
    var target: Any?
    var subject: Any?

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
            // With a tool active, the drag only moves the pointer and never scrolls.
            if (tool != none) {
                timeline.updatePointer(position)
                return
            }
            // Only the first move event after a drag starts decides whether the gesture is
            // horizontal. dragStarted is cleared right after, so later events keep that choice.
            if (timeline.dragStarted && abs(dragAmount.x) > abs(dragAmount.y) && !fromFling) {
                timeline.horizontalDrag = true
            }
            timeline.dragStarted = false
            if (timeline.isDraggingItem()) {
                timeline.autoScrolling = true
                // Widths are in pixels. At 360 dp and density 3 the width is 1080 px, so the right
                // edge zone starts at 830 px. The 250 px zone width is not scaled by density.
                val screenWidth = TimelineState.screenWidthDp * Resources.getSystem().displayMetrics.density
                val topOffset = AppTheme.scaled(76f) * Resources.getSystem().displayMetrics.density
                // The stored drag position sits 76 scaled dp above the touch point.
                timeline.dragPosition.update(Offset(position.x, position.y - topOffset))
                // Scroll the timeline while the dragged item is held near an edge
                if (position.x < 250f) {
                    // The step grows as the finger nears the edge and is capped at 150. At x = 35
                    // px it is 3500/35 = 100, at x = 10 px the 350 is capped to 150, and at x = 0
                    // the division gives infinity, which the cap also turns into 150.
                    autoScroll(Offset(min(150f, 3500 / position.x), 0f), first, second)
                    return
                }
                if (position.x > screenWidth - 250) {
                    autoScroll(Offset(-min(150f, 3500 / (screenWidth - position.x)), 0f), first, second)
                    return
                }
                // Near the top the view scrolls by 28 per event, and below the content plus 62
                // scaled dp it scrolls by -2.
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
                // Clearing the flag here marks that the held item is away from every edge.
                timeline.autoScrolling = false
                return
            }
            val trimmingStart = timeline.trimmingStart
            if (!trimmingStart && !timeline.trimmingEnd) {
                if (!timeline.horizontalDrag && !fromFling) {
                    // A vertical drag scrolls directly by the inverted y amount instead of
                    // starting a fling.
                    timeline.scrollBy(-dragAmount.y.toInt())
                    return
                }
                // cancelJob runs before every launch, so slot holds only the latest scroll job.
                cancelJob()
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
            // Moves of less than 1 px horizontally do nothing.
            if (!(abs(dragAmount.x) < 1f)) {
                val screenWidth = TimelineState.screenWidthDp * Resources.getSystem().displayMetrics.density
                if (position.x < 250f) {
                    timeline.edgeScrolling = true
                    // This uses the same step formula as item dragging, but with the opposite sign
                    // on each side.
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
                val scrollTarget = scrollTargetFor(dragAmount)
                // Snapping is launched only when a clip is selected.
                if (timeline.selectedClip.value != none) {
                    cancelJob()
                    slot = scope.launch(block = SnapTask(this, scrollTarget, first, null))
                }
            }
        }
    }

    @Composable
    fun ToolsPanel(view: EditorFeatureView) {
        (subject as EditorViewModel).refresh()
        // remember(this) keeps one action instance per context across recompositions.
        val onFirst = remember(this) { EditorAction(this, 0) }
        val onSecond = remember(this) { EditorAction(this, 1) }
        val onThird = remember(this) { EditorAction(this, 2) }
        val onFourth = remember(this) { EditorAction(this, 3) }
        val viewModel = subject as EditorViewModel
        FeaturePanel(onFirst, onSecond, onThird, onFourth, viewModel).Content(view)
    }

    @Composable
    fun AdjustmentSheet(view: EditorFeatureView) {
        val viewModel = subject as EditorViewModel
        viewModel.openFeature(view)
        viewModel.hideToolbar()
        val onAction = remember(this) { EditorAction(this, 9) }
        ToolSheet(onAction, viewModel).Show()
    }

    fun pause() {
        val player = subject as MediaPlayer?
        if (player != null && player.isPlaying) {
            player.pause()
            // Progress is reported before the ticker is removed, so the paused position still
            // reaches the listener.
            reportProgress()
            (context as Handler).removeCallbacks(slot as ProgressTicker?)
        }
    }

    @Composable
    fun TrackedPanel(view: EditorFeatureView) {
        val name = view.featureName
        EventLogger.logEvent("feature_view_open_event", name.key, false)
        val viewModel = subject as EditorViewModel
        val onFirst = remember(this) { EditorAction(this, 13) }
        val onSecond = remember(this) { EditorAction(this, 14) }
        FeaturePanel(viewModel, onFirst, onSecond).Content(view)
    }

    fun reportProgress() {
        val player = subject as MediaPlayer?
        if (player != null) {
            val position = player.currentPosition.toLong()
            val unit = 1000L
            // MediaPlayer gives milliseconds and the listener takes microseconds, so 2500 ms
            // becomes 2,500,000.
            val positionUs = position * unit
            val durationUs = player.duration * unit
            // MediaPlayer returns -1 when no duration is known, so nothing is reported then, nor
            // for a zero length.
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

    @Composable
    fun ProgressIndicator(
        progress: Float,
        size: Int = 80,
        strokeWidth: Float = 8f,
        color: Color = AppTheme.colors.accent
    ) {
        Box(modifier = Modifier.fillMaxSize(1f), contentAlignment = Alignment.Center) {
            val onDraw = remember(progress, color) { ArcDrawer(strokeWidth, progress, 0, color) }
            Canvas(modifier = Modifier.size(size.dp), onDraw = onDraw)
            val renderer = context as LabelRenderer
            // toInt truncates, so a progress of 0.456 shows as "45%".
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

    suspend fun ensureInitialized() {
        // Once the deferred is completed, callers return here without taking the lock.
        if ((target as CompletableDeferred<Unit>).isCompleted) {
            return
        }
        (subject as Mutex).withLock {
            // Checked again under the lock so the work runs only once
            if (!(target as CompletableDeferred<Unit>).isCompleted) {
                // If initialize throws, the deferred stays incomplete and the next caller tries
                // again.
                initialize()
                (target as CompletableDeferred<Unit>).complete(Unit)
            }
        }
    }

    @Composable
    fun CanvasRatioSheet(view: EditorFeatureView) {
        val viewModel = subject as EditorViewModel
        viewModel.setPlaybackVisible(false)
        viewModel.openFeature(view)
        viewModel.hideToolbar()
        val name = view.featureName
        EventLogger.logEvent("feature_view_open_event", name.key, false)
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
}
