package app.export.ui

/**
 * The quick actions offered on a draft after an export, by ordinal: 0 the quick-cut video picker,
 * 1 the editor with the export dialog, 2 the editor on the ratio feature; each with the title and
 * icon its label card shows (LazyItemRenderer's else kind).
 */
enum class LabelItem(val title: String, val icon: String) {
    QUICK_CUT("Quick Cut", app.canvas.Icons.clipTool),
    EXPORT("Export", app.canvas.Icons.edit),
    RATIO("Ratio", app.canvas.Icons.clipAdjustment),
}
