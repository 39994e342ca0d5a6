package selection

/** What a colour picker's chosen colour goes to (DispatchLambda kind 14). */
interface SelectionTarget
