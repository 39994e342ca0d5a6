package app.lists

/** The lazy list's content type over a list (EditorUiLambda kind 0, kind 11): the same list-item lambda as app.media.ListItemGetter. */
typealias ListItemLambda = app.media.ListItemGetter
