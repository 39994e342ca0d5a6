package effects

/** The share row's effect as WatermarkPanel names it, `EffectBlocks(25, scope, panel)`: DispatchLambda's kind 25 (the scope and the panel). */
typealias EffectBlocks = app.ui.dispatch.DispatchLambda
