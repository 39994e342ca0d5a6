package screens

import app.state.ObservableValue

/** A screen's model with its completed flag (app.callbacks.DispatchLambda 9 sets it). */
class ScreenModel(val completed: ObservableValue<Boolean> = ObservableValue(false))
