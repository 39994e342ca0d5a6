// The kit's compiled-form members as WatermarkPanel's merged panels call them, each handing on to the
// kit's own member (ComposeComponents) for what the call passes.
package app.chart

import android.content.Context
import f0.compose
import typography.IconGlyphs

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
