package app.disposal

/** The voice-over panel's dispose effect as WatermarkPanel names it, `DisposeHandler(panel, 12)`: LambdaDispatcher's tag 12. */
typealias DisposeHandler = app.lambda.LambdaDispatcher
