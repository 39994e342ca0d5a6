package app.model

/** The editor's feature views (model.FeatureTimelineType; its order is not settled, see the README) under the name BackgroundPanel's sections switch on. */
typealias LoadState = model.FeatureTimelineType
