package app.selection

/** The kind of text widget a text classification session is for (TaskCoroutine kind 9: "edittext", "textview"). */
enum class SelectionType { TEXT_EDIT, TEXT_VIEW }

/** The settings TextClassifierHelper is made with: its widget kind. */
typealias SelectionSettings = SelectionType
