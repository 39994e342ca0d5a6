package x9

/** The export screen's panel action (BackgroundPanel's export screen, kind 0: a quick action on the saved draft): ExportUiEventHandler. */
typealias g_2 = app.export.ui.ExportUiEventHandler
