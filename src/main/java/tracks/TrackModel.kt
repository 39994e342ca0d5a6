package tracks

/** The track pane's model (app.denoise.ComposeLambda kind 20): no caller reads a field of it. */
class TrackModel
