package lambdas

import render.RenderContext

/** Holds the render context app.callbacks.DispatchLambda 8 hands it. */
class RenderContextHolder {
    var renderContext: RenderContext? = null
}
