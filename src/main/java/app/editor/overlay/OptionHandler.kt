package app.editor.overlay

/** The text toolbar's model as WatermarkPanel.renderToolbar reads it: its options. */
interface OptionHandler {
    val options: List<Any?>
}
