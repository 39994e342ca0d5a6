package app.selection

/** The picker's selection settings, as the picker config (BackgroundPanel.buildConfig2) places them. */
class SelectionConfig
