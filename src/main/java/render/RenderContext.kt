package render

/** A render context, as app.callbacks.DispatchLambda 8 stores one in its holder. */
interface RenderContext
