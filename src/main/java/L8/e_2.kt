package L8

/** The outputs list's share and delete clicks (BackgroundPanel.renderActions, kinds 22/23): common.ClickHandler running the callback it wraps. */
typealias e_2 = common.ClickHandler
