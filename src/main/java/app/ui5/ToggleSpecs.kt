package app.ui5

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.canvas.TextStyles
import app.chart.ComposeComponents
import app.model2.TextAttributeModel
import attribute.IconTextAttribute
import f0.compose
import f0.r_2

/** The toggle row's label: its text and colours (on: accent, off: inactive). */
class ToggleSpecs(val text: String, val textColor: Color, val accentColor: Color, val inactiveColor: Color) {
    companion object {
        /** The row's icon and title (as the kit builds a dialog header). */
        fun header(icon: String, title: String): IconTextAttribute = ComposeComponents.createIconText(icon, title)

        fun label(text: String, textColor: Color, accentColor: Color, inactiveColor: Color) =
            ToggleSpecs(text, textColor, accentColor, inactiveColor)
    }
}

/**
 * EditorContext's toggle row, in compiled form: the header's icon and title, the title content, the
 * label, and a switch showing [active]; a tap runs [onClick], a long press [onLongClick].
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun ComposeComponents.drawToggleItem(
    header: IconTextAttribute, titleContent: Any?, onClick: () -> Any?, onLongClick: () -> Any?, label: ToggleSpecs,
    trailing: Any?, active: Boolean?, composer: r_2, changed: Int, mask: Int
) = composer.compose(0) {
    Row(
        modifier = Modifier.fillMaxWidth().combinedClickable(onLongClick = { onLongClick() }) { onClick() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column {
            showIconAttribute(header.iconAttributeModel)
            showTextAttribute(header.textAttributeModel)
            showTextAttribute(TextAttributeModel(label.text, TextStyles.body, label.textColor))
        }
        Switch(
            checked = active == true,
            onCheckedChange = { onClick() },
            colors = SwitchDefaults.colors(checkedTrackColor = label.accentColor, uncheckedTrackColor = label.inactiveColor)
        )
    }
}
