package app.editor.overlay

/** The outputs list's row (the file and its selection) under the name BackgroundPanel.SelectableItem takes it by. */
typealias SelectableItemModel = app.output.OutputFileContent
