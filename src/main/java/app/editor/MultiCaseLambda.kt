/*
 * Implements many unrelated callbacks in one Callback class, chosen by caseIndex. Cases 0 to 11
 * each have a body, and every other index runs the landing logic in the else branch. Each case
 * casts the three captured values to the types it expects, so pairing an index with the wrong
 * values fails with ClassCastException. The cases cover settling bring-into-view requests,
 * building list item providers, closing dialogs, clearing search focus, swapping composer state,
 * merging trace frames, renaming drafts, recording ad results, starting exports and opening the
 * landing screen.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.editor

import actions.Action
import ads.AdEvent
import android.os.Handler
import android.os.Looper
import bounds.BoundsProvider
import bringintoview.ResponderNode
import changes.ChangeList
import changes.TraceSource
import collection.SnapshotArray
import com.draranor.editor.data.models.DraftCardModel
import coroutines.Coroutines
import coroutines.TaskScope
import dialogs.DialogResult
import dispatchers.IoScheduler
import app.drafts.RenameState as DraftCardState
import errors.Errors
import export.ExportSettings
import exportdialog.ExportDialogState
import app.state.ObservableValue
import focus.FocusController
import focus.FocusManager
import functions.Callback
import functions.ValueCallback
import geometry.Rect
import clicks.ClickGuard
import home.HomeViewModel
import items.ObservedItem
import java.util.NoSuchElementException
import keys.NearestKeyIndexMap
import landing.LandingState
import landing.LandingTask
import lazylist.ListContent
import lazylist.ListItemProvider
import lazylist.ListState
import listops.ListFunctions
import lists.ListStateHolder
import node.Coordinator
import observing.Observer
import options.ExportOption
import org.draranor.cross_promo.helpers.HelperCallback
import platform.Controller
import platform.ControllerImpl
import platform.dismiss
import projects.ProjectTask
import ranges.IndexRange
import app.draft.DraftHolder as DraftRepository
import rewards.RewardScreen
import runtime.ComposerState
import runtime.DerivedStateHolder
import runtime.GroupAnchor
import runtime.GroupWriter
import runtime.MutableStateHolder
import runtime.getValue
import runtime.setValue
import runtime.ScopeData
import runtime.ScopeNode
import app.editor.ui.AnnotationLoader as StateContainer
import search.SearchState
import tasks.ListTask
import timing.HandlerScheduler
import tracing.TraceFrame
import tracing.TraceLists
import tracing.Traces
import viewport.ViewportEnd

/**
 * Callback whose behaviour is selected by [caseIndex]; the captured values are its inputs.
 */
class MultiCaseLambda(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val caseIndex: Int,
) : Callback {

    /**
     * Ignores scopeData and always selects case 7.
     */
    constructor(
        composer: ComposerState,
        changeList: ChangeList,
        scope: ScopeNode,
        scopeData: ScopeData,
    ) : this(composer, changeList, scope, 7)

    override fun invoke(): Any? {
        when (caseIndex) {
            // Runs on each animation tick. It pops requests from the end while their rect is null
            // or already within half a pixel of visible, and resumes each with Unit. It stops at
            // the first request that still needs scrolling. For example, with [A not visible, B
            // visible], B is resumed and removed and A stays.
            0 -> {
                val bringIntoViewNode = captured1 as BringIntoViewNode
                val targetOffset = captured2 as ScrollAnimation
                val scrollAnimationState = captured3 as ScrollSpec
                val requests = bringIntoViewNode.requests
                while (true) {
                    val array = requests.vector as SnapshotArray
                    var lastIndex = array.size
                    if (lastIndex == 0) {
                        break
                    }
                    if (lastIndex == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    lastIndex--
                    val rect = (array.items[lastIndex] as ViewRequest).bounds.invoke() as Rect?
                    if (rect != null && !bringIntoViewNode.isRectVisible(rect, bringIntoViewNode.size)) {
                        break
                    }
                    val vector2 = requests.vector as SnapshotArray
                    (vector2.removeAt(vector2.size - 1) as ViewRequest).continuation.resumeWith(Result.success(Unit))
                }
                // Once the coordinates' own bounds are visible, the pending flag is cleared, so
                // computeAnimatedOffset stops falling back to them.
                if (bringIntoViewNode.pendingRequest) {
                    val candidateBounds = bringIntoViewNode.findTargetRect()
                    if (candidateBounds != null) {
                        if (bringIntoViewNode.isRectVisible(candidateBounds, bringIntoViewNode.size)) {
                            bringIntoViewNode.pendingRequest = false
                        }
                    }
                }
                // The new target comes from whatever requests remain. It is 0 when none remain and
                // nothing is pending.
                val newTarget = BringIntoViewNode.computeAnimatedOffset(bringIntoViewNode, scrollAnimationState)
                targetOffset.target = newTarget
                return Unit
            }
            // The object is registered with the observer before the action runs.
            1 -> {
                val observer = captured1 as Observer
                val observedObject = captured2 as ObservedItem
                val scope = captured3 as Action
                observer.observe(observedObject)
                scope.invoke()
                return Unit
            }
            // Reads the current list content and the current index range each time it is invoked,
            // so the provider reflects the latest values.
            2 -> {
                val animationState = captured1 as DerivedStateHolder
                val orientation = captured2 as ListState
                val current = captured3 as androidx.compose.foundation.lazy.a_2
                val node = animationState.getValue() as ListContent
                val transformedRect = NearestKeyIndexMap(orientation.position.rangeState.getValue() as IndexRange, node)
                return ListItemProvider(orientation, node, current, transformedRect)
            }
            // The dialog flag is cleared before onDismiss receives the selection.
            3 -> {
                val onDismiss = captured1 as ValueCallback
                val result = captured2 as DialogResult
                val showDialog = captured3 as MutableStateHolder
                showDialog.setValue(false)
                onDismiss.invoke(result.selection.value)
                return Unit
            }
            // Resolves the requested rect in the responder's local space and moves it against the
            // scroll delta of the target node.
            4 -> {
                val node = captured1 as ResponderNode
                val position = ResponderNode.resolveLocalRect(
                    node,
                    captured2 as Coordinator,
                    captured3 as BoundsProvider
                )
                if (position != null) {
                    val delegate = node.target
                    // A size of 0 means the target has not been measured yet, so no delta could be
                    // computed.
                    if (delegate.size == 0L) {
                        Errors.fail("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // The rect moves opposite to the delta. For example, a vertical delta of 40
                    // moves a rect's top from 120 to 80.
                    val offset = delegate.computeScrollDelta(position, delegate.size)
                    // Flips the sign of both packed float components.
                    return position.translate(offset xor 0x8000000080000000uL.toLong())
                }
                // Returns null when the local rect cannot be resolved.
                return null
            }
            // Starts a ListTask in the captured scope and returns without waiting for it.
            5 -> {
                val scope = captured1 as TaskScope
                val listState = captured2 as ListStateHolder
                val viewportEnd = captured3 as ViewportEnd
                Coroutines.launch(
                    scope,
                    null,
                    null,
                    ListTask(listState, viewportEnd, null, 15),
                    3
                )
                return Unit
            }
            // Clears the search text and focus, ignoring the tap while ClickGuard is locked.
            6 -> {
                val uiState = captured1 as SearchState
                val focusRequester = captured2 as FocusManager
                val text = captured3 as MutableStateHolder
                synchronized(ClickGuard.lock) {
                    // The check and the set happen inside one synchronized block, so only one
                    // caller passes while the guard is unlocked.
                    if (ClickGuard.locked) {
                        return Unit
                    }
                    ClickGuard.locked = true
                }
                // The text is cleared first, so updateQuery receives the empty string.
                text.setValue("")
                uiState.controller.updateQuery(text.getValue() as String)
                (focusRequester as FocusController).clearFocus(8, false, true)
                // Schedules work on the main looper after 250 ms.
                HandlerScheduler.schedule(Handler(Looper.getMainLooper()), 250L)
                return Unit
            }
            // Changes the composer's writer and scope state, then puts every value back.
            7 -> {
                val nodeCoordinator = captured1 as ComposerState
                val oldLayer = captured2 as ChangeList
                val newLayer = captured3 as ScopeNode
                val ref = nodeCoordinator.changeWriter
                val prevLayer = ref.changeList
                // Swaps in the given change list and scope, restoring the previous state afterwards.
                try {
                    ref.changeList = oldLayer
                    val modifiers = nodeCoordinator.parentScope
                    val position = nodeCoordinator.savedOffsets
                    val zIndex = nodeCoordinator.pendingScopes
                    // The inner step starts without saved offsets or pending scopes. The nested
                    // finally blocks restore innermost first: startPending, then the scope fields,
                    // then the change list, even if a step throws.
                    nodeCoordinator.savedOffsets = null
                    nodeCoordinator.pendingScopes = null
                    try {
                        nodeCoordinator.parentScope = newLayer
                        val updatingParentLayer = ref.startPending
                        try {
                            ref.startPending = false
                            throw NullPointerException()
                        } finally {
                            ref.startPending = updatingParentLayer
                        }
                    } finally {
                        nodeCoordinator.parentScope = modifiers
                        nodeCoordinator.savedOffsets = position
                        nodeCoordinator.pendingScopes = zIndex
                    }
                } finally {
                    ref.changeList = prevLayer
                }
            }
            // Builds a list of trace frames: the resolver's frames first, then those from the
            // writer's current group.
            8 -> {
                val lastVisibleItem = captured1 as GroupAnchor?
                val traversalAnchor = captured2 as GroupWriter
                val resolver = captured3 as TraceSource
                if (lastVisibleItem != null) {
                    // Moves by the difference from the current group. For example, an anchor at 12
                    // with current group 5 gives moveBy(7).
                    val offset = traversalAnchor.indexOf(lastVisibleItem)
                    val rangeIndex = offset - traversalAnchor.currentGroup
                    traversalAnchor.moveBy(rangeIndex)
                }
                val visibleNodes = Traces.build(
                    traversalAnchor,
                    null,
                    traversalAnchor.currentGroup,
                    null
                )
                val currentGroup = ListFunctions.lastOrNull(visibleNodes) as TraceFrame?
                val startIndex = currentGroup?.key
                // traceFor is called even when startIndex is null.
                var stickyGroups = resolver.traceFor(startIndex)
                // If the resolver returns frames for the key, its last frame is replaced by one
                // carrying null and the key.
                if (startIndex != null && !stickyGroups.isEmpty()) {
                    val topStickyItem = ListFunctions.last(stickyGroups) as TraceFrame
                    val remainingItems = ListFunctions.dropLast(stickyGroups)
                    stickyGroups = ListFunctions.plus(
                        remainingItems,
                        TraceLists.singleton(TraceFrame(null, startIndex))
                    )
                }
                return ListFunctions.plus(stickyGroups, visibleNodes)
            }
            // Renames the draft only when the entered text is not empty; otherwise it only
            // dismisses.
            9 -> {
                val viewModel = captured1 as StateContainer
                val projectListState = viewModel.state as DraftCardState
                val dropdownBounds = captured2 as Controller?
                val renameInputText = captured3 as MutableStateHolder
                if ((renameInputText.getValue() as String).length > 0) {
                    val projectId = (projectListState.draft as DraftCardModel).projectId
                    val text = renameInputText.getValue() as String
                    DraftRepository.instance.renameDraft(projectId, text)
                    // After renaming, a ProjectTask starts on the IO scheduler's scope and the
                    // rename state is hidden.
                    Coroutines.launch(Coroutines.scopeOf(IoScheduler.instance), null, null, ProjectTask(viewModel, null, 4), 3)
                    (projectListState.visible as ObservableValue<Boolean>).set(false)
                }
                // The dropdown is dismissed whether or not a rename happened.
                if (dropdownBounds != null) {
                    (dropdownBounds as ControllerImpl).dismiss()
                }
                return Unit
            }
            // Stores the ad event's code in the state container.
            10 -> {
                val state = captured1 as RewardScreen
                val result = captured2 as AdEvent
                val onDismiss = captured3 as Callback
                val rewardedAdState = ((state.container as StateContainer).state as ObservableValue<Any?>)
                val status = result.code
                rewardedAdState.set(status)
                // Only code 5 also calls onDismiss.
                if (status == 5) {
                    onDismiss.invoke()
                }
                return Unit
            }
            // Compares the selected export option with the held one by id.
            11 -> {
                val rewardedVideoSettings = captured1 as ExportSettings
                val backgroundState = captured2 as StateContainer
                val exportDialog = backgroundState.controller as ExportDialogState
                val isExportFinished = captured3 as MutableStateHolder
                val selectionChanged = rewardedVideoSettings.option.id != (isExportFinished.getValue() as ExportOption).id
                if (selectionChanged) {
                    val mediaManager = rewardedVideoSettings.progress
                    // A new export starts only when progress is exactly 0 or 1. For example, a
                    // different option with progress 0.4 does nothing.
                    if ((mediaManager.get() as Number).toFloat() == 0.0f || (mediaManager.get() as Number).toFloat() == 1.0f) {
                        exportDialog.visible.setValue(false)
                        exportDialog.start(rewardedVideoSettings, HelperCallback(9, backgroundState, rewardedVideoSettings))
                    }
                } else if (rewardedVideoSettings.option.id != -1) {
                    exportDialog.visible.setValue(true)
                }
                return Unit
            }
            else -> {
                // Both flags true runs LandingTask. returnToApp false enables the landing state.
                // returnToApp true with shouldOpenLandingScreen false does nothing.
                val viewModel = captured1 as HomeViewModel
                val returnToApp = captured2 as MutableStateHolder
                val shouldOpenLandingScreen = captured3 as MutableStateHolder
                if (returnToApp.getValue() as Boolean && shouldOpenLandingScreen.getValue() as Boolean) {
                    viewModel.runTask(LandingTask(viewModel, 5))
                } else if (!(returnToApp.getValue() as Boolean)) {
                    val isEnabled = (viewModel.uiState as LandingState).enabled
                    isEnabled.set(true)
                }
                return Unit
            }
        }
    }
}
