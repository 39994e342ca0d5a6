/*
 * Handles editor callbacks chosen by kind, all working through the EditorViewModel held by a
 * StickerPanelComposer. Kinds 0 and 1 run as disposable effects. They launch collectors on shared
 * flows in the composer's scope and hand the jobs to a ListenerCloser as the effect's result.
 * Kinds 2 and 3 and the fallback take a file list or export event, then forward it to the view
 * model and return Unit.
 */
package app.editor3

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.viewModelScope
import app.compose.StickerPanelComposer
import app.compose.scope
import app.debug.DebugFlags
import app.editor.overlay.ListenerCloser
import app.export3.ExportEvent
import analytics.FeatureScope as FeatureKind
import filemodels.VideoFileModel
import app.flows.ClickFlows
import app.flows.EmitFlows
import app.flows.ToggleFlows
import types.ThreadType
import app.scope.ViewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class VideoListHandler(
    val getLifecycle: StickerPanelComposer,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as DisposableEffectScope
                // With collectLatest, a new value cancels any block still running for an older
                // one.
                val enabledJob: Job = (getLifecycle.scope as ViewModelScope).launch {
                    ToggleFlows.enabledFlow.collectLatest { enabled ->
                        EditorViewModelHolder.setZoomLimitFor(getLifecycle.viewModel, enabled)
                    }
                }
                return ListenerCloser(listOf(enabledJob), 2)
            }

            1 -> {
                val scope = p1 as DisposableEffectScope
                val stateJob: Job = (getLifecycle.scope as ViewModelScope).launch {
                    ClickFlows.stateFlow.collectLatest { state ->
                        val vm = getLifecycle.viewModel as EditorViewModel
                        // This stops a block that a newer state has already cancelled before it
                        // changes playbackEnded.
                        currentCoroutineContext().ensureActive()
                        // State 1 clears the ended flag and state 4 sets it and runs
                        // onPlaybackEnded. Other states leave the view model unchanged.
                        if (state == 1) {
                            vm.playbackEnded = false
                        }
                        if (state == 4) {
                            vm.playbackEnded = true
                            vm.onPlaybackEnded()
                        }
                    }
                }
                val clickJob: Job = (getLifecycle.scope as ViewModelScope).launch {
                    ClickFlows.clickFlow.collectLatest { click ->
                        (getLifecycle.viewModel as EditorViewModel).onClick(click)
                    }
                }
                val eventJob: Job = (getLifecycle.scope as ViewModelScope).launch {
                    EmitFlows.eventFlow.collectLatest { event ->
                        (getLifecycle.viewModel as EditorViewModel).onEvent(event)
                    }
                }
                // One ListenerCloser receives all three jobs, so they share the same effect
                // result.
                return ListenerCloser(listOf(stateJob, clickJob, eventJob), 3)
            }

            2 -> {
                val videos = p1 as List<*>
                val vm = getLifecycle.viewModel as EditorViewModel
                // Only the first file is loaded. An empty list makes first() throw.
                val video = videos.first() as VideoFileModel
                // The load runs on the IO dispatcher in the view model's own scope. invoke returns
                // without waiting for it.
                vm.viewModelScope.launch(Dispatchers.IO) {
                    vm.loadFile(video)
                }
                return Unit
            }

            3 -> {
                val e = p1 as ExportEvent
                val vm = getLifecycle.viewModel as EditorViewModel
                // tryEmit does not suspend, and its result is ignored, so an event the flow cannot
                // take at once is dropped.
                vm.mediaType.tryEmit(e)
                return Unit
            }

            else -> {
                val videos = p1 as List<*>
                val vm = getLifecycle.viewModel as EditorViewModel
                // Overlay threads send the whole list to addOverlayFiles. Every other thread type
                // sends it to addVideoFiles, and each path logs its own feature name first.
                if (vm.threadType == ThreadType.OVERLAY) {
                    FeatureKind.FEATURE_ALL
                    DebugFlags.logEvent(
                        "feature_usage_event",
                        "overlay_feature",
                        true
                    )
                    vm.viewModelScope.launch(Dispatchers.IO) {
                        vm.addOverlayFiles(
                            videos as List<VideoFileModel?>
                        )
                    }
                } else {
                    FeatureKind.FEATURE_ALL
                    DebugFlags.logEvent(
                        "feature_usage_event",
                        "add_video_feature",
                        true
                    )
                    vm.viewModelScope.launch(Dispatchers.IO) {
                        // The cast to List<VideoFileModel?> is unchecked, so a wrong element type
                        // fails only when the view model reads the list.
                        vm.addVideoFiles(videos as List<VideoFileModel?>)
                    }
                }
                return Unit
            }
        }
    }
}
