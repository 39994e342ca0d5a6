package types

/** The editor's feature views (model.EditorFeature, as EditorViewModel.setFeatureView takes them) under the background panel's name. */
typealias FeatureViewType = model.EditorFeature
