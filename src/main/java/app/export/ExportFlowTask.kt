package app.export

/**
 * Two of the timeline panel's jobs (EditorUiLambda: `ExportFlowTask(2, 1|2, null)`), launched beside its
 * RelativeCubicSegment jobs and, like them, told by no caller: the same job class.
 */
typealias ExportFlowTask = app.editor2.RelativeCubicSegment
