package effect

/** The editor's effect panel (EditorPanelHolder.effectPanel) under the name ExportUiEventHandler dismisses it by. */
typealias EffectController = app.effect.EffectPanel
