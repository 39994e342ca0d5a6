package app.model

/** The names the editor's player area (EditorTimelineView) reads these types by. */
typealias IconSize = model.IconSize

/** An overlay's kind (Timing.type). */
typealias FeatureType = model.StickerType

/** The feature view the editor has open (EditorViewModel.featureViewType); ALL is none. */
typealias SelectionScope = model.EditorFeature

/** The feature view the filter and adjust tools set (AdjustFilterController's view type). */
typealias ViewWrapper = model.EditorFeature
