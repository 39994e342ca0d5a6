package options

/** A radio option of the panel's option rows (BackgroundPanel.showOption), selected when the row's state holds it. */
interface EditorController
