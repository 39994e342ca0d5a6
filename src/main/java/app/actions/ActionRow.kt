package app.actions

import androidx.compose.runtime.Composable

/** The panel's action row (BackgroundPanel.actionButton, kind 28) over its two picker callbacks: no caller shows what it draws, so it draws nothing (rule 3, the plainest form). */
class ActionRow(val kind: Int) {
    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun render(first: () -> Any?, second: () -> Any?) = Unit
}
