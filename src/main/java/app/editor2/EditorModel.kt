package app.editor2

import app.model2.ThumbAttributeModel
import java.util.concurrent.atomic.AtomicReference

/**
 * The model EditorController case 1 scrolls: syncScroll turns the shared scroll on, scrollOffset adds up what was scrolled.
 * As the timeline panel's model (ColorPickerPanel.model: EditorUiLambda, SelectionFlowCollector) it hands on to its
 * TimelineViewModel: asset its thumbnails, capturedState its view size, rowHeight the visible height it bounds the
 * vertical scroll with (leftOffsetPx, set nowhere else).
 */
class EditorModel(private val timeline: TimelineViewModel? = null) {
    var syncScroll: Boolean = false

    val scrollOffset = AtomicReference(0f)

    val asset: ArrayList<ThumbAttributeModel>
        get() = timeline!!._thumbTextures

    var capturedState: x0.c_2
        get() = timeline!!.viewSize
        set(value) {
            timeline!!.viewSize = value
        }

    var rowHeight: Int
        get() = timeline!!.leftOffsetPx
        set(value) {
            timeline!!.leftOffsetPx = value
        }
}

/** loadingState, under the name SelectionFlowCollector reads and sets it by. */
var ThumbAttributeModel.loadState: model.LoadState
    get() = loadingState
    set(value) {
        loadingState = value
    }
