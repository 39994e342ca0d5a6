package app.ui.toggle

import androidx.compose.runtime.mutableStateOf

/** A two-state switch whose state BackgroundPanel.setToggles sets. */
class Toggle {
    val checked = mutableStateOf(false)

    fun setChecked(value: Boolean) {
        checked.value = value
    }
}
