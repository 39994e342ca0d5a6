package app.search

/** The picker's search settings, slot by slot, as the picker config (BackgroundPanel.buildConfig2) fills them. */
class SearchConfig(val kind: Int, val flag: Boolean) {
    var first: Any? = null
    var second: Any? = null
}
