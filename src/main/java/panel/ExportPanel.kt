package panel

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import app.export.ui.ExportViewModel
import app.export.ui.LabelItem
import f0.compose
import f0.r_2

/** The export screen's quick actions (BackgroundPanel's export screen): a button per LabelItem (its title), a tap handing the item to [onAction]. */
class ExportPanel(val viewModel: ExportViewModel, val onAction: (Any?) -> Any?) {
    @Suppress("UNUSED_PARAMETER")
    fun Content(changed: Int, composer: r_2) = composer.compose(0) {
        Row { for (item in LabelItem.entries) TextButton({ onAction(item) }) { Text(item.title) } }
    }
}
