package app.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import f0.compose
import f0.r_2

/**
 * The status screen's widgets (BackgroundPanel.content and one, in compiled form): its action button (the label, clickable
 * unless selected) and its item row (each item's text, clickable while enabled); its title and toolbar take nothing a caller
 * shows, so they draw nothing (rule 3, the plainest form).
 */
@Suppress("UNUSED_PARAMETER")
class WidgetSet {
    fun title(changed: Int, composer: r_2) = Unit

    fun toolbar(changed: Int, composer: r_2) = Unit

    fun actionButton(label: String, selected: Boolean, onClick: () -> Unit, composer: r_2, changed: Int, defaults: Int) =
        composer.compose(0) { TextButton(onClick, enabled = !selected) { Text(label) } }

    fun itemRow(primary: List<*>, secondary: List<*>, enabled: Boolean, leading: Any?, trailing: Any?, onItem: (Any?) -> Unit, composer: r_2, changed: Int, defaults: Int) =
        composer.compose(0) {
            Row { for (item in primary + secondary) TextButton({ onItem(item) }, enabled = enabled) { Text(item.toString()) } }
        }
}
