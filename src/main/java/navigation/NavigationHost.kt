package navigation

import androidx.compose.runtime.mutableStateListOf
import app.picker.model.ItemEntry

/** The category tabs EditorContext.setItems fills ("All", then each category). */
class NavigationHost {
    val items = mutableStateListOf<ItemEntry>()
}
