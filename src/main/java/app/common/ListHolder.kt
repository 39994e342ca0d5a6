package app.common

/** The picker's media item actions, slot by slot, as the picker config (BackgroundPanel.buildConfig2) fills them. */
class ListHolder(val kind: Int, val flag: Boolean) {
    var first: Any? = null
}
