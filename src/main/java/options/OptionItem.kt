package options

/** A row of an option list (the speed panel's Normal and Curve, app.canvas.MenuItems) under the name app.callbacks.DispatchLambda 4 takes it by. */
typealias OptionItem = app.filter.FilterAction
