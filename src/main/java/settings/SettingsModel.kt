package settings

/** The settings section's model (app.denoise.ComposeLambda kind 26): no caller reads a field of it. */
class SettingsModel
