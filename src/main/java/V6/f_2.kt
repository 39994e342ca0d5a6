package V6

/** Recompose block of EditorContext.composeFeatureView (kind 10) under its shrunk name: StepDispatcher (mode 10, featureSummary). */
typealias f_2 = app.editor3.StepDispatcher
