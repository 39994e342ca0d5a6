package app.ratio

/** BackgroundPanel, whose canvas-ratio row (cross_promo MultiCaseLambda 25) lists its ratios through ContentLambdaDispatcher's last kind. */
typealias RatioPanel = app.chart.ui.BackgroundPanel
