package app.denoise

/** The editor's tool-menu entry (app.filter.FilterAction) under the name ContentLambdaDispatcher's filter rows (kinds 0, 11) cast their items to. */
typealias FilterAction = app.filter.FilterAction
