package model

/**
 * The panel a menu entry opens: the text editor's tabs (keyboard, font, colour, arrangement), its
 * colour targets, alignments, formats and letter cases (AnnotationLoader's text menus), and the
 * effects feature view (EditorTaskLambda).
 */
enum class PanelKind {
    TEXT_KEYBOARD,
    TEXT_FONT,
    TEXT_COLOR,
    TEXT_ARRANGE,
    TEXT_FONT_COLOR,
    TEXT_BORDER,
    TEXT_SHADOW,
    TEXT_LABEL,
    TEXT_ALIGN_LEFT,
    TEXT_ALIGN_CENTER,
    TEXT_ALIGN_RIGHT,
    TEXT_FORMAT_BOLD,
    TEXT_FORMAT_ITALIC,
    TEXT_FORMAT_UNDERLINE,
    TEXT_CASE_NORMAL,
    TEXT_CASE_CAPITALIZE,
    TEXT_CASE_UPPER,
    TEXT_CASE_LOWER,
    INTERMEDIATE_EFFECTS,
}

/** An entry of the text menus: its label, the key of its tab, the panel it opens and its icon. */
data class PanelMenuItem(val label: String, val key: String, val panel: PanelKind, val icon: IconType)
