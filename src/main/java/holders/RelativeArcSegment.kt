package holders

/** The filter sheet's container under the name cross_promo MultiCaseLambda kind 9 reads it by: the AnnotationLoader app.editor.MultiCaseLambda kind 11 hands it (its viewModel is that kind's controller). */
typealias RelativeArcSegment = app.editor.ui.AnnotationLoader
