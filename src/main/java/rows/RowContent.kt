package rows

/** A lazy list's content holder (app.callbacks.DispatchLambda 26): the snapshot whose items it lists. */
class RowContent(val snapshot: Any?)
