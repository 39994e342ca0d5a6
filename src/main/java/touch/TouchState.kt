package touch

/** The media view's last press: where, when (wall-clock ms) and whether it is held (DispatchLambda kind 3). */
class TouchState {
    var position: Long = 0L
    var pressTime: Long = 0L
    var pressed: Boolean = false
}
