package app.chart

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.chart.ui.BackgroundPanel

/** The picker menu's rows (BackgroundPanel.itemPickerMenu): one per item, whose click hands the item on and closes the menu. */
@Suppress("UNUSED_PARAMETER")
fun DropdownItems(list: ArrayList<*>, itemSelected: (Any?) -> Unit, owner: BackgroundPanel, expanded: MutableState<Boolean>): @Composable ColumnScope.() -> Unit = {
    for (item in list) {
        DropdownMenuItem(text = { Text(item.toString()) }, onClick = {
            itemSelected(item)
            expanded.value = false
        })
    }
}
