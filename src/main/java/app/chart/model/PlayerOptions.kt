package app.chart.model

/** The export result preview's player settings; the result screen (BackgroundPanel) builds it with the defaults. */
class PlayerOptions
