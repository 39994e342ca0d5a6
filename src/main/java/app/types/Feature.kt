package app.types

/** The feature views the speed panel's actions open and mark (ActionLambda): the editor's EditorFeature. */
typealias Feature = model.EditorFeature
