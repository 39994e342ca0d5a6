package filter

/** The filter panel's (AnnotationLoader variant 12) action set, kind 1 as its constructor builds it; nothing reads more of it. */
class FilterActions(val kind: Int)
