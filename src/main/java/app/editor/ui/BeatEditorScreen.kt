/*
 * Builds a beat editor panel in Compose. It has a header with the total and current time, a
 * play/pause icon and an add/delete-beat toggle, then a canvas of draggable beat handles with a
 * playhead, then a bottom row with delete, reset and save controls. User actions go to the two
 * view-model references. The beat data shown comes from flows exposed by TextContainerUtils, which
 * PointsEditor zips into offsets for PointCanvas. Pointer events arrive in the canvas's unpadded
 * space while drawing happens inside an inset of handleRadius pixels, so the tap, drag and seek
 * code each shift by handleRadius before comparing with points or widths.
 */
package app.editor.ui

import android.content.res.Resources
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.canvas.AppStrings
import app.canvas.TextStyles
import app.model2.IconAttributeModel
import app.model2.TextAttributeModel
import app.chart.ComposeComponents
import theme.AppTheme as AppDefaults
import model.FontWeights
import viewmodel.EditorViewModel
import f0.compose
import kotlin.math.absoluteValue

/**
 * Takes two references of the same view-model type. editorViewModel receives playback, seek,
 * point-move and beat-mode calls. listener receives the dirty and preview flags and the save and
 * remove-beat calls.
 */
class BeatEditorScreen(
    private val editorViewModel: EditorViewModel,
    val listener: EditorViewModel,
    val onBack: () -> Unit
) {
    /**
     * Wraps editorViewModel. The duration, pointXs, pointYs, editEnabled and selectedIndex values
     * read below all come from it.
     */
    val state = TextContainerUtils(editorViewModel)

    /**
     * Read once from the current value of state.duration when the screen is built, so the total
     * shown in DurationLabel does not follow later changes to that flow.
     */
    private val durationNanos = state.duration.value.toLong()

    /**
     * Size in pixels of a handle. It is the drawn circle radius, the canvas inset on every side,
     * the hit-test threshold for taps and drags, and the offset subtracted in seekToPosition.
     */
    private val handleRadius = 16

    /**
     * Together with dragStartY, this holds the integer-truncated drag position in drawing
     * coordinates. Both are rewritten at drag start and on every drag step.
     */
    private var dragStartX = 0

    private var dragStartY = 0

    /**
     * Supplies the shared text, icon and back-handler components used by every section below.
     */
    private val actionButtons = ComposeComponents()

    /**
     * Runs once per screen instance, so a newly built editor starts with both listener flags
     * cleared.
     */
    init {
        listener.isDirty = false
        listener.previewReady = false
    }

    /**
     * Places the 277-high panel in a Column, then emits BackButton after that Column rather than
     * inside it.
     */
    @Composable
    fun EditorScreen() {
        Column {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(AppDefaults.scaledDp(277f))
            ) {
                EditorContent()
            }
        }
        BackButton()
    }
    /** In compiled form, as its restart lambda (PathPointConsumer) calls it. */
    fun EditorScreen(changed: Int, composer: f0.r_2) = composer.compose(changed) { EditorScreen() }

    /**
     * Routes the system back action through actionButtons.BackHandler, which invokes the onBack
     * callback given to the constructor.
     */
    @Composable
    private fun BackButton() {
        actionButtons.BackHandler { onBack() }
    }
    /** In compiled form, as its restart lambda (PathPointConsumer) calls it. */
    fun BackButton(changed: Int, composer: f0.r_2) = composer.compose(changed) { BackButton() }

    /**
     * The heights add up to the panel: a 217-high top area holding the info row and the canvas, 16
     * apart with 12 of top padding, plus the 60-high ButtonsSection, for 277 in total.
     */
    @Composable
    private fun EditorContent() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .height(AppDefaults.scaledDp(277f))
                .background(Color(0xFF181F26))
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(AppDefaults.scaledDp(217f))
                    .padding(horizontal = AppDefaults.scaledDp(16f))
                    .padding(top = AppDefaults.scaledDp(12f)),
                verticalArrangement = Arrangement.spacedBy(AppDefaults.scaledDp(16f))
            ) {
                InfoSection()
                PointsEditor()
            }
            ButtonsSection()
        }
    }
    /** In compiled form, as its restart lambda (PathPointConsumer) calls it. */
    fun EditorContent(changed: Int, composer: f0.r_2) = composer.compose(changed) { EditorContent() }

    /**
     * The three children share one Box, aligned start, center and end, so each keeps its own width
     * instead of splitting the row. Delete sits on the left, reset in the middle and save on the
     * right.
     */
    @Composable
    private fun ButtonsSection() {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(AppDefaults.scaledDp(60f))
                .padding(horizontal = AppDefaults.scaledDp(16f))
        ) {
            Box(modifier = Modifier.align(Alignment.CenterStart)) {
                DeleteButtons()
            }
            Box(modifier = Modifier.align(Alignment.Center)) {
                ResetButton()
            }
            Box(modifier = Modifier.align(Alignment.CenterEnd)) {
                PrimaryButton()
            }
        }
    }
    /** In compiled form, as its restart lambda (PathPointConsumer) calls it. */
    fun ButtonsSection(changed: Int, composer: f0.r_2) = composer.compose(changed) { ButtonsSection() }

    @Composable
    private fun InfoSection() {
        // Uses the same start/center/end Box layout as ButtonsSection. The middle row is fixed at
        // 24 wide so the play icon stays centred.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(AppDefaults.scaledDp(24f))
        ) {
            Row(
                modifier = Modifier.align(Alignment.CenterStart)
            ) {
                DurationLabel()
            }
            Row(
                modifier = Modifier
                    .width(AppDefaults.scaledDp(24f))
                    .align(Alignment.Center)
            ) {
                PlaybackToggleButton()
            }
            Row(modifier = Modifier.align(Alignment.CenterEnd)) {
                AddDeleteBeatRow()
            }
        }
    }
    /** In compiled form, as its restart lambda (PathPointConsumer) calls it. */
    fun InfoSection(changed: Int, composer: f0.r_2) = composer.compose(changed) { InfoSection() }

    /**
     * Renders "Duration: <total>s", an arrow, then the current value. Each number is divided by
     * 1E06 and formatted with one decimal using the default locale, so 2500000 shows as "2.5". The
     * left value is the fixed durationNanos. The right value is collected from state.duration and
     * recomposes when that flow emits.
     */
    @Composable
    private fun DurationLabel() {
        val currentPositionMs by state.duration.collectAsState()

        Row(
            horizontalArrangement = Arrangement.spacedBy(AppDefaults.scaledDp(4f)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            actionButtons.AppText(
                TextAttributeModel(
                    text = "Duration: " + String.format("%.1f", (durationNanos.toFloat() / 1E06).toFloat()) + "s ",
                    textStyle = TextStyles.regularSmall,
                    textColor = AppDefaults.defaultLocale.secondaryTextColor
                )
            )

            actionButtons.AppIcon(
                IconAttributeModel(
                    icon = AppStrings.arrowIcon,
                    fontFamily = FontWeights.xxs
                )
            )

            actionButtons.AppText(
                TextAttributeModel(
                    text = " " + String.format("%.1f", (currentPositionMs.toLong() / 1E06).toFloat()) + "s",
                    textStyle = TextStyles.regularSmall,
                    textColor = AppDefaults.defaultLocale.primaryTextColor
                )
            )
        }
    }
    /** In compiled form, as its restart lambda (PathPointConsumer) calls it. */
    fun DurationLabel(changed: Int, composer: f0.r_2) = composer.compose(changed) { DurationLabel() }

    @Composable
    private fun PlaybackToggleButton() {
        // Collected as state, so the icon switches between pause and play only after isPlaying
        // emits its new value following togglePlayPause.
        val playPause by editorViewModel.isPlaying.collectAsState()

        actionButtons.AppIcon(
            IconAttributeModel(
                icon = if (playPause) {
                    AppStrings.pauseIcon
                } else {
                    AppStrings.playIcon
                }, textColor = y0.s_2.d, fontFamily = FontWeights.md
            ),
            onClick = {
                editorViewModel.togglePlayPause()
            }
        )
    }
    /** In compiled form, as its restart lambda (PathPointConsumer) calls it. */
    fun PlaybackToggleButton(changed: Int, composer: f0.r_2) = composer.compose(changed) { PlaybackToggleButton() }

    /**
     * The whole 84×20 chip is one click target that calls toggleBeatMode. Both its icon and its
     * label follow selectedIndex: -1 shows the add icon and "Add beat", and any other index shows
     * the delete icon and "Delete Beat".
     */
    @Composable
    private fun AddDeleteBeatRow() {
        Row(
            modifier = Modifier
                .clickable(onClick = {
                    editorViewModel.toggleBeatMode()
                })
                .width(AppDefaults.scaledDp(84f))
                .height(AppDefaults.scaledDp(20f))
                .background(Color(0xFF2D3640), RoundedCornerShape(2.dp))
                .padding(AppDefaults.scaledDp(4f), AppDefaults.scaledDp(2f)),
            horizontalArrangement = Arrangement.spacedBy(AppDefaults.scaledDp(4f), Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(modifier = Modifier.size(AppDefaults.scaledDp(16f))) {
                actionButtons.AppIcon(
                    IconAttributeModel(
                        icon = if (state.selectedIndex.value == -1) {
                            AppStrings.addIcon
                        } else {
                            AppStrings.deleteIcon
                        },
                        textColor = y0.s_2.d
                    )
                )
            }

            actionButtons.AppText(
                TextAttributeModel(
                    text = if (state.selectedIndex.value == -1) "Add beat" else "Delete Beat",
                    textStyle = TextStyles.regularSmall,
                    textColor = y0.s_2.d
                )
            )
        }
    }
    /** In compiled form, as its restart lambda (PathPointConsumer) calls it. */
    fun AddDeleteBeatRow(changed: Int, composer: f0.r_2) = composer.compose(changed) { AddDeleteBeatRow() }

    /**
     * The save icon's click calls listener.onSavePattern; nothing else happens here.
     */
    @Composable
    private fun PrimaryButton() {
        actionButtons.AppIcon(
            IconAttributeModel(
                icon = AppStrings.saveIcon
            ), onClick = {
                listener.onSavePattern()
            }
        )
    }
    /** In compiled form, as its restart lambda (PathPointConsumer) calls it. */
    fun PrimaryButton(changed: Int, composer: f0.r_2) = composer.compose(changed) { PrimaryButton() }

    /**
     * The icon and label form one clickable Row, so tapping either calls listener.removeBeat.
     */
    @Composable
    private fun DeleteButtons() {
        Row(
            modifier = Modifier.clickable(onClick = {
                listener.removeBeat()
            }),
            horizontalArrangement = Arrangement.spacedBy(AppDefaults.scaledDp(4f)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            actionButtons.AppIcon(
                IconAttributeModel(
                    icon = AppStrings.removeIcon
                )
            )
            actionButtons.AppText(
                TextAttributeModel(
                    text = AppDefaults.localeConfig.deleteLabel,
                    textStyle = TextStyles.label,
                    textColor = y0.s_2.d
                )
            )
        }
    }
    /** In compiled form, as its restart lambda (PathPointConsumer) calls it. */
    fun DeleteButtons(changed: Int, composer: f0.r_2) = composer.compose(changed) { DeleteButtons() }

    /**
     * Only the reset label is shown; no click handler is attached in this method.
     */
    @Composable
    private fun ResetButton() {
        actionButtons.AppText(
            TextAttributeModel(
                text = AppDefaults.localeConfig.resetLabel,
                textStyle = TextStyles.counter,
                textColor = y0.s_2.d
            )
        )
    }
    /** In compiled form, as its restart lambda (PathPointConsumer) calls it. */
    fun ResetButton(changed: Int, composer: f0.r_2) = composer.compose(changed) { ResetButton() }

    /**
     * The zip pairs pointXs[i] with pointYs[i] and stops at the shorter list, so xs [10, 20, 30]
     * with ys [5, 6] gives two points. The editEnabled value y becomes isAddMode, and each change
     * restarts the canvas's pointer handlers.
     */
    @Composable
    private fun PointsEditor() {
        val points by state.pointXs.collectAsState()
        val x by state.pointYs.collectAsState()
        val y by state.editEnabled.collectAsState()
        val beatPoints = points.zip(x) { pointX, pointY -> Offset(pointX, pointY) }
        PointCanvas(
            isAddMode = y,
            points = beatPoints,
            onPointChange = { index, offset ->
                editorViewModel.onPointsMovedFromEditor(index, offset)
            },
        )
    }
    /** In compiled form, as its restart lambda (PathPointConsumer) calls it. */
    fun PointsEditor(changed: Int, composer: f0.r_2) = composer.compose(changed) { PointsEditor() }

    /**
     * Draws one circle per point plus a playhead line. Taps and drags either move a handle through
     * onPointChange or seek playback.
     */
    @Composable
    private fun PointCanvas(
        isAddMode: Boolean,
        points: List<Offset>,
        onPointChange: (Int, Offset) -> Unit,
    ) {
        // activePointIndex is a plain local, created again on every recomposition. The pointerInput
        // blocks below restart only when isAddMode changes, so between restarts the gesture lambdas
        // keep using the index captured at that point; currentPoints always reads the latest list.
        val currentPoints by rememberUpdatedState(points)
        var activePointIndex = -1
        // Collected so the playhead line is redrawn whenever playbackPosition emits.
        val pointersMoved by editorViewModel.playbackPosition.collectAsState()

        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(isAddMode) {
                    // The tap offset is shifted by (handleRadius, handleRadius) into drawing space
                    // and tested against each handle's circle. With radius 16 and a handle at
                    // (100, 50), a tap at (110, 70) becomes (94, 54), which is about 7.2 away, so
                    // it counts as a hit and no seek happens.
                    detectTapGestures { offset ->
                        if (currentPoints.none { (it - (offset - Offset(handleRadius.toFloat(), handleRadius.toFloat()))).getDistance() < handleRadius }) {
                            // The raw pointer offset is passed here because seekToPosition
                            // subtracts the inset itself.
                            seekToPosition(this@BeatEditorScreen, offset, this)
                        }
                    }
                }
                .pointerInput(isAddMode) {
                    // The grab hit test uses a square box (|dx| and |dy| both under handleRadius),
                    // not the circle used by the tap test. Overlapping handles resolve to the
                    // first in list order. During the drag, deltas are summed as floats, so
                    // fractional movement is kept.
                    var dragX = 0f
                    var dragY = 0f
                    // Example with radius 16: a press at (120, 60) becomes (104, 44) in drawing
                    // space and grabs a handle at (100, 50), since both gaps are under 16. A first
                    // step of (5, 0) then moves that handle to (109, 44), so the handle snaps to
                    // the finger rather than keeping its original offset.
                    detectDragGestures(
                        onDragStart = { offset ->
                            dragX = offset.x - handleRadius
                            dragY = offset.y - handleRadius
                            dragStartX = dragX.toInt()
                            dragStartY = dragY.toInt()
                            activePointIndex = currentPoints.indexOfFirst {
                                (dragX - it.x).absoluteValue < handleRadius &&
                                        (dragY - it.y).absoluteValue < handleRadius
                            }
                        },
                        onDrag = { change, dragAmount ->
                            change.consume()

                            dragX += dragAmount.x
                            dragY += dragAmount.y
                            dragStartX = dragX.toInt()
                            dragStartY = dragY.toInt()

                            if (activePointIndex == -1) {
                                // With no handle grabbed, the drag scrubs playback from the
                                // pointer's current absolute position, not from the summed deltas.
                                seekToPosition(this@BeatEditorScreen, change.position, this)
                            } else {
                                // Sends the summed drawing-space position each step; the caller
                                // decides how the point list changes.
                                onPointChange(
                                    activePointIndex,
                                    Offset(dragX, dragY)
                                )
                            }
                        },
                        onDragEnd = {
                            activePointIndex = -1
                        }
                    )
                }
                // Inset by the handle radius (given in pixels) so handles at the edges stay fully visible.
                .padding(
                    start = (handleRadius / Resources.getSystem().displayMetrics.density).dp,
                    end = (handleRadius / Resources.getSystem().displayMetrics.density).dp,
                    bottom = (handleRadius / Resources.getSystem().displayMetrics.density).dp,
                    top = (handleRadius / Resources.getSystem().displayMetrics.density).dp
                )
        ) {
            // Circles are centred on the stored offsets inside the padded area. Their radius
            // matches the hit-test threshold, so the visible disc is what taps and drags test
            // against.
            currentPoints.forEach { point ->
                drawCircle(
                    color = Color.White,
                    radius = handleRadius.toFloat(),
                    center = point
                )
            }
            // Maps the playback position onto the padded width. With width 400, position 2500 and
            // projectDurationMs 10000, the line is drawn at x = 100.
            val playheadX = size.width * pointersMoved.toFloat() / editorViewModel.projectDurationMs
            drawLine(
                color = Color.White,
                start = Offset(playheadX, 0f),
                end = Offset(playheadX, size.height)
            )
        }
    }
    /** In compiled form, as its restart lambda (DispatchLambda2 variant 0) calls it. */
    fun PointCanvas(isAddMode: Boolean, points: List<Offset>, onPointChange: (Int, Offset) -> Unit, composer: f0.r_2, changed: Int) =
        composer.compose(changed) { PointCanvas(isAddMode, points, onPointChange) }

    /**
     * Lives in the companion object, so it receives the screen explicitly to reach handleRadius
     * and editorViewModel.
     */
    companion object {
        /** Seeks the player to the time matching a horizontal position inside the handle-padded area. */
        private fun seekToPosition(screen: BeatEditorScreen, position: Offset, scope: PointerInputScope) {
            // Presses inside the left inset would give a negative time, so they return without
            // seeking.
            if ((position.x - screen.handleRadius) < 0f) {
                return
            }
            // Maps x across the width minus both insets. With radius 16, width 432, x 216 and
            // projectDurationMs 10000, this gives 10000 × 200 / 400 = 5000.
            screen.editorViewModel.seekTo(
                timeMs = (screen.editorViewModel.projectDurationMs.toDouble() * (position.x - screen.handleRadius) /
                        (scope.size.width - screen.handleRadius * 2f)).toLong()
            )
        }
    }
}
