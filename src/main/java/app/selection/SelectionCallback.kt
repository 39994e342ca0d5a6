package app.selection

/** The picker's selection listener (listener.SelectionListener) under the name its list model (ListModel) takes it by. */
typealias SelectionCallback = listener.SelectionListener
