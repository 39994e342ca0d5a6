package views

/** The items a list view shows (DispatchLambda's last kind). */
class ViewWrapper(val items: ArrayList<Any?>) {
    /** An empty pool with room for `capacity` items (the effect picker's itemPool). */
    constructor(capacity: Int) : this(ArrayList<Any?>(capacity))
}
