package state

/** The observable flag that DispatchCallable sets (a dialog's or a search screen's shown state). */
typealias FileConfigModel = app.state.ObservableValue<Any?>
