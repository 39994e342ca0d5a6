package app.editor.model

import model.SharePlatform

/** One way the helpline panel offers to reach support: its platform, title and the line under it. */
data class HelplineOption(val type: SharePlatform, val title: String, val description: String)
