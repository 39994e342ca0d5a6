package preview

/** The preview pane's model (app.denoise.ComposeLambda kind 14): no caller reads a field of it. */
class PreviewModel
