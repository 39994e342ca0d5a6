package app.editor.player

/** The player surface, under the name MultiLambda kind 13 draws it by. */
typealias PlayerSurfaceRenderer = app.surface.PlayerSurface
