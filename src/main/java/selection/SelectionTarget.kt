package selection

/** model.BlurType under the name DispatchLambda kind 14 casts the blur type row's current type to (ContentLambdaDispatcher kind 7 reads it as the selection). */
typealias SelectionTarget = model.BlurType
