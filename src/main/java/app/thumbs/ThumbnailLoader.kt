package app.thumbs

/** The timeline panel's painter (its thumbLoader), through which SelectionFlowCollector reloads visible thumbnails. */
typealias ThumbnailLoader = actions.TimelinePainter
