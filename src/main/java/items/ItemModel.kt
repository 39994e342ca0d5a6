package items

/** A timeline track under the name the overlay selection test (app.callbacks.DispatchLambda 7) reads its id by. */
typealias ItemModel = app.model.Track
