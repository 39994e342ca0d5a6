package assets

import app.chart.ComposeComponents

/** What the export result's file name (BackgroundPanel.saveFile) builds its text with: the UI kit it holds. */
class AssetRepository(val uiComponents: ComposeComponents)
