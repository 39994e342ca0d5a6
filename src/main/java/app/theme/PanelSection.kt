package app.theme

/** The section ComposeContentLambda kind 0 hands BackgroundPanel.renderSection, under the name it imports: the merged panels' section role. */
typealias PanelSection = app.editor.panel.PanelSection
