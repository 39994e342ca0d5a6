package overlay

/** The overlay section's model (app.denoise.ComposeLambda kind 11): no caller reads a field of it. */
class OverlayModel
