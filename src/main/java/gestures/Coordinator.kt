package gestures

/**
 * The timeline panel's gesture coordinator (ColorPickerPanel kind 0 builds it from the editor's and
 * the timeline's view models): EditorContext's kind 4, whose onDrag and autoScroll move the timeline.
 */
typealias Coordinator = app.core2.EditorContext
