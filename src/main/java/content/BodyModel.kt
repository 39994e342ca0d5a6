package content

/** The screen body's model (app.denoise.ComposeLambda kind 24): no caller reads a field of it. */
class BodyModel
