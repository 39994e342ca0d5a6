package app.strings

import app.model2.StringBundle

/** The keys the UI kit's string look-up takes (UiComponents.string; BackgroundPanel's status screen's action button): each picks its text from the strings in force. */
enum class StringKeys(val pick: (StringBundle) -> String) {
    actionLabel(StringBundle::proceed),
}
