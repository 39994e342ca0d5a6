package icons

/** The icon model under the name app.denoise.ComposeLambda kind 4 casts to: app.model2.IconAttributeModel, as specs.IconSpec. */
typealias IconSpec = app.model2.IconAttributeModel
