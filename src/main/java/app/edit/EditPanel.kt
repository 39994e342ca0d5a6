package app.edit

/** WatermarkPanel, whose colour row (cross_promo MultiCaseLambda 8) lists its colours through ContentLambdaDispatcher kind 12. */
typealias EditPanel = app.editor.overlay.WatermarkPanel
