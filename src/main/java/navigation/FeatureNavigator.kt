package navigation

/** The editor's view model (openFeature) under the name the panel's feature-view event (BackgroundPanel.onFeatureViewOpened) opens a feature through. */
typealias FeatureNavigator = app.editor3.EditorViewModel
