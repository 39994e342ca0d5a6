package app.resources

/** Button labels of the sound row (EditorContext.drawSelectionButton). */
object Labels {
    const val select = "Select"
}
