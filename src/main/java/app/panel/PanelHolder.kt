package app.panel

/** AnnotationLoader, whose filter row (cross_promo MultiCaseLambda 4) lists its actions through ContentLambdaDispatcher kind 11. */
typealias PanelHolder = app.editor.ui.AnnotationLoader
