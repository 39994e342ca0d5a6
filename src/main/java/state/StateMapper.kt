package state

/** The mapper the speed panel (AnnotationLoader variant 0) builds its FeatureStateHolder with (kind 12); nothing reads more of it. */
class StateMapper(val kind: Int)
