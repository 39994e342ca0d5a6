package app.selection

/** The text container row's selection; an index of -1 is no selection. */
interface SelectionState {
    val selectedIndex: Int
}
