package model

/** The editor's tools, as the timeline view model names them: the view model's EditorFeature. */
typealias EditorTool = EditorFeature
