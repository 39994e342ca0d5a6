package indicators

import app.chart.ComposeComponents
import f0.compose
import typography.IconGlyphs

/** The selected sticker kind's mark (WatermarkPanel.ColorSwatchRow, its `indicator`): the selected-mark glyph. */
open class SelectionMark {
    fun Draw(changed: Int, composer: f0.r_2) = composer.compose(changed) {
        ComposeComponents().showIcon(ComposeComponents().icon(IconGlyphs.selectedMark))
    }
}
