package sizes

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import data.AppDefaults

/** The sizes the panel's option rows take (BackgroundPanel.showOption, optionLabel): material's radio button size, the icon label's width (24, scaled). */
object Sizes {
    val radioButton: Dp = 20.dp
    val labelWidth: Float get() = AppDefaults.scaleDp(24f)
}
