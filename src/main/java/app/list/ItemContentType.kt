package app.list

/** The outputs list's content type (OutputFileEffects kind 1: items, kind): the same list-item lambda as app.media.ListItemGetter. */
typealias ItemContentType = app.media.ListItemGetter
