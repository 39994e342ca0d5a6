package app.menu

/** A picker menu's settings, slot by slot, as the picker config (BackgroundPanel.buildConfig2) fills them. */
class MenuConfig(val kind: Int, val flag: Boolean) {
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null
    var fourth: Any? = null
}
