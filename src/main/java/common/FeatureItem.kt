package common

/** The feature view type (model.EditorFeature) under the name the panel's feature-view event (BackgroundPanel.onFeatureViewOpened) takes. */
typealias FeatureItem = model.EditorFeature
