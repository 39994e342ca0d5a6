package app.util

import app.model.Track
import app.timeline.TrackPlacement

/** Puts a global filter or adjust draft (AdjustFilterController) on the first timeline row that the list's other tracks leave free over its span. */
fun Track.setDraftList(list: List<Track>) = TrackPlacement.fitIntoTimeline(this, list)
