package app.dialogs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import f0.compose
import f0.r_2
import uimodel.ContentMode

/**
 * The parts of ComposeContentLambda kind 6's dialog card: its title, message, options (one to pick)
 * and confirm, which hands the picked option to the confirm action. No caller builds that dialog or
 * tells its texts; written plainly from its calls (the texts are DialogData's placeholders).
 */
class DialogContent {
    @Suppress("UNUSED_PARAMETER")
    fun title(color: Color, accent: Color, composer: r_2, changed: Int) =
        composer.compose(changed) { Text(DialogData.title, color = color) }

    fun message(color: Color, composer: r_2, changed: Int) =
        composer.compose(changed) { Text(DialogData.message, color = color) }

    @Suppress("UNCHECKED_CAST")
    fun options(options: List<ContentMode>, color: Color, selectedColor: Color, onSelect: Function1<*, *>, composer: r_2, changed: Int) =
        composer.compose(changed) {
            Column {
                for (option in options) {
                    val selected = DialogData.selected.value == option
                    val select = { (onSelect as (Any?) -> Any?).invoke(option); Unit }
                    Row(Modifier.clickable(onClick = select), verticalAlignment = Alignment.CenterVertically) {
                        RadioButton(selected, select)
                        Text(option.name, color = if (selected) selectedColor else color)
                    }
                }
            }
        }

    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun confirmButton(color: Color, accent: Color, onConfirm: Function1<*, *>, composer: r_2, changed: Int) =
        composer.compose(changed) {
            TextButton({ (onConfirm as (Any?) -> Any?).invoke(DialogData.selected.value) }) { Text("OK", color = accent) }
        }

    companion object {
        @JvmField
        val instance = DialogContent()

        /** The card's confirm row. */
        @JvmField
        val buttons = instance
    }
}
