package app.media3

import touch.TouchState

/**
 * The media view's press handler: the touch state a press is recorded in (DispatchLambda kind 3);
 * the editor's player area (EditorTimelineView) is built with one as its third argument. As the speed
 * panel's holder, [primary] is its state (RefreshProgress), which FeatureToggleAction reads.
 */
class MediaActionHandler {
    val touchState = TouchState()

    @JvmField
    var primary: Any? = null
}
