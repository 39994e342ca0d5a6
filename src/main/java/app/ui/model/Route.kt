package app.ui.model

/** The editor's feature views (model.EditorFeature) under the name the background panel navigates its view model by. */
typealias Route = model.EditorFeature
