package model

/** The export screen's preview player state under the name its loading callback reads (ExportUiEventHandler kind 2: READY, FAILED). */
typealias PlayerLoadingState = PlayerState
