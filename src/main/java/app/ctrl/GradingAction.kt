package app.ctrl

/** The tone curve's channel being edited, which CurvePointsUpdater writes the dragged points into (ToneCurveModel's order). */
enum class GradingAction {
    RGB_CURVE_MODE,
    RED_CURVE_MODE,
    GREEN_CURVE_MODE,
    BLUE_CURVE_MODE;

    companion object {
        /** RGB_CURVE_MODE under the name the tone-curve panel (WatermarkPanel kind 17) starts its channel at. */
        val RGB: GradingAction
            get() = RGB_CURVE_MODE

        /** The other three under the names the channel buttons (ComposeContentLambda 7) compare with. */
        val Red: GradingAction
            get() = RED_CURVE_MODE
        val Green: GradingAction
            get() = GREEN_CURVE_MODE
        val Blue: GradingAction
            get() = BLUE_CURVE_MODE
    }
}
