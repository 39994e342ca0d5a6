package views

/** The items a list view shows (DispatchLambda's last kind). */
class ViewWrapper(val items: ArrayList<Any?>)
