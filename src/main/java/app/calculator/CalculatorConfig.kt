package app.calculator

/** The picker's number pad settings as the picker config (BackgroundPanel.buildConfig2) fills them. */
class CalculatorConfig {
    var calculatorPadHost: Any? = null
    var navigationHost: Any? = null
    var numberPadState: Any? = null
    var searchActionHost: Any? = null
    var calculatorState: Any? = null
    var pickMode: Any? = null
    var mediaItemActionHost: Any? = null
}
