package app.export

import app.root.RootInterface

/** The editor's export: what ExportStarter reaches the hosting activity through. */
class ExportController(val rootInterface: RootInterface)
