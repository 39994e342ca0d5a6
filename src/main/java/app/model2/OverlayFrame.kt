package app.model2

import app.model.Track

/** The overlays that show at one playhead position. */
data class OverlayFrame(val position: Long, val overlays: List<Track>)
