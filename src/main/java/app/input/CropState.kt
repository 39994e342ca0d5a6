package app.input

import app.fenberen.FenbeRenModel
import app.state.ObservableValue

/** The crop frame: its edges, the handles' length, whether the ratio is kept and whether it is idle (DispatchLambda kind 28). */
class CropState {
    var left = 0f
    var top = 0f
    var width = 0f
    var height = 0f
    var spareC = 0f
    var keepRatio = false
    val isIdle = ObservableValue(false)

    /** The crop screen's ratio fit (EditorTaskLambda 9): the original ratio picked, the video's width and height, the frame's ratio (1 to height over width) and the frame. */
    val isOriginal = ObservableValue(true)
    var videoSize: Pair<Int, Int> = Pair(0, 0)
    var aspectRatio: Pair<Float, Float> = Pair(1f, 1f)
    val cropModel = ObservableValue(FenbeRenModel())
}
