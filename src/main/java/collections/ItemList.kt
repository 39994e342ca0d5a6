package collections

/** A list of items under the name app.callbacks.DispatchLambda 26 reads it by. */
typealias ItemList = List<Any?>
