package app.editor.icons

/** The icon sizes an error dialog's icon takes (MultiLambda kind 6): the app's icon sizes. */
typealias IconSizes = app.icons.IconSizes
