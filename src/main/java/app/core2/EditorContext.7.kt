package app.core2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import binding.Binder
import blocks.MediaRowContent
import categories.Category
import data.AppDefaults
import dialogs.DismissAction
import app.ui.dimens.Dimens
import drafts.AudioSelection
import app.model2.SoundAudioDraftModel
import effects.LifecycleEffect
import app.picker.model.ItemEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import navigation.NavigationHost
import observer.Observer
import playback.ComposeRoot
import playback.PlaybackDialogContent
import screen.ScreenSize
import app.grid.MediaSelectionController
import app.grid.ViewModelHolder
import sound.ClickAction
import sound.editor.SoundEditorViewModel
import sync.PlaybackSyncEffect
import app.core.WrapperHandler
import timeline.EditorViewModel
import timeline.SeekJobBlock
import app.model.Track
import model.AudioStorageType
import model.FeatureTimelineType
import model.LoadState
import app.compose.VideoProcessViewModel

/**
 * The untyped fields mean something different for each method and kind; each method casts them to
 * what it expects and throws ClassCastException on any other type.
 */
class EditorContext(@JvmField val kind: Int) : Binder, Observer {
    @JvmField
    var model: Any? = null

    @JvmField
    var delegate: Any? = null

    @JvmField
    var target: Any? = null

    @JvmField
    var source: Any? = null

    @Composable
    fun MediaRow(mediaList: SnapshotStateList<*>) {
        // An empty list composes no row at all.
        if (mediaList.isEmpty()) return

        // Fails when the theme holder has not been set.
        source as WrapperHandler
        // Rebuilt only when the list or this context changes.
        val content = remember(mediaList, this) { MediaRowContent(28, mediaList, this) }
        LazyRow(
            modifier = Modifier.fillMaxWidth(1.0f),
            horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
            content = content
        )
    }

    @Composable
    fun PlaybackDialog() {
        val composeRoot = this.source as ComposeRoot

        // The dialog exists only while showDialog is true; dismissing leaves it to DismissAction
        // to clear.
        if (composeRoot.showDialog.collectAsState().value) {
            // Remembered so recompositions keep the same dismiss callback.
            Dialog(onDismissRequest = remember { DismissAction(12) }) {
                PlaybackDialogContent(this@EditorContext).invoke(currentComposer, 0)
            }
        }
    }

    @Composable
    fun Content() {
        // Kind 22 always shows the body, 23 only once loading succeeded, and every other kind is
        // the sound editor.
        when (kind) {
            22 -> Body()

            23 -> {
                if ((source as VideoProcessViewModel).loadState.collectAsState().value != LoadState.success) {
                    // Nothing is composed until the load state is success.
                    return
                }
                Body()
            }

            else -> {
                val viewModel = model as SoundEditorViewModel
                val isPlaying = viewModel.isPlaying.collectAsStateWithLifecycle()
                val lifecycleOwner = LocalLifecycleOwner.current
                val storageType = viewModel.audio.storageType
                val audioSelection = (source as StateFlow<*>).collectAsState()
                val progress = (target as StateFlow<*>).collectAsState()
                DisposableEffect(Unit, remember(this, lifecycleOwner) { LifecycleEffect(8, this, lifecycleOwner) })
                val selection = audioSelection.value as AudioSelection
                val position = (progress.value as Number).toFloat()
                // Restarts the sync whenever the selection or the position changes.
                LaunchedEffect(
                    selection,
                    position,
                    remember(this, audioSelection, progress) { PlaybackSyncEffect(this, audioSelection, progress, null, 6) }
                )
                Column {
                    // Local files and server audio get different controls; any other storage type
                    // shows only the playback controls.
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

    fun onPointerEvent(event: K0.m_2, consumeChanges: Boolean) {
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
        K0.t_2.f(event, coordinates.R(0L), G3.c_2(1, this, filter), false)
        // Changes are consumed only while the state is still Dispatching after the dispatch.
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
        // Reassigned on every composition, so the latest holder is always kept.
        model = viewModel
        @Suppress("UNCHECKED_CAST")
        val items = (delegate as NavigationHost).items as SnapshotStateList<ItemEntry>
        // Seeds the list only once: later compositions find it non-empty and add no duplicates.
        // "All" comes first and starts selected.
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

    suspend fun loadItems() {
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
        this.delegate = selectionController
        source as WrapperHandler
        val threshold = Dimens.horizontalPadding
        val spacing = Dimens.topPadding

        Row(
            modifier = Modifier
                .padding(start = threshold, top = spacing, end = threshold, bottom = threshold)
                .fillMaxWidth(1.0f)
                .height((minOf(ScreenSize.width, ScreenSize.height).toFloat() * 55).dp),
            horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
            verticalAlignment = Alignment.CenterVertically
        ) {
            MediaRowHeader()
            MediaRow(mediaList)
        }
    }

    fun seekRange(l: Long): Float {
        val viewModel = this.target as EditorViewModel
        val composeSectionLambda = viewModel.zoom
        val videoProcessViewModel = viewModel.videoViewModel
        val threshold = viewModel.selectedItem
        // The selected sound wins; with none selected the current track is edited.
        val selectedTimeline = (if (threshold.value != AppDefaults.emptySound)
            threshold.value
        else
            viewModel.currentTrack.get()) as Track
        // Read before setRange so the change can be measured afterwards; initialStart holds the
        // end and initialEnd the start.
        val initialStart = selectedTimeline.end()
        val initialEnd = selectedTimeline.start()
        val isSound = selectedTimeline is SoundAudioDraftModel
        var bounds: Pair<Long, Long>

        // A sound may span from the summed durations of the sound items before it up to that
        // offset plus its source duration.
        if (isSound) {
            val sound = selectedTimeline as SoundAudioDraftModel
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

            // Filter, Adjust and EFFECTS tracks cannot pass the video duration; other types have a
            // bound so large that only neighbouring tracks limit them.
            val maxDuration = if (listOf1.contains(type)) videoProcessViewModel.duration() else 1000000000000000L
            bounds = Pair(0L, maxDuration)

            // Each other track in the same lane, except itself and None, narrows the range: one
            // starting before the selection raises the lower bound to its end, any other lowers
            // the upper bound to its start.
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
            val currentTimeline = selectedTimeline as SoundAudioDraftModel
            val previousEnd = currentTimeline.endTime
            val visibleDuration = viewModel.timeScale
            var updatedEnd: Long
            if (viewModel.dragFromStart) {
                // The packed drag offset keeps x in its upper 32 bits as float bits; x times
                // timeScale over zoom gives the time shift, e.g. 50 * 2000 / 100 = 1000. A drag
                // from the start handle subtracts this from the end.
                updatedEnd = durationEnd - (java.lang.Float.intBitsToFloat((l shr 32).toInt()) * visibleDuration / composeSectionLambda.get().toFloat()).toLong()
                // The range is never shorter than 1000000, then it is capped at the upper bound.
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

        // Total duration only grows here, when the edited or last shifted end reaches it; it never
        // shrinks.
        if (staticEnd >= viewModel.duration.get().toLong()) {
            videoProcessViewModel.updateDuration(staticEnd)
        }

        val appDefault = AppDefaults.emptySound

        if (threshold.value != appDefault) {
            videoProcessViewModel.isEdited = true
            viewModel.onSoundItemChanged(selectedTimeline as SoundAudioDraftModel)
        } else {
            viewModel.onTrackChanged(selectedTimeline)
        }

        // Sounds and end drags measure from the old end, start drags from the old start, so the
        // width follows the edge that moved.
        val durationChange = if (threshold.value != appDefault) {
            selectedTimeline.end() - initialStart
        } else if (viewModel.dragFromStart) {
            selectedTimeline.start() - initialEnd
        } else {
            selectedTimeline.end() - initialStart
        }

        val seekValue = viewModel.durationToWidth(durationChange, composeSectionLambda.get().toFloat())

        val job = Job()
        CoroutineScope(Dispatchers.Main + job).launch(block = SeekJobBlock(job, null, 1))

        return seekValue
    }

    @Composable
    fun WeightedItem(
        modifier: Modifier,
        selected: Boolean
    ) {
        val interactionSource = remember { MutableInteractionSource() }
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
            // The label takes all width left after the indicator.
            WeightedLabel(Modifier.weight(1.0f))
        }
    }

    companion object {
        @JvmField
        var instance: EditorContext? = null
    }
}
