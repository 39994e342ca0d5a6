package sheet

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.canvas.TextStyles
import app.chart.ComposeComponents
import app.editor3.EditorViewModel
import app.filter.FilterAction
import app.media.StickerViewModel
import app.model2.TextAttributeModel
import f0.compose
import f0.r_2
import theme.AppTheme

/**
 * The selected clip's edit menu (EditorContext.RenderFeatureScreen, INTERMEDIATE_EDIT): StickerViewModel's tool-menu
 * form over the editor's clips ([first]), audio tracks ([second]) and selected clip, [third] closing it; its back
 * entry, then its options (loadEditOptions), a tap going to its onButtonClick. [overlay] is what kind 8's panel
 * draws above it (none unless set).
 */
class SheetHost(val first: () -> Unit, val second: () -> Unit, val third: () -> Unit, val editor: EditorViewModel?) {
    var overlay: Any? = null

    @Suppress("UNCHECKED_CAST")
    fun content(changed: Int, composer: r_2) = composer.compose(changed) {
        val menu = remember(editor) { StickerViewModel(first, second, editor!!, editor.selectedFile, third) }
        ToolRow(listOf(menu.converter as FilterAction) + menu.pendingItems as List<FilterAction>) { menu.onButtonClick(it) }
    }

    companion object {
        /** A scrolling row of tool entries: each its title (greyed while disabled), a tap giving it to [onClick]. */
        @Composable
        fun ToolRow(items: List<FilterAction>, onClick: (FilterAction) -> Unit) = Row(Modifier.horizontalScroll(rememberScrollState())) {
            for (item in items) Box(Modifier.padding(8.dp)) {
                val color = if (item.isEnabled) AppTheme.colors.primary else AppTheme.colors.disabled
                ComposeComponents(0).showTextAttribute(TextAttributeModel(item.title, TextStyles.body, color), item.isEnabled) { onClick(item) }
            }
        }
    }
}
