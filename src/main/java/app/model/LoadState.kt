package app.model

/** The editor's feature views (model.EditorFeature) under the name BackgroundPanel's sections switch on. */
typealias LoadState = model.EditorFeature
