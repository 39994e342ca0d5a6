package app.media3

import touch.TouchState

/**
 * The media view's press handler: the touch state a press is recorded in (DispatchLambda kind 3);
 * the editor's player area (EditorTimelineView) is built with one as its third argument.
 */
class MediaActionHandler {
    val touchState = TouchState()
}
