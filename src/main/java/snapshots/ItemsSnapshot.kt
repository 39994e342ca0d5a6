package snapshots

/** A snapshot of a list's items (app.callbacks.DispatchLambda 26). */
class ItemsSnapshot(val items: Any?)
