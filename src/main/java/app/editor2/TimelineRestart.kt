package app.editor2

/** Recompose block of the timeline: kind 0 dividerLine, 1 activeFileHandles, 2 and 3 fileThumbnails, 4 featureTrack, 5 jumpButton. */
class TimelineRestart(owner: ColorPickerPanel, changed: Int, kind: Int) : PanelRecompose(
    changed, kind, owner::dividerLine, owner::activeFileHandles, owner::fileThumbnails, owner::fileThumbnails,
    owner::featureTrack, owner::jumpButton
)
