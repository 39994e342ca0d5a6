package app.config

/** A picker bar's settings, slot by slot, as the picker config (BackgroundPanel.buildConfig2) fills them. */
class ConfigHolder(val kind: Int, val flag: Boolean) {
    var first: Any? = null
    var third: Any? = null
    var fourth: Any? = null
    var fifth: Any? = null
    var sixth: Any? = null
    var seventh: Any? = null
}
