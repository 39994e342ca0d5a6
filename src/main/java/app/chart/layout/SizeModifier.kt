package app.chart.layout

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import app.chart.share.SizeType

/** A modifier sized by a SizeType on each side (BackgroundPanel.showFormatOptions: the outputs list fills its screen). */
fun sizeModifier(width: SizeType, height: SizeType): Modifier {
    var modifier: Modifier = Modifier
    if (width == SizeType.SPACER_FILL_MAX) modifier = modifier.fillMaxWidth()
    if (height == SizeType.SPACER_FILL_MAX) modifier = modifier.fillMaxHeight()
    return modifier
}
