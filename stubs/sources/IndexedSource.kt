// An indexed source (app.callbacks.DispatchLambda kind 14 reads the item at an index) as a List.
package sources

typealias IndexedSource = List<Any?>
