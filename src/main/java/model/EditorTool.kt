package model

/** The editor's tools, as the timeline view model names them: the view model's FeatureTimelineType. */
typealias EditorTool = FeatureTimelineType
