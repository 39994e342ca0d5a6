package app.util

import app.model.Track

/** A global filter or adjust draft given the whole track list (AdjustFilterController); what it takes from it is told nowhere. */
@Suppress("UNUSED_PARAMETER")
fun Track.setDraftList(list: ArrayList<Track>) {}
