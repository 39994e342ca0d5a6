package specs

/** The text model under the name the purchase screen uses: app.model2.TextAttributeModel. */
typealias TextSpec = app.model2.TextAttributeModel
