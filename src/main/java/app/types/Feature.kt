package app.types

/** The feature views the speed panel's actions open and mark (ActionLambda): the editor's FeatureTimelineType. */
typealias Feature = model.FeatureTimelineType
