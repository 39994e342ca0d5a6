package app.input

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
}
