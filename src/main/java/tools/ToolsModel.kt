package tools

/** The tools section's model (app.denoise.ComposeLambda kind 7): no caller reads a field of it. */
class ToolsModel
