package model

/** The tone curve's channel under the name WatermarkPanel's tone-curve panel uses (CurvePointsUpdater's GradingAction). */
typealias CurveChannel = app.ctrl.GradingAction
