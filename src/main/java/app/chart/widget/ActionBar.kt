package app.chart.widget

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chart.actions.ActionsModel

/** The export screen's action bar (BackgroundPanel.showActions): a row of the model's items, each picking itself, and a close button. */
class ActionBar(val model: ActionsModel, val onSelect: (Any?) -> Unit, val onClose: () -> Unit) {
    @Composable
    fun Content() {
        Row {
            for (item in model.items) {
                Text(item.toString(), Modifier.clickable { onSelect(item) })
            }
            Text("Close", Modifier.clickable { onClose() })
        }
    }
}
