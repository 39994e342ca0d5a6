package effect

/** The editor's effect panel (EditorPanelHolder.effectPanel) under the name the export screen's quick action dismisses it by (ExportUiEventHandler). */
typealias EffectController = app.effect.EffectPanel
