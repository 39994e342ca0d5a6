package viewmodel

/**
 * Recompose block of EditorContext's feature composables (the name its first piece imports):
 * app/editor3's StepDispatcher, which re-runs the one its mode names for the feature.
 */
typealias FeatureScreenLambda = app.editor3.StepDispatcher
