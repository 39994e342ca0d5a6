package model

/** The export screen's preview player state under the name ExportUiEventHandler reads it by. */
typealias PlayerLoadingState = PlayerState
