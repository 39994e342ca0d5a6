package model

/** The icon a labelled menu entry shows beside its label: the active text icon, or none. */
enum class IconType {
    UNDEFINED,
    ICON_TEXT_ACTIVE,
}
