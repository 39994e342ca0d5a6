package app.color

/** The tone curve's channel (app.ctrl.GradingAction) under the name ComposeContentLambda's channel buttons compare it by. */
typealias ColorChannel = app.ctrl.GradingAction
