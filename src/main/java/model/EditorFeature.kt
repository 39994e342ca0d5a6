package model

/** The editor's feature views, as the menu actions name them: the view model's FeatureTimelineType. */
typealias EditorFeature = FeatureTimelineType
