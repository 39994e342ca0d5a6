// The kit's compiled-form members as WatermarkPanel's merged panels call them, each handing on to the
// kit's own member (ComposeComponents) for what the call passes.
package app.chart

import android.content.Context
import f0.compose
import typography.IconGlyphs
import androidx.compose.foundation.clickable

/** A media row's thumbnail (drawItemRow; the rest at their defaults): its bitmap, or the kit's placeholder when there is none. */
@Suppress("UNUSED_PARAMETER")
fun ComposeComponents.thumbnail(image: Any?, tint: Long, description: String?, scale: Any?, filter: Any?, composer: f0.r_2, changed: Int, default: Int) =
    showImage(null, image as androidx.compose.ui.graphics.ImageBitmap?, null, 0L, 0, null, composer, changed, 0)

/** The selected row's mark (drawItemRow): the selected-mark glyph. */
fun ComposeComponents.selectionMark(changed: Int, composer: f0.r_2) =
    composer.compose(changed) { showIcon(icon(IconGlyphs.selectedMark)) }

/** A sticker cell's thumbnail (ColorSwatchRow): the kit's Thumbnail of its address. */
@Suppress("UNUSED_PARAMETER")
fun ComposeComponents.Thumbnail(url: Any?, context: Context, composer: f0.r_2, changed: Int) =
    composer.compose(changed) { Thumbnail(url as String) }

/** A tap button (TapButton; its style, states and modifier at the call's values): the kit's action button running the click. */
@Suppress("UNUSED_PARAMETER")
fun ComposeComponents.ActionButton(attribute: Any?, selected: Boolean, enabled: Boolean, modifier: Any?, onClick: () -> Any?, composer: f0.r_2, changed: Int, default: Int) =
    composer.compose(changed) { ActionButton(onClick) }

/** An effect cell's icon (EffectItemView): the kit's Thumbnail of its address. */
@Suppress("UNUSED_PARAMETER")
@androidx.compose.runtime.Composable
fun ComposeComponents.Icon(url: String, context: Context) = Thumbnail(url)

/** The picked effect cell's mark (EffectItemView): the selected-mark glyph. */
@androidx.compose.runtime.Composable
fun ComposeComponents.Indicator() = showIcon(icon(IconGlyphs.selectedMark))

/** A label with its value and a close button (CountRow): the two texts and the kit's close button running [onClose]. */
@androidx.compose.runtime.Composable
fun ComposeComponents.ValueRow(label: String, value: String, onClose: () -> Unit) =
    androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
        showStyledText(label, app.canvas.TextStyles.body, androidx.compose.ui.Modifier, theme.AppTheme.colors.text)
        showStyledText(value, app.canvas.TextStyles.body, androidx.compose.ui.Modifier, theme.AppTheme.colors.text)
        showCloseButton(onClose)
    }

/** A cell's title by its text (the folder and photo cells): the text in the kit's body style, in [color], in at most [maxLines] lines. */
@androidx.compose.runtime.Composable
fun ComposeComponents.Title(text: String, maxLines: Int = 1, color: androidx.compose.ui.graphics.Color = theme.AppTheme.colors.text) =
    androidx.compose.material.Text(text, color = color, maxLines = maxLines, style = app.canvas.TextStyles.body)

/** The overlay list (OverlayHeader): a row of its items, the selected ones bordered, a tap handing the item and its index to [onItemClick]. */
@androidx.compose.runtime.Composable
fun ComposeComponents.itemList(
    items: List<Any?>, selected: List<Any?>, enabled: Boolean,
    arrangement: androidx.compose.foundation.layout.Arrangement.Horizontal, onItemClick: (Any?, Int) -> Unit,
) = androidx.compose.foundation.lazy.LazyRow(horizontalArrangement = arrangement) {
    items(items.size) { index ->
        val item = items[index]
        androidx.compose.foundation.layout.Box(
            androidx.compose.ui.Modifier.then(selectionBorder(6, item in selected))
                .then(if (enabled) androidx.compose.ui.Modifier.clickable { onItemClick(item, index) } else androidx.compose.ui.Modifier)
        ) {
            showStyledText(item.toString(), app.canvas.TextStyles.body, androidx.compose.ui.Modifier, theme.AppTheme.colors.text)
        }
    }
}

/** The panel's bottom action (kind 0's action row): the kit's action button running the click. */
@Suppress("UNUSED_PARAMETER")
fun ComposeComponents.drawBottomAction(onClick: () -> Any?, composer: f0.r_2, changed: Int) =
    composer.compose(changed) { ActionButton(onClick) }

/** A button of the watermark options (renderSection; its model at the call's values): the kit's action button running the click. */
@Suppress("UNUSED_PARAMETER")
fun ComposeComponents.drawButton(model: Any?, onClick: () -> Any?, composer: f0.r_2, changed: Int, default: Int) =
    composer.compose(changed) { ActionButton(onClick) }

/** The kit's slider with its start and end slots (the panels' slider rows): its weighted slider row, changes handed to [onValueChange]. */
@androidx.compose.runtime.Composable
fun ComposeComponents.Slider(
    start: (@androidx.compose.runtime.Composable () -> Unit)?, model: app.model2.SliderModel,
    end: (@androidx.compose.runtime.Composable () -> Unit)?, onValueChange: (Float) -> Unit,
) = showWeightedRow(leadingElement = start, sliderModel = model, trailingElement = end, onProgressChanged = onValueChange)

/** The compiled-form item slider of the sticker-text panel (its level's buttons, then the selected overlay's items): the kit's item row, a tap handing the item to [onChange]. */
@Suppress("UNUSED_PARAMETER")
fun ComposeComponents.Slider(
    items: List<Any?>, selected: List<Any?>, enabled: Boolean, arrangement: androidx.compose.foundation.layout.Arrangement.Horizontal,
    modifier: Any?, onChange: (Any?) -> Any?, composer: f0.r_2, changed: Int, default: Int,
) = composer.compose(changed) { itemList(items + selected, emptyList(), enabled, arrangement) { item, _ -> onChange(item) } }

/** The trailing icon of the text and transition panels' title rows (showTextTitle), whose tap applies: the check glyph. */
fun ComposeComponents.trailingIconState(): app.model2.IconAttributeModel = icon(IconGlyphs.selectedMark)

/** A title row's trailing button (showTextTitle): the kit's icon button running [onClick]. */
@Suppress("UNUSED_PARAMETER")
fun ComposeComponents.showSettingsRow(icon: app.model2.IconAttributeModel, onClick: () -> Any?, composer: f0.r_2, changed: Int, default: Int) =
    composer.compose(changed) { showIconButton(icon, onClick) }

/** The panels' headers with nothing passed (drawHeader, Header; no caller tells what they show): they draw nothing (rule 3). */
@Suppress("UNUSED_PARAMETER")
fun ComposeComponents.drawHeader(changed: Int, composer: f0.r_2) = Unit

@Suppress("UNUSED_PARAMETER")
fun ComposeComponents.Header(changed: Int, composer: f0.r_2) = Unit

/** An unpicked photo's badge (renderPhotoCell; no caller tells what it shows): it draws nothing (rule 3). */
@androidx.compose.runtime.Composable
fun ComposeComponents.EmptyBadge() = Unit

/** An icon beside its label (the level slider's row; its style at the call's value): the kit's icon and text in a row. */
@Suppress("UNUSED_PARAMETER")
fun ComposeComponents.labeledIcon(model: widgets.IconTextModel, style: Any?, onClick: Any?, composer: f0.r_2, changed: Int, default: Int) =
    composer.compose(changed) {
        androidx.compose.foundation.layout.Row(verticalAlignment = androidx.compose.ui.Alignment.CenterVertically) {
            showIcon(model.icon)
            Text(model.label)
        }
    }
