package app.folder

/** The picker's folder state, slot by slot, as the picker config (BackgroundPanel.buildConfig2) fills it. */
class FolderConfig(val kind: Int, val flag: Boolean) {
    var first: Any? = null
    var second: Any? = null
}
