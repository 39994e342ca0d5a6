package app.editor.timeline

import androidx.lifecycle.ViewModel
import app.state.ObservableValue

/**
 * Holds the editor's shared observable state for one ViewModel lifetime. Each constructor argument
 * is stored as-is under a shorter name, so every reader and writer shares the same ObservableValue
 * instance. A second set of getters re-exposes those same objects with concrete type arguments
 * through unchecked casts. Because of type erasure these casts never check the element type, so a
 * mismatch surfaces only when a read value is used as the wrong type. Only two fields are created
 * here: resetResult starts null and selectionScope starts at ALL.
 */
class EditorStateViewModel(
    playerViewContainerDimension: ObservableValue<*>,
    playerViewDimension: ObservableValue<*>,
    currentCropGridState: ObservableValue<*>,
    currentPlayingTime: ObservableValue<*>,
    canvasScaleFactor: ObservableValue<*>,
    selectedFeature: ObservableValue<*>,
    loadingState: ObservableValue<*>,
    fullScreen: ObservableValue<Boolean>,
    isFrameMovable: ObservableValue<Boolean>,
    isStickerMovable: ObservableValue<Boolean>,
    isTextMovable: ObservableValue<Boolean>,
    playing: ObservableValue<Boolean>,
    fileDuration: ObservableValue<Long>,
    nativeOperationInProgress: ObservableValue<Int>,
    featureTimelineItemTimeStamp: ObservableValue<*>,
    selectedOverlayModel: ObservableValue<*>
) : ViewModel() {

    val playerContainerSize: ObservableValue<*> = playerViewContainerDimension

    val playerSize: ObservableValue<*> = playerViewDimension

    val cropGridState: ObservableValue<*> = currentCropGridState

    val playingTime: ObservableValue<*> = currentPlayingTime

    /** The playing time, as the timeline's relative seek (EditorDeferredAction's last kind, Java) reads it. */
    @JvmField
    val playhead: ObservableValue<*> = playingTime

    val canvasScale: ObservableValue<*> = canvasScaleFactor

    @Suppress("UNCHECKED_CAST")
    val selectedFeature = selectedFeature as ObservableValue<out app.model.Timing>

    val loadingState: ObservableValue<*> = loadingState

    /**
     * The same object is also read as isPreviewMode below.
     */
    val fullScreen: ObservableValue<*> = fullScreen

    val frameMovable: ObservableValue<*> = isFrameMovable

    val stickerMovable: ObservableValue<*> = isStickerMovable

    val textMovable: ObservableValue<*> = isTextMovable

    val playing: ObservableValue<*> = playing

    val fileDuration: ObservableValue<*> = fileDuration

    val operationInProgress: ObservableValue<*> = nativeOperationInProgress

    val selectedOverlay: ObservableValue<*> = selectedOverlayModel

    /** The last reset request (a pair whose second is whether it ran) the edits' reset (EditorTaskLambda's last case) publishes. */
    val resetResult = ObservableValue<Pair<*, *>?>(null)

    // The same values under the names and types the player area reads them by (EditorTimelineView).
    @Suppress("UNCHECKED_CAST")
    val containerFraction get() = playerContainerSize as ObservableValue<Pair<Float, Float>>
    @Suppress("UNCHECKED_CAST")
    val contentFraction get() = playerSize as ObservableValue<Pair<Float, Float>>
    @Suppress("UNCHECKED_CAST")
    val editingItem get() = cropGridState as ObservableValue<Pair<app.fenberen.FenbeRenModel, Boolean>>
    @Suppress("UNCHECKED_CAST")
    val currentPosition get() = playingTime as ObservableValue<Long>
    @Suppress("UNCHECKED_CAST")
    val duration get() = this.fileDuration as ObservableValue<Long>
    @Suppress("UNCHECKED_CAST")
    val isPlaying get() = playing as ObservableValue<Boolean>
    @Suppress("UNCHECKED_CAST")
    val isPreviewMode get() = fullScreen as ObservableValue<Boolean>
    /**
     * editorLoadState and previewLoadState return the same loadingState object, so a write seen
     * through one is seen through the other.
     */
    @Suppress("UNCHECKED_CAST")
    val editorLoadState get() = loadingState as ObservableValue<model.LoadState>
    @Suppress("UNCHECKED_CAST")
    val previewLoadState get() = loadingState as ObservableValue<model.LoadState>
    /**
     * The canvas flags map across names: gesture follows frameMovable, tap follows textMovable,
     * and drag follows stickerMovable.
     */
    @Suppress("UNCHECKED_CAST")
    val isCanvasGestureEnabled get() = frameMovable as ObservableValue<Boolean>
    @Suppress("UNCHECKED_CAST")
    val isCanvasTapEnabled get() = textMovable as ObservableValue<Boolean>
    @Suppress("UNCHECKED_CAST")
    val isCanvasDragEnabled get() = stickerMovable as ObservableValue<Boolean>
    /**
     * Not cast: it returns canvasScale itself, still star-projected.
     */
    val overlayState get() = canvasScale

    /** The feature view the editor has open; the selection frame shows its scope icon outside ALL. */
    var selectionScope: ObservableValue<model.EditorFeature> = ObservableValue(model.EditorFeature.ALL)
}
