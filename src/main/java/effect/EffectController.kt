package effect

/** The editor panel holder's effect panel under the name the export screen's quick action dismisses it by (ExportUiEventHandler kind 0). */
typealias EffectController = app.effect.EffectPanel
