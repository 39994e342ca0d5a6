package app.editor.selection

/** The watermark options' selection (WatermarkViewModel.selection); renderSection tells only None from the others. */
class Selection

/** The kinds of that selection: None, whose [value] is the one instance renderSection compares with. */
enum class SelectionKind(val value: Selection) {
    None(Selection()),
}
