package toolbar

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.picker.ThemeMode
import f0.compose
import f0.r_2
import theme.AppTheme

/**
 * The picker panel's header and footer (ColorPickerPanel.pickerPanel/pickerContent): the count
 * picked and a preview switch (the list again while previewing) that calls its action; a divider
 * line below the grid.
 */
class PickerToolbar {
    @Suppress("UNUSED_PARAMETER")
    fun header(showPreview: Boolean, count: Int, theme: ThemeMode?, onAction: Function0<*>, composer: r_2, changed: Int) =
        composer.compose(0) {
            Row(Modifier.fillMaxWidth().padding(8.dp)) {
                Text("$count selected", Modifier.padding(end = 16.dp), color = AppTheme.colors.onSurface)
                Text(if (showPreview) "Back" else "Preview", Modifier.clickable { onAction() }, color = AppTheme.colors.accent)
            }
        }

    @Suppress("UNUSED_PARAMETER")
    fun footer(changed: Int, composer: r_2) = composer.compose(0) {
        Box(Modifier.fillMaxWidth().height(1.dp).background(AppTheme.colors.divider))
    }
}
