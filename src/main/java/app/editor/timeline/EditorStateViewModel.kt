package app.editor.timeline

import androidx.lifecycle.ViewModel
import app.state.ObservableValue

/**
 * Re-exposes constructor observables under shorter names, typed ObservableValue<*>.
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

    /**
     * Each property holds the same ObservableValue instance passed in, so updates through either
     * reference are shared.
     */
    val playerContainerSize: ObservableValue<*> = playerViewContainerDimension

    val playerSize: ObservableValue<*> = playerViewDimension

    val cropGridState: ObservableValue<*> = currentCropGridState

    val playingTime: ObservableValue<*> = currentPlayingTime

    val canvasScale: ObservableValue<*> = canvasScaleFactor

    val selectedFeature: ObservableValue<*> = selectedFeature

    val loadingState: ObservableValue<*> = loadingState

    /**
     * Declared ObservableValue<Boolean> in the constructor, but exposed star-projected, so readers
     * must cast values back to Boolean, Long or Int.
     */
    val fullScreen: ObservableValue<*> = fullScreen

    val frameMovable: ObservableValue<*> = isFrameMovable

    val stickerMovable: ObservableValue<*> = isStickerMovable

    val textMovable: ObservableValue<*> = isTextMovable

    val playing: ObservableValue<*> = playing

    val fileDuration: ObservableValue<*> = fileDuration

    val operationInProgress: ObservableValue<*> = nativeOperationInProgress

    val selectedOverlay: ObservableValue<*> = selectedOverlayModel

}
