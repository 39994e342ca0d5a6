package app.export.ui

/**
 * The quick actions offered on a draft after an export, by ordinal: 0 the quick-cut video picker,
 * 1 the editor with the export dialog, 2 the editor on the ratio feature.
 */
enum class LabelItem {
    QUICK_CUT,
    EXPORT,
    RATIO,
}
