package presenters

/** The overlay presenter, whose selectedId app.callbacks.DispatchLambda 7 compares an overlay's id with. */
typealias SelectionPresenter = app.editor.overlay.OverlayPresenter
