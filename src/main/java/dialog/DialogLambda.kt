package dialog

/** The helpline dialog's (AnnotationLoader variant 3) kit piece, kind 15 as its constructor builds it; nothing reads more of it. */
class DialogLambda(val kind: Int)
