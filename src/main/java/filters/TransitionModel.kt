package filters

/** The selected transition as WatermarkPanel's transition constructor names it (kind 5): the TransitionProcessModel its TransitionViewModel takes. */
typealias TransitionModel = app.fenberen.TransitionProcessModel
