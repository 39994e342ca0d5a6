package cleanup

/** The effect result that leaves nothing to clean up (cross_promo MultiCaseLambda kind 13). */
typealias Disposable = app.effect.DisposableResult
