package app.bar

/** The picker's bottom selection bar, slot by slot, as the picker config (BackgroundPanel.buildConfig2) fills it. */
class BottomBarConfig(val kind: Int) {
    var first: Any? = null
    var second: Any? = null
    var fourth: Any? = null
}
