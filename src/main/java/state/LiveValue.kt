package state

/** The holder StickerViewModel's pending pattern and request flag are read and posted through (LambdaDispatcher kind 26): the project's ObservableValue. */
typealias LiveValue = app.state.ObservableValue<Any?>
