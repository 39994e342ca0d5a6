package app.editor2

/**
 * The owner of EditorUiLambda and SelectionFlowCollector (a placeholder name): the timeline panel,
 * ColorPickerPanel kind 0 (EditorUiLambda disposes its jobs with `JobsDisposer(owner, jobs)`, which is
 * StickerDisposable's (panel, jobs) form). Its fields under the names they read: model its timeline
 * (controller) as an EditorModel, scope its own coroutine scope (state), thumbLoader its painter.
 */
typealias RelativeLineSegment = ColorPickerPanel

val ColorPickerPanel.model: Any?
    get() = EditorModel(controller as TimelineViewModel)

val ColorPickerPanel.scope: Any?
    get() = state

val ColorPickerPanel.thumbLoader: Any?
    get() = painter
