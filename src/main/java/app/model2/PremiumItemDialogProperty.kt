package app.model2

/** The premium item that the premium-item dialog offers (EditorState). */
data class PremiumItemDialogProperty(val id: String)
