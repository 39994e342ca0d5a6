package app.canvas

/** The icon ids under the name the editor's player controls read them by (EditorTimelineView). */
typealias IconNames = ResIds
