package app.picker.style

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The picker list's row sizes (billing.MediaPickerView.render sets them from the list's size), the item being moved and whether rows can be moved. */
class PickerStyle {
    var itemScale: Double = 64.0
    var activeItemScale: Double = 67.0
    var contentPadding: Dp = 0.dp
    val activeItem: MutableState<Any?> = mutableStateOf(null)
    var reorderEnabled: Boolean = false
}
