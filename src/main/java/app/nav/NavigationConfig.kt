package app.nav

/** The number pad's navigation, slot by slot, as the picker config (BackgroundPanel.buildConfig2) fills it. */
class NavigationConfig(val kind: Int) {
    var first: Any? = null
    var second: Any? = null
}
