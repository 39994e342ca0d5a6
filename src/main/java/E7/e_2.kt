package E7

/** The ripple's interaction collector (ExportContinuation kind 16) under its shrunk name: app.ui.ActionCollector kind 2. */
typealias e_2 = app.ui.ActionCollector
