package editing

/** The edit section's model (app.denoise.ComposeLambda kind 10): no caller reads a field of it. */
class EditModel
