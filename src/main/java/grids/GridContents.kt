package grids

/** The sticker grid's lazy content as WatermarkPanel names it, `GridContents(panel, 25)`: LambdaDispatcher's tag 25. */
typealias GridContents = app.lambda.LambdaDispatcher
